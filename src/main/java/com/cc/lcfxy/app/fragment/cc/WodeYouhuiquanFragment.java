/*
 * Shows the logged-in user's coupons in a paged pull-to-refresh list and, when a selection
 * callback has been registered, hands the tapped coupon back and leaves the page. The list widget
 * drives the flow: it calls onLoadData for each page, getView for each row and onItemClick for
 * taps, and init wires these up and then starts the first load. A long press opens a dialog with
 * fixed text.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.YouhuiquanDao;
import com.cc.lcfxy.app.entity.cc.YouhuiquanItem;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.cc.TuichuDialog;
import com.cc.lcfxy.app.view.cc.WodeyouhuiquanItem;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.List;

/**
 * @描述 优惠券列表fragment
 */
public class WodeYouhuiquanFragment extends BaseTitleFragment {
    private CCPullToRefresh cpr_wodeyouhuiquan;

    private View view;
    /**
     * Listener for the chosen coupon. While it is null, taps on rows do nothing and the page stays
     * open. It is read at tap time, so it only has to be set before the user taps.
     */
    private OnSelctCallback mCallBack;

    public void setYouhuiquanCallBack(OnSelctCallback callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        // Kept in a field because init looks up its child views through it.
        view = inflater.inflate(R.layout.fragment_wodeyouhuiquan, null);
        init();
        return view;
    }

    private void init() {
        setTitleText("优惠券");
        cpr_wodeyouhuiquan = (CCPullToRefresh) view.findViewById(R.id.cpr_wodeyouhuiquan);
        cpr_wodeyouhuiquan.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> uiHandler) {
                // The user id is read again on every page load, not once at setup.
                String userid = LoginManager.getInstance().getUserInfo().getId();
                // The DAO receives a zero-based page index as a string. The list's page 1 is sent
                // as "0" and page 2 as "1". The page size is also sent as a string.
                YouhuiquanDao.getMyYouhuiquan(userid, (pageNo - 1) + "", pageSize + "", uiHandler);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                // A new row view is created only when the list has none to recycle. Either way it
                // is refilled with the item at this position.
                if (convertView == null) {
                    convertView = new WodeyouhuiquanItem(getActivity());
                }
                ((WodeyouhuiquanItem) convertView).setData((YouhuiquanItem) data.get(position));
                return convertView;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {
                if (mCallBack != null) {
                    // Click positions run one ahead of the data indexes that getView uses, so
                    // tapping the first coupon gives position 1, which reads data.get(0).
                    mCallBack.onSelect((YouhuiquanItem) data.get(position - 1));
                    // The page closes only after a selection has been handed back. Without a
                    // callback the page stays open.
                    goback();
                }
            }
        });
        cpr_wodeyouhuiquan.setItemLongClickCallback(new CCPullToRefresh.CCPullToRefreshItemLongClick() {
            @Override
            public void onItemLongClick(AdapterView<?> parent, View view, int position, long id, List data) {
                final TuichuDialog dialog = new TuichuDialog(getActivity(), new TuichuDialog.TuichuCallback() {
                    @Override
                    public void queren() {

                    }
                }, "过期100元优惠券", "确认");
                dialog.show();
            }
        });
        // Starts loading as soon as the callbacks are in place. Because init runs from
        // getContentView, each new content view triggers a fresh load.
        cpr_wodeyouhuiquan.refresh();
    }

    public interface OnSelctCallback {
        void onSelect(YouhuiquanItem youhuiquanItem);
    }


}
