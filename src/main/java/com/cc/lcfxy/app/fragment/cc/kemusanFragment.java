/*
 * Shows a paged list of videos of type "3" and opens the tapped item's URL in a web view. init
 * wires the load, row and click callbacks. Loading starts in onResume, so the list reloads
 * whenever the fragment returns to the foreground.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.AnJiaDao;
import com.cc.lcfxy.app.entity.cc.DictValue;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.cc.Kemu2ItemView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 科目三视频列表fragment
 */
public class kemusanFragment extends BaseTitleFragment {
    private View mLayout = null;
    private CCPullToRefresh pl_list = null;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        // Shares the layout_kemu2 layout and the Kemu2ItemView rows with another list.
        mLayout = inflater.inflate(R.layout.layout_kemu2, null);
        init();
        return mLayout;
    }

    private void init() {
        setTitleText("科目三");
        pl_list = (CCPullToRefresh) mLayout.findViewById(R.id.pl_list);
        pl_list.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> uiHandler) {
                // The paging values are sent twice, both as arguments and as string entries in the
                // map. The map also carries videoType "3", which selects this list.
                Map<String, String> map = new HashMap<>();
                map.put("pageNo", pageNo + "");
                map.put("pageSize", pageSize + "");
                map.put("videoType", 3 + "");
                AnJiaDao.getVideoTypeList(pageNo, pageSize, map, uiHandler);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                // A row view is created only when none is recycled, and each row is bound to a
                // DictValue.
                if (convertView == null) {
                    convertView = new Kemu2ItemView(getActivity());
                }
                ((Kemu2ItemView) convertView).setData((DictValue) data.get(position));
                return convertView;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {
                // Click positions are one ahead of data indexes, so position 1 opens data.get(0).
                // The web page gets the fixed title "科目三".
                IntentUtil.startWebViewActivity(getActivity(), ((DictValue) data.get(position - 1)).getValueUrl(), "科目三");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. It relies on init having assigned pl_list first.
        pl_list.refresh();
    }
}
