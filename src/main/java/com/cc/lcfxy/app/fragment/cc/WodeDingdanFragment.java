/*
 * Lists the logged-in user's orders in a paged pull-to-refresh list. For a page, CCPullToRefresh
 * calls onLoadData, which queries OrderDao with the user id, page number and page size and passes
 * on the list's own handler. Rows are built in getView as WodedingdanItemLayout. A tap opens
 * WodeDingdanDetailFragment for that order. A long press asks for confirmation, deletes the order
 * through UserDao and refreshes. onResume also refreshes, so the list is fetched after the view is
 * built and again on each later resume.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.cc.TuichuDialog;
import com.cc.lcfxy.app.view.cc.WodedingdanItemLayout;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：我的订单
 */
public class WodeDingdanFragment extends BaseTitleFragment {
    private View view;
    private CCPullToRefresh lv_wodedingdan;


    @Override
    protected View getContentView(LayoutInflater inflater) {
        view = inflater
                .inflate(R.layout.activity_wodedinghan, null);
        setTitleText("我的订单");
        initUI();
        return view;
    }
    public void setData(){

    }

    private void initUI() {
        lv_wodedingdan = (CCPullToRefresh) view.findViewById(R.id.lv_wodedingdan);
        lv_wodedingdan.setDivider(1, R.color.bg_color_divider_line);
        // Both item callbacks read the order list at position - 1, while getView reads data at
        // position unchanged. A tap at position 1 therefore opens the first order.
        lv_wodedingdan.setItemLongClickCallback(new CCPullToRefresh.CCPullToRefreshItemLongClick() {
            @Override
            public void onItemLongClick(AdapterView<?> parent, View view, final int position, long id, final List orders) {
                TuichuDialog dialog = new TuichuDialog(getActivity(), new TuichuDialog.TuichuCallback() {

                    @Override
                    public void queren() {
                        // When the network check fails, the confirmation does nothing: no request
                        // is sent and no message is shown.
                        if (isNetworkAvailable()) {
                            showLoading();
                            UserDao.delUserOrd(((OrderEntity) orders.get(position - 1)).getId(), new UIHandler<String>() {
                                @Override
                                public void onError(Result<String> rs) {
                                    cancelLoading();
                                    showToast(rs.getMsg());
                                }

                                @Override
                                public void onSuccess(Result<String> rs) {
                                    cancelLoading();
                                    showToast(rs.getMsg());
                                    // After a successful delete, the list is reloaded from the
                                    // server instead of the row being removed locally.
                                    lv_wodedingdan.refresh();

                                }
                            });
                        }
                    }
                }, "确定删除么", "确认");
                dialog.show();
            }
        });
        lv_wodedingdan.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {

            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> uiHandler) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", LoginManager.getInstance().getUserInfo().getId());
                map.put("pageNo", pageNo + "");
                map.put("pageSize", pageSize + "");
                OrderDao.allOrderList(map, uiHandler);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                // Rows are always WodedingdanItemLayout, so a recycled convertView is reused and
                // only rebound to the order at position.
                if (convertView == null) {
                    convertView = new WodedingdanItemLayout(getActivity());
                }
                ((WodedingdanItemLayout) convertView).setData((OrderEntity) data.get(position));
                return convertView;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List obj) {
                // The order is handed over before the swap, because the detail fragment fills its
                // views only once, when its view is built.
                WodeDingdanDetailFragment detailFragment = new WodeDingdanDetailFragment();
                detailFragment.setData((OrderEntity) obj.get(position - 1));
                replaceFragment(detailFragment);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs on every resume, so the list also reloads when the user returns to this
        // screen.
        lv_wodedingdan.refresh();

    }


}
