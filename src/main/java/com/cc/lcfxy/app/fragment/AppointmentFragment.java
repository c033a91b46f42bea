/*
 * Booking form screen. Each row opens a wheel picker or the address screen, and each picker
 * callback stores its choice in a field that starts at -1 and writes a label. The book button runs
 * appoint, which checks login, then that each required field is no longer -1, then the network. It
 * then builds a string map, posts it through AppointDao and shows the returned message in either
 * case. mAppointType decides whether the cabin row is shown and whether hno is required and sent.
 * The address label is rebuilt in onResume from the saved city and the static area field.
 */
package com.cc.lcfxy.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.AddressTwoActivity;
import com.cc.lcfxy.app.act.LoginActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.AppointDao;
import com.cc.lcfxy.app.dialog.WheelCangPicker;
import com.cc.lcfxy.app.dialog.WheelCoursePicker;
import com.cc.lcfxy.app.dialog.WheelHoursPicker;
import com.cc.lcfxy.app.dialog.WheelTimePicker;
import com.cc.lcfxy.app.dialog.WheelTrainTypePicker;
import com.cc.lcfxy.app.entity.City;
import com.cc.lcfxy.app.util.PrefUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 预约
 */
public class AppointmentFragment extends BaseFragment
{

    /**
     * Values for mAppointType; TYPE_LCF is the only one that shows the cabin row and requires a
     * cabin number.
     */
    public static final int TYPE_COACH = 0;
    public static final int TYPE_LCF = 1;
    public static final int TYPE_YUYUE = 2;

    private View parentView;
    private int mAppointType = TYPE_YUYUE;// 当前预约类型

    private TextView tv_shuoming;
    private TextView tv_date;
    private TextView tv_time;
    private TextView tv_type;
    private TextView tv_kecheng;
    private TextView tv_cang;
    private TextView tv_address;

    private LinearLayout ll_date = null;
    private LinearLayout ll_time = null;
    private LinearLayout ll_type = null;
    private LinearLayout ll_kecheng = null;
    private LinearLayout ll_cang = null;
    private LinearLayout ll_address = null;

    private WheelTimePicker mTimePicker = null;
    private WheelHoursPicker mHoursPicker =null;
    private WheelTrainTypePicker mTrainTypePicker = null;
    private WheelCoursePicker mCoursePicker = null;
    private WheelCangPicker mCangPicker = null;

    private Button btn_appoint = null;
    private City mCurrentCity = null;

    private String title = null;
    private String desc = null;
    private String name = null;
    private String address = null;

    private Calendar selectCalendar = null;
    /**
     * These five selections use -1 to mean "not chosen yet", and appoint refuses to send until
     * each required one is set; dateTime is an hour of day, set together with selectCalendar.
     */
    private int dateTime  = -1;
    private int hno = -1;
    private int hours = -1;
    private int couse = -1;
    private int types = -1;

    /**
     * Static, so it is shared by every instance and outlives this fragment; onResume uses it only
     * when it is non-null.
     */
    public static City area = null;
    public static String id = null;


    @Override
    protected View getContentView(LayoutInflater inflater) {
        // Inflated without a parent; BaseFragment caches the returned view, so init runs once per
        // fragment instance.
        parentView = inflater.inflate(R.layout.fragment_appointment, null);
        init();
        return parentView;
    }



    /**
     * Only the type is kept, and title and name are ignored. Call this before the view is created,
     * because init reads mAppointType once to set the cabin row's visibility.
     */
    public void setData(String title, String name, int type) {
        this.mAppointType = type;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The city is re-read from preferences on each resume, so a city changed on another screen
        // is picked up here.
        PrefUtil prefUtil = new PrefUtil();
        mCurrentCity = new City();
        mCurrentCity.setName(prefUtil.getCityName());
        mCurrentCity.setCode(prefUtil.getCityCode());


        // 从其他界面回到这个界面，要设置当地的地点。
        if (area != null) {
            // The label is the city name followed directly by the area name, with no separator.
            tv_address.setText(mCurrentCity.getName()+area.getName());
        }
    }

    private void init() {
        tv_shuoming = (TextView) parentView.findViewById(R.id.tv_shuoming);
        tv_date = (TextView) parentView.findViewById(R.id.tv_date);
        tv_time = (TextView) parentView.findViewById(R.id.tv_time);
        tv_type = (TextView) parentView.findViewById(R.id.tv_type);
        tv_kecheng = (TextView) parentView.findViewById(R.id.tv_kecheng);
        tv_cang = (TextView) parentView.findViewById(R.id.tv_cang);
        tv_address = (TextView) parentView.findViewById(R.id.tv_address);

        ll_date = (LinearLayout) parentView.findViewById(R.id.ll_date);
        ll_time = (LinearLayout) parentView.findViewById(R.id.ll_time);
        ll_type = (LinearLayout) parentView.findViewById(R.id.ll_type);
        ll_cang = (LinearLayout) parentView.findViewById(R.id.ll_cang);
        ll_address = (LinearLayout) parentView.findViewById(R.id.ll_address);
        ll_kecheng = (LinearLayout) parentView.findViewById(R.id.ll_kecheng);

        btn_appoint = (Button) parentView.findViewById(R.id.btn_appoint);

        ll_date.setOnClickListener(mClickListener);
        ll_type.setOnClickListener(mClickListener);
        ll_time.setOnClickListener(mClickListener);
        ll_kecheng.setOnClickListener(mClickListener);
        ll_cang.setOnClickListener(mClickListener);
        ll_address.setOnClickListener(mClickListener);
        tv_shuoming.setText("预约规则说明");
        btn_appoint.setOnClickListener(mClickListener);

        mTimePicker = new WheelTimePicker(getActivity(), parentView);
        mTimePicker.setCallback(new WheelTimePicker.TimePickerCallback() {
            @Override
            public void onTimeSelect(Calendar date,int time) {
                selectCalendar = date;
                dateTime = time;
                // Label is the weekday name, then month + 1 (Calendar months start at 0, so month
                // 2 shows as 3月), the day, and the hour, e.g. 9 shows as "9点".
                tv_date.setText(date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.CHINA)+(date.get(Calendar.MONTH) + 1) + "月" + date.get(Calendar.DAY_OF_MONTH)  + "日"+"  "+ time +"点");
            }
        });

        mTrainTypePicker = new WheelTrainTypePicker(getActivity(), parentView);
        mTrainTypePicker.setCallback(new WheelTrainTypePicker.Callback() {
            @Override
            public void onSelect(int index, String type) {
                // Maps the picker position to the type code that is sent: index 0 gives 1, 1 gives
                // 2, 2 gives 12, and any later index i gives i + 1 (3 gives 4).
                types = index+1;
                if (index == 2){
                    types = 12;
                }
                tv_type.setText(type);
            }
        });

        mCangPicker = new WheelCangPicker(getActivity(), parentView);
        mCangPicker.setCallback(new WheelCangPicker.TimePickerCallback() {
            @Override
            public void onTimeSelect(Calendar date,int time) {
                // The cabin picker reuses a time-style callback; only the int argument is used, as
                // the cabin number, and the Calendar is ignored.
                hno = time;
                tv_cang.setText(time+" 号舱");
            }
        });

        mCoursePicker = new WheelCoursePicker(getActivity(), parentView);
        mCoursePicker.setCallback(new WheelCoursePicker.Callback() {
            @Override
            public void onSelect(int index, String type) {
                // The course code is the picker position plus one, so the first course sends 1.
                couse = index + 1;
                tv_kecheng.setText(type);
            }
        });

        mHoursPicker = new WheelHoursPicker(getActivity(), parentView);
        mHoursPicker.setCallback(new WheelHoursPicker.TimePickerCallback() {
            @Override
            public void onTimeSelect(Calendar date, int time) {
                hours = time;
                tv_time.setText(time+"小时");

            }
        });


        if (mAppointType == TYPE_COACH) {
            ll_cang.setVisibility(View.GONE);
        } else if (mAppointType == TYPE_LCF) {
            ll_cang.setVisibility(View.VISIBLE);

        } else if (mAppointType == TYPE_YUYUE) {
            ll_cang.setVisibility(View.GONE);

        }
    }

    /**
     * A field initializer, so the listener already exists when init registers it on the rows and
     * the button.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ll_date:
                    mTimePicker.show();
                    break;
                case R.id.ll_time:
                    mHoursPicker.show();
                    break;
                case R.id.ll_address:
                    // 选择地址
                    Intent in = new Intent(getActivity(), AddressTwoActivity.class);
                    // Intent extras are matched by their exact key, so the receiver must read this
                    // spelling, "frament".
                    in.putExtra("frament", "AppointmentFragment");
                    in.putExtra("title", mCurrentCity.getName());
                    in.putExtra("parentId", mCurrentCity.getCode());
                    // No result is awaited here; the chosen area is picked up from the static
                    // field in onResume.
                    startActivity(in);
                    break;
                case R.id.ll_type:
                    mTrainTypePicker.show();
                    break;
                case R.id.ll_cang:
                    mCangPicker.show();
                    break;
                case R.id.ll_kecheng:
                    mCoursePicker.show();
                    break;
                case R.id.btn_appoint:
                    appoint();
                    break;

            }
        }
    };

    private void appoint() {
        // When the user is not logged in, the toast's cancel listener opens the login screen once
        // the toast is dismissed, and nothing is sent.
        if (!LoginManager.getInstance().isLogin()) {
            showToast("尚未登录",  new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Intent in = new Intent(getActivity(), LoginActivity.class);
                    startActivity(in);
                }
            });
            return;
        }


        // Checks run in this order and stop at the first missing choice, so each press shows only
        // one prompt.
        if (dateTime == -1) {
            showToast("请选择时间");
            return;
        }
        if (hours == -1) {
            showToast("请选择时长");
            return;
        }
        if (couse == -1) {
            showToast("请选择课程");
            return;
        }
        if (types == -1) {
            showToast("请选择类型");
            return;
        }
        // The cabin number is only required for TYPE_LCF; the other types send no hno.
        if (mAppointType == TYPE_LCF && hno == -1) {
            showToast("请选择舱号");
            return;
        }


        if (!isNetworkAvailable()) {
            return;
        }

        Map<String,String> map = new HashMap<String, String>();
        map.put("userId", LoginManager.getInstance().getUserInfo().getId());
        // selectCalendar is non-null here, because the same callback sets it and dateTime, and
        // dateTime was checked above.
        Date date = selectCalendar.getTime();
        // Uses the device's default time zone and locale; only the date part comes from
        // selectCalendar, and the hour comes from dateTime.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = sf.format(date);

        // 小时补齐两位
        if (dateTime < 10) {
            map.put("startDate",strDate+" 0"+dateTime+":00:00");
        } else {
            map.put("startDate",strDate+" "+dateTime+":00:00");
        }
        // Keys such as "housr" and "couse" are sent exactly as spelled, so changing them changes
        // the request the server receives.
        map.put("housr",""+ hours);
        map.put("couse",""+couse);
        map.put("type",""+types);
        if (mAppointType == TYPE_LCF) {
            map.put("hno",""+hno);
        }
        // Both callbacks show the server message and close the loading view. The selections are
        // not cleared, so pressing again sends the same booking.
        showLoading();
        AppointDao.appoint(map, new UIHandler<String>() {
            @Override
            public void onError(Result<String> rs) {
                showToast(rs.getMsg());
                cancelLoading();
            }

            @Override
            public void onSuccess(Result<String> rs) {
                showToast(rs.getMsg());
                cancelLoading();
            }
        });
    }

}
