/*
 * Shows one of two pull-to-refresh lists, training garages or coaches, under a filter title bar,
 * and builds their paging requests from static state that all instances share: list type, sort key
 * and selected area. setType switches which list is visible and reloads it, so it needs a fragment
 * whose getContentView has already run, since the list views are static and stay null until then.
 * onResume makes sure an area exists, hooks up the filter bar and reloads the visible list. A
 * filter tap either opens the area picker or sets orderBy and reloads the list that matches type.
 * Each load sends page, page size, user id, sort key and area code to the matching DAO.
 */
package com.cc.lcfxy.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.AddressTwoActivity;
import com.cc.lcfxy.app.act.CarHomeDetailActivity;
import com.cc.lcfxy.app.adapter.view.CarHomeView;
import com.cc.lcfxy.app.adapter.view.SafetyCoachView;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.CoachDao;
import com.cc.lcfxy.app.dao.TrainGarageDao;
import com.cc.lcfxy.app.entity.City;
import com.cc.lcfxy.app.entity.Coach;
import com.cc.lcfxy.app.entity.TrainGarage;
import com.cc.lcfxy.app.util.PrefUtil;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.FilterTitleBarItemLayout;
import com.cc.lcfxy.app.view.FilterTitleBarLayout;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainGarageFragment extends BaseFragment {

    private View parentView;
    /**
     * Static so that the static setType can reach them; they point at the views of the fragment
     * that was inflated most recently.
     */
    private static CCPullToRefresh cl_lcf;
    private static CCPullToRefresh cl_jl;
    private FilterTitleBarLayout ft_title_filter;

    /**
     * One title per filter bar slot; the slot index is what onItemClick switches on, and slot 0 is
     * replaced by the area name in onResume.
     */
    private String[] mFilterTitles = new String[]{"地区", "人气", "星级", "日期"};
    private FilterTitleBarItemLayout mSelectTitleBarItem = null;
    private City mCurrentCity = null;

    /**
     * Selected area whose code both loaders send as areaCode; it is public and static, so other
     * classes can set it, and onResume fills in a default when it is null.
     */
    public static City area = null;

    /**
     * 0 selects the garage list; any other value selects the coach list, both in setType and in
     * the filter bar's reloads.
     */
    private static int type = 0;
    /**
     * Sort key sent as orderBy; an empty string means no sort has been chosen, and setType resets
     * it to that.
     */
    private static String orderBy = "";

    @Override
    protected View getContentView(LayoutInflater inflater) {
        // parentView must be assigned before init, because init looks up every child view through
        // it.
        parentView = inflater.inflate(R.layout.fragment_train_garage, null);
        init();
        return parentView;
    }

    /**
     * Clears the sort before reloading so the newly shown list starts unsorted; for example,
     * setType(1, ctx) hides the garage list, shows the coach list and refreshes it with an empty
     * orderBy.
     */
    public static void setType(int t, Context context) {
        type = t;
        orderBy = "";
        if (t == 0) {
            cl_lcf.setVisibility(View.VISIBLE);
            cl_jl.setVisibility(View.GONE);
            cl_lcf.refresh();
        } else {
            cl_lcf.setVisibility(View.GONE);
            cl_jl.setVisibility(View.VISIBLE);
            cl_jl.refresh();
        }
    }

    private void init() {
        cl_lcf = (CCPullToRefresh) parentView.findViewById(R.id.cl_lcf);
        cl_jl = (CCPullToRefresh) parentView.findViewById(R.id.cl_jl);
        ft_title_filter = (FilterTitleBarLayout) parentView.findViewById(R.id.ft_title_filter);

        // Coach list: the request goes to CoachDao, and each row is a SafetyCoachView.
        cl_jl.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer page, UIHandler<PageData> handler) {
                Map<String, String> map = new HashMap<>();
                // The request map holds only strings, so page numbers are turned into text by
                // concatenation.
                map.put("pageNo", page + "");
                map.put("pageSize", pageSize + "");
                map.put("userId", LoginManager.getInstance().getUserIdOrEmpty());
                map.put("orderBy", orderBy);
                // Relies on area having been set, which onResume does before it triggers a
                // refresh.
                map.put("areaCode", area.getCode());
                CoachDao.getCoachList(map, handler);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {

            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                // A new row view is created only when there is none to recycle; otherwise the
                // given one is reused.
                if (convertView == null) {
                    convertView = new SafetyCoachView(getActivity());
                }
                if (position <= data.size()) {
                    ((SafetyCoachView) convertView).setData((Coach) data.get(position));
                }
                return convertView;
            }
        });
        // Garage list: the request goes to TrainGarageDao, and each row is a CarHomeView.
        cl_lcf.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer page, UIHandler<PageData> handler) {
                Map<String, String> map = new HashMap<>();
                map.put("pageNo", page + "");
                map.put("pageSize", pageSize + "");
                map.put("areaCode", area.getCode());
                map.put("orderBy", orderBy);
                map.put("userId", LoginManager.getInstance().getUserIdOrEmpty());
                TrainGarageDao.getTrainGarageList(map, handler);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {
                // Any tapped row opens the same detail screen; the intent carries no item data.
                startActivity(new Intent(getActivity(), CarHomeDetailActivity.class));
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                if (convertView == null) {
                    convertView = new CarHomeView(getActivity());
                }
                // Bind on every call so recycled rows show the current item
                ((CarHomeView) convertView).setData((TrainGarage) data.get(position));
                return convertView;
            }

        });

    }


    @Override
    public void onResume() {
        // The current city is rebuilt from preferences on each resume; its name and code are later
        // passed to the area picker.
        PrefUtil prefUtil = new PrefUtil();
        mCurrentCity = new City();
        mCurrentCity.setName(prefUtil.getCityName());
        mCurrentCity.setCode(prefUtil.getCityCode());
        mFilterTitles[0] = mCurrentCity.getName();
        // Default area for when none has been chosen, so the loaders always have a code to send.
        if (area == null) {
            area = new City();
            area.setName("北京");
            area.setCode("110000");
        }

        if (area != null) {
            // When an area is set, its name takes precedence over the city name as the first
            // filter title.
            mFilterTitles[0] = area.getName();
        }
        ft_title_filter.setCallback(mCallback);
        // Refreshes the list that is shown.
        if (cl_jl.getVisibility() == View.VISIBLE) {
            cl_jl.refresh();
        } else {
            cl_lcf.refresh();
        }
        super.onResume();
    }

    /**
     * Tapping the item that is already selected only deselects it; tapping a different item moves
     * the selection to it and runs that slot's action.
     */
    private FilterTitleBarLayout.Callback mCallback = new FilterTitleBarLayout.Callback() {

        @Override
        public void onItemClick(int position, View itemView) {
            if (mSelectTitleBarItem == itemView) {
                mSelectTitleBarItem.setSelect(false);
                mSelectTitleBarItem = null;
            } else {
                if (mSelectTitleBarItem != null) {
                    mSelectTitleBarItem.setSelect(false);
                }
                mSelectTitleBarItem = (FilterTitleBarItemLayout) itemView;
                mSelectTitleBarItem.setSelect(true);
                switch (position) {
                    case 0: {
                        // Slot 0 opens the area picker; the "frament" extra tells it which screen
                        // called it, and the current city's code is passed as parentId.
                        Intent in = new Intent(getActivity(), AddressTwoActivity.class);
                        in.putExtra("frament", "TrainGarage");
                        in.putExtra("title", mCurrentCity.getName());
                        in.putExtra("parentId", mCurrentCity.getCode());
                        startActivity(in);
                    }
                    break;
                    case 1:
                        // Slots 1 to 3 each set an ascending sort key and reload the list chosen
                        // by type; for example, with type 1, tapping slot 2 sets "starlevel:asc"
                        // and refreshes cl_jl.
                        orderBy = "popularity:asc";
                        if (type == 0) {
                            cl_lcf.refresh();
                        } else {
                            cl_jl.refresh();
                        }

                        break;
                    case 2:
                        orderBy = "starlevel:asc";
                        if (type == 0) {
                            cl_lcf.refresh();
                        } else {
                            cl_jl.refresh();
                        }
                        break;
                    case 3:
                        orderBy = "create_date:asc";
                        if (type == 0) {
                            cl_lcf.refresh();
                        } else {
                            cl_jl.refresh();
                        }
                        break;
                }
            }
        }

        @Override
        public View getItemView(int position) {
            // A new item view is built on every call and given the slot's title, so a title
            // changed in mFilterTitles appears only in views built after the change.
            FilterTitleBarItemLayout view = new FilterTitleBarItemLayout(getActivity());
            view.setData(mFilterTitles[position], position == mFilterTitles.length);
            return view;
        }

        @Override
        public int getCount() {
            // The slot count follows the titles array, which has four entries.
            return mFilterTitles.length;
        }
    };

}
