/*
 * Shows a paged, pull-to-refresh list of training garages under the title 练车房. A tap hands the
 * garage to a ChooseCallback when one is set, and otherwise opens DrivingDetailActivity with the
 * garage's id. Each resume reloads the list and rebuilds the current city from PrefUtil.
 */
package com.cc.lcfxy.app.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.DrivingDetailActivity;
import com.cc.lcfxy.app.adapter.view.CarHomeView;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.TrainGarageDao;
import com.cc.lcfxy.app.entity.City;
import com.cc.lcfxy.app.entity.TrainGarage;
import com.cc.lcfxy.app.util.PrefUtil;
import com.cc.lcfxy.app.view.AreaLayout;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.FilterTitleBarItemLayout;
import com.cc.lcfxy.app.view.FilterTitleBarLayout;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrivingFragment extends BaseTitleFragment {
    public static City area = null;
    private View parentView;
    private FilterTitleBarItemLayout mSelectTitleBarItem = null;
    private AreaLayout mAreaLayout = null;
    private FilterTitleBarLayout ft_title_filter = null;
    private PopupWindow mPop = null;
    private CCPullToRefresh mRefreshView = null;
    private City mCurrentCity = null;
    private String orderBy = "";

    private ChooseCallback ccb;

    public void setCcb(ChooseCallback ccb) {
        this.ccb = ccb;
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        parentView = inflater.inflate(R.layout.fragment_driving, null);
        init();
        return parentView;
    }


    @Override
    public void onResume() {
        // Runs after onCreateView, so init has already created mRefreshView. The city is read from
        // preferences again on each resume, which picks up a value changed while the fragment was
        // away.
        mRefreshView.refresh();
        PrefUtil prefUtil = new PrefUtil();
        mCurrentCity = new City();
        mCurrentCity.setName(prefUtil.getCityName());
        mCurrentCity.setCode(prefUtil.getCityCode());
        super.onResume();
    }

    private void init() {
        setTitleText("练车房");
        ft_title_filter = (FilterTitleBarLayout) parentView.findViewById(R.id.ft_title_filter);
        mAreaLayout = new AreaLayout(getActivity());

        mRefreshView = (CCPullToRefresh)parentView.findViewById(R.id.cl_driving);
        mRefreshView.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> handler) {
                Map<String, String> args = new HashMap<String, String>();
                args.put("pageNo", ""+pageNo);
                args.put("pageSize", ""+pageSize);
                // Area code and sort order are sent as empty strings for every page.
                args.put("areaCode","");
                args.put("orderBy","");
                args.put("userId", LoginManager.getInstance().getUserIdOrEmpty());
                TrainGarageDao.getTrainGarageList(args,handler);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {
                // A caller that registered a ChooseCallback uses this screen as a picker;
                // otherwise the tap opens the detail screen.
                if(ccb != null){
                    // The click position is one higher than the data index, so position 1 maps to
                    // the first garage.
                    ccb.chooseItem((TrainGarage)data.get(position - 1));
                }else{
                    // 跳转到练车房详情
                    Intent in = new Intent(getActivity(), DrivingDetailActivity.class);
                    // The garage id travels under the extra key drivingId.
                    in.putExtra("drivingId",((TrainGarage)data.get(position - 1)).getId());
                    startActivity(in);
                }
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                // Reuses the recycled CarHomeView when there is one, then binds the garage at this
                // position.
                if (convertView == null)
                    convertView = new CarHomeView(getActivity());
                if (position <= data.size())
                    ((CarHomeView)convertView).setData((TrainGarage)data.get(position));

                return convertView;
            }
        });
    }

    /**
     * Receives the garage tapped in the list when this fragment is used for choosing.
     */
    public interface ChooseCallback{
        void chooseItem(TrainGarage garage);
    }
}
