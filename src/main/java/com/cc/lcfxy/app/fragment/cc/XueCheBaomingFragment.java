/*
 * Lists driving schools in a paged pull-to-refresh list and opens a detail page for the tapped
 * school. init wires the list's load, row and click callbacks and sets the divider, but it does
 * not load anything. Loading happens in onResume, so the list is fetched again each time the
 * fragment comes back into view, for example after returning from the detail page.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.DrivingDao;
import com.cc.lcfxy.app.entity.cc.Driving;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.cc.XueCheBaomingItem;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.List;

/**
 * @描述 学车报名fragment
 */
public class XueCheBaomingFragment extends BaseTitleFragment {
    private View view;
    private CCPullToRefresh lv_xuechebaoming;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_xuechebaoming, null);
        init();
        return view;
    }

    private void init() {
        setTitleText("学车报名");
        lv_xuechebaoming = (CCPullToRefresh) view.findViewById(R.id.lv_xuechebaoming);
        lv_xuechebaoming.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> uiHandler) {
                // Page number and size are passed through unchanged as integers, with no shift to
                // a zero-based index.
                DrivingDao.getDrivingList(pageNo, pageSize, uiHandler);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                // A row view is built only when none is recycled, and it is then filled with the
                // Driving at this position.
                if (convertView == null) {
                    convertView = new XueCheBaomingItem(getActivity());
                }
                ((XueCheBaomingItem) convertView).setData((Driving) data.get(position));
                return convertView;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {
                JiaxiaXiangqingFragment jiaxiaXiangqingFragment = new JiaxiaXiangqingFragment();
                // Click positions are one ahead of data indexes, so position 1 maps to the first
                // school, data.get(0).
                jiaxiaXiangqingFragment.setData((Driving) data.get(position - 1));
                // The detail fragment receives its Driving before it replaces this one.
                replaceFragment(jiaxiaXiangqingFragment);
            }
        });
        lv_xuechebaoming.setDivider(12, R.color.bg_color_divider_line);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in init reloads the list on every resume. It relies on init
        // having already assigned lv_xuechebaoming.
        lv_xuechebaoming.refresh();
    }
}
