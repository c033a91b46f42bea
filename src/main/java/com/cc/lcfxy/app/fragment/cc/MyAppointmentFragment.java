/*
 * Shows the user's appointments as three swipeable pages, whose order matches the three tab
 * buttons: index 0, 1 and 2. Page changes and button taps both update which button is selected.
 * One click listener is shared by all three page views; it reads a MyAppointmentItem from the
 * clicked view's tag and, by status, either opens PingjiaFragment with the item or cancels the
 * appointment through AppointDao and reloads the first page. The third page loads in init, on each
 * resume and on its first selection.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.AppointDao;
import com.cc.lcfxy.app.entity.cc.MyAppointmentItem;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.view.cc.DaiLianCheView;
import com.cc.lcfxy.app.view.cc.ShangKezhongView;
import com.cc.lcfxy.app.view.cc.YiWanchengView;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.ArrayList;

public class MyAppointmentFragment extends BaseTitleFragment implements View.OnClickListener{

    private ViewPager viewpager_myappointment;
    /**
     * Index in this list is the pager position, so the add order in init must match the button
     * order.
     */
    private ArrayList<View> myappointmentViews;
    private View btn_dailianche;
    private View btn_shangkezhong;
    private View btn_yiwancheng;


    private DaiLianCheView dailianche;
    private ShangKezhongView shangkezhong;
    private YiWanchengView yiwancheng;

    private View view; //myappointment页面的view

    /**
     * Handed to every page view; the clicked view's tag must hold a MyAppointmentItem, or the cast
     * and getStatus fail.
     */
    private View.OnClickListener onClickListener;

    /**
     * Guards the extra load the third page gets the first time it is selected; once true it stays
     * true for the fragment's life.
     */
    private boolean isLoadData = false;

    /**
     * Sets the title, builds the pages, then binds the buttons; bindClick must follow init,
     * because init assigns the buttons.
     */
    protected View getContentView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_myappointment, null);
        setTitleText("我的预约");
        init();
        bindClick();
        return view;
    }

    private void bindClick() {
        btn_dailianche.setOnClickListener(this);
        btn_shangkezhong.setOnClickListener(this);
        btn_yiwancheng.setOnClickListener(this);
    }

    private void init() {
        viewpager_myappointment = (ViewPager) view
                .findViewById(R.id.viewpager_myappointment);
        btn_dailianche = view.findViewById(R.id.btn_dailianche);
        btn_shangkezhong = view.findViewById(R.id.btn_shangkezhong);
        btn_yiwancheng = view.findViewById(R.id.btn_yiwancheng);


        myappointmentViews = new ArrayList<View>();

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyAppointmentItem myAppointmentItem = (MyAppointmentItem) view.getTag();

                // Status 3 and above open the rating fragment with the item, so only status 1 is
                // acted on in the switch below and status 2 does nothing.
                if(myAppointmentItem.getStatus()>2){
                    PingjiaFragment fragment=new PingjiaFragment();
                    fragment.setData(myAppointmentItem);
                    replaceFragment(fragment);
                }
                else {
                    switch (myAppointmentItem.getStatus()) {
                        case 1:
                            // With no network the tap is ignored, with no toast.
                            if(isNetworkAvailable()) {
                                showLoading();
                                AppointDao.cleanAppointment(myAppointmentItem.getId(), new UIHandler<String>() {
                                    @Override
                                    public void onError(Result<String> rs) {
                                        cancelLoading();
                                        showToast(rs.getMsg());
                                    }

                                    @Override
                                    public void onSuccess(Result<String> rs) {
                                        cancelLoading();
                                        showToast(rs.getMsg());
                                        // After a successful cancel only the first page reloads;
                                        // the other pages keep their current data.
                                        dailianche.LoadData();
                                    }
                                });
                            }
                            break;
                        case 3:
                            replaceFragment(new PingjiaFragment());
                            break;
                    }
                }
            }
        };

        dailianche = new DaiLianCheView(getActivity(), onClickListener);
        shangkezhong = new ShangKezhongView(getActivity(), onClickListener);
        yiwancheng = new YiWanchengView(getActivity(), onClickListener);


        myappointmentViews.add(dailianche);
        myappointmentViews.add(shangkezhong);
        myappointmentViews.add(yiwancheng);

        // Fixed count of 3 matches the three views added above.
        viewpager_myappointment.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {

                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // instantiateItem returns the view itself as the page key, so a view matches only
                // itself.
                return view == o;
            }

            // Adds the page view built in init instead of creating a new one; destroyItem removes
            // it, and it can be added again later.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                (container).addView(myappointmentViews.get(position));
                return myappointmentViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewpager_myappointment.setCurrentItem(0);
        viewpager_myappointment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Exactly one button ends up selected for each of the three positions.
                if (i == 0) {

                    btn_dailianche.setSelected(true);
                    btn_yiwancheng.setSelected(false);
                    btn_shangkezhong.setSelected(false);
                }
                if (i == 1) {

                    btn_dailianche.setSelected(false);
                    btn_yiwancheng.setSelected(false);
                    btn_shangkezhong.setSelected(true);

                }
                if (i == 2) {

                    btn_dailianche.setSelected(false);
                    btn_shangkezhong.setSelected(false);
                    btn_yiwancheng.setSelected(true);
                }

                // First visit to the third page loads it once more in addition to the loads in
                // init and onResume.
                if(i==2&&!isLoadData){
                    isLoadData = true;
                    yiwancheng.LoadData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Loads the third page in init even though the pager starts on page 0.
        yiwancheng.LoadData();

        // Matches the button state to the starting page 0, since onPageSelected is not called for
        // the initial item.
        btn_dailianche.setSelected(true);
        btn_shangkezhong.setSelected(false);
        btn_yiwancheng.setSelected(false);

    }


    @Override
    public void onResume() {
        super.onResume();

        // Refreshes only the third page when the fragment resumes.
        yiwancheng.LoadData();
    }

    @Override
    public void onClick(View view) {
        // Moves the pager to the tapped button's page and updates the selected states.
        switch (view.getId()) {
            case R.id.btn_dailianche:
                viewpager_myappointment.setCurrentItem(0);
                btn_dailianche.setSelected(true);
                btn_shangkezhong.setSelected(false);
                yiwancheng.setSelected(false);
                break;
            case R.id.btn_shangkezhong:
                viewpager_myappointment.setCurrentItem(1);
                btn_dailianche.setSelected(false);
                yiwancheng.setSelected(false);
                btn_shangkezhong.setSelected(true);
                break;
            case R.id.btn_yiwancheng:
                viewpager_myappointment.setCurrentItem(2);
                btn_dailianche.setSelected(false);
                btn_shangkezhong.setSelected(false);
                yiwancheng.setSelected(true);
                break;

        }
    }

}
