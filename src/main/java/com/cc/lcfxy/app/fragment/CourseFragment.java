/*
 * Lists courses page by page in a pull-to-refresh view with no title bar, since it extends
 * BaseFragment directly. Pages come from AppointDao.courseList, and each row is a
 * MyApplicationDetailOtherView whose buy action opens BuyCardActivity.
 */
package com.cc.lcfxy.app.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BuyCardActivity;
import com.cc.lcfxy.app.dao.AppointDao;
import com.cc.lcfxy.app.entity.CourseEntity;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.MyApplicationDetailOtherView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFragment extends BaseFragment{
    private View parentView;
    private CCPullToRefresh cc_course;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        parentView = inflater.inflate(R.layout.fragment_course,null);
        init();
        return parentView;
    }

    private void init() {

        cc_course = (CCPullToRefresh)parentView.findViewById(R.id.cc_course);

        // The callback has to be in place before refresh() below, which starts the first load.
        cc_course.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> handler) {
                Map<String, String> args = new HashMap<String, String>();
                args.put("pageNo", ""+pageNo);
                args.put("pageSize", ""+pageSize);
                // showLoading runs on every page request, including the ones started by pulling to
                // refresh.
                showLoading();
                AppointDao.courseList(args, handler);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {

            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                if(convertView == null){
                    convertView = new MyApplicationDetailOtherView(getActivity());
                }
                ((MyApplicationDetailOtherView)convertView).setData((CourseEntity)data.get(position));
                ((MyApplicationDetailOtherView)convertView).setBuyClick(new MyApplicationDetailOtherView.BuyCallBack() {
                    @Override
                    public void BuyOnclickListener() {
                        // Opens the purchase screen with no extras, whichever row's button was
                        // pressed.
                        Intent intent = new Intent(getActivity(), BuyCardActivity.class);
                        startActivity(intent);
                    }
                });
                return convertView;
            }

        });
        cc_course.refresh();
    }
}
