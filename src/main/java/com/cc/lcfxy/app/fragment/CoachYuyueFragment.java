/*
 * Collects a coach booking from wheel pickers and submits it through AppointDao. Each picker's
 * callback stores its choice in a field and echoes it in a TextView. confirm checks login, then
 * network, then each field against its unset value before building the request. The coach comes
 * from the static coach field and the header text from setData, so both must be set before the
 * step that reads them. On success the hosting activity finishes once the toast is dismissed.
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
import com.cc.lcfxy.app.act.LoginActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.AppointDao;
import com.cc.lcfxy.app.dialog.WheelCangPicker;
import com.cc.lcfxy.app.dialog.WheelCoursePicker;
import com.cc.lcfxy.app.dialog.WheelHoursPicker;
import com.cc.lcfxy.app.dialog.WheelTimePicker;
import com.cc.lcfxy.app.dialog.WheelTrainTypePicker;
import com.cc.lcfxy.app.entity.Coach;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CoachYuyueFragment extends BaseTitleFragment {
    private View parentView;
    private TextView tv_date,tv_time,tv_type,tv_cang,tv_kecheng,tv_shuoming,tv_title_name,tv_title_address;
    private LinearLayout ll_date = null,ll_time = null,ll_type= null,ll_kecheng= null,ll_cang = null;
    private WheelTimePicker mTimePicker = null;
    private WheelHoursPicker mHoursPicker = null;
    private WheelTrainTypePicker mTrainTypePicker = null;
    private WheelCoursePicker mCoursePicker = null;
    private WheelCangPicker mCangPicker = null;
    private Button btn_appoint = null;

    /**
     * Header values given by setData; init reads them once, so setData has to run before the view
     * is created.
     */
    private String title = null,name = null,address = null;

    /**
     * Picker results; null or -1 means not chosen yet, which confirm uses to block submission.
     */
    private Calendar mCal = null;
    private int time = -1;
    private int kecheng = -1;
    private String atype = null;
    private int hours = -1;
    /**
     * Static, so it is shared by every instance. It must hold the chosen coach before confirm
     * runs, because confirm reads its user id.
     */
    public static Coach coach = null;

    // 预约的类型
    private int mAppointType = TYPE_YUYUE;
    public static final int TYPE_COACH = 0;
    public static final int TYPE_LCF = 1;
    public static final int TYPE_YUYUE = 2;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        parentView = inflater.inflate(R.layout.layout_coach_yuyue,null);
        init();
        return parentView;
    }

    public void setData(String title,String name,String address){
        this.title = title;
        this.name = name;
        this.address = address;
    }

    /**
     * One listener serves all the rows and the submit button, dispatched by view id.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_date:
                    mTimePicker.show();
                    break;
                case R.id.ll_time:
                    mHoursPicker.show();
                    break;
                case R.id.ll_type:
                    mTrainTypePicker.show();
                    break;
                case R.id.ll_cang:
                    mCoursePicker.show();
                    break;
                case R.id.ll_kecheng:
                    mCoursePicker.show();
                    break;
                case R.id.btn_appoint:
                    confirm();
                    break;
            }
        }
    };

    private void confirm() {
        if(LoginManager.getInstance().isLogin()){
            if(isNetworkAvailable()){

                // Checks run in order and stop at the first missing choice, showing its prompt:
                // date, duration, training content, then course.
                if(mCal == null){
                    showToast("请选择时间");
                }else if(hours < 0){
                    showToast("请选择时长");
                }else if(atype == null){
                    showToast("请选择训练内容");
                }else if(kecheng < 0){
                    showToast("请选择课程");
                }else {
                    showLoading();
                    Map<String,String> params = new HashMap<String,String>();
                    params.put("userId", LoginManager.getInstance().getUserInfo().getId());
                    params.put("coachId",coach.getUserId()+"");
                    Date date = mCal.getTime();
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    String strDate = sf.format(date);
                    // Pads the hour to two digits, so time 9 becomes the yyyy-MM-dd date followed
                    // by 09:00:00, and time 14 by 14:00:00.
                    if(time < 10){
                        params.put("startDate",strDate+" 0"+time+":00:00");
                    }else {
                        params.put("startDate",strDate+" "+time+":00:00");
                    }
                    params.put("hour",hours+"");
                    // Sent as a fixed -1; the cabin picker's choice is only displayed and is not
                    // added to the request.
                    params.put("areajieId","-1");
                    params.put("atype",atype);
                    params.put("couse",kecheng+"");
                    AppointDao.appointmentCoach(params, new UIHandler<String>() {
                        @Override
                        public void onError(Result<String> rs) {
                            cancelLoading();
                            showToast(rs.getMsg());
                        }

                        @Override
                        public void onSuccess(Result<String> rs) {
                            cancelLoading();
                            // The activity is finished only when the success toast is cancelled,
                            // so the user sees the message first.
                            showToast("预约成功", new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    getActivity().finish();
                                }
                            });
                        }
                    });
                }
            }
        }else {
            // When logged out, nothing is submitted, and the login screen opens after the notice
            // is dismissed.
            showToast("尚未登录", new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Intent in = new Intent(getActivity(), LoginActivity.class);
                    startActivity(in);
                }
            });
        }
    }

    private void init() {

        setTitleText(title);

        tv_shuoming = (TextView)parentView.findViewById(R.id.tv_shuoming);
        tv_date = (TextView)parentView.findViewById(R.id.tv_date);
        tv_time = (TextView)parentView.findViewById(R.id.tv_time);
        tv_type = (TextView)parentView.findViewById(R.id.tv_type);
        tv_title_name = (TextView)parentView.findViewById(R.id.tv_title_name);
        tv_title_name.setText(name);
        tv_title_address = (TextView)parentView.findViewById(R.id.tv_title_address);
        tv_title_address.setText(address);
        tv_kecheng = (TextView)parentView.findViewById(R.id.tv_kecheng);
        tv_cang = (TextView)parentView.findViewById(R.id.tv_cang);
        ll_date = (LinearLayout)parentView.findViewById(R.id.ll_date);
        ll_time = (LinearLayout)parentView.findViewById(R.id.ll_time);
        ll_type = (LinearLayout)parentView.findViewById(R.id.ll_type);
        ll_cang = (LinearLayout)parentView.findViewById(R.id.ll_cang);
        ll_kecheng = (LinearLayout)parentView.findViewById(R.id.ll_kecheng);
        btn_appoint = (Button)parentView.findViewById(R.id.btn_appoint);
        ll_date.setOnClickListener(mClickListener);
        ll_type.setOnClickListener(mClickListener);
        ll_time.setOnClickListener(mClickListener);
        ll_kecheng.setOnClickListener(mClickListener);
        ll_cang.setOnClickListener(mClickListener);

        tv_shuoming.setText("预约规则说明");

        btn_appoint.setOnClickListener(mClickListener);


        // Pickers are built against parentView and opened by the row clicks above. Their callbacks
        // fire only after a choice, so every field starts at its unset value.
        mTimePicker = new WheelTimePicker(getActivity(), parentView);
        mTimePicker.setCallback(new WheelTimePicker.TimePickerCallback() {
            @Override
            public void onTimeSelect(Calendar date, int Time) {
                mCal = date;
                time = Time;
                // Calendar months count from zero, hence the +1: month 2, day 5 and hour 9 display
                // as 3月5日  9点.
                tv_date.setText((date.get(Calendar.MONTH)+1)+"月"+date.get(Calendar.DAY_OF_MONTH)+"日  "+Time+"点");
            }
        });

        mTrainTypePicker = new WheelTrainTypePicker(getActivity(), parentView);
        mTrainTypePicker.setCallback(new WheelTrainTypePicker.Callback() {
            @Override
            public void onSelect(int index, String type) {
                // Stores the one-based position as a string, so the first entry becomes "1".
                atype = (index + 1) + "";
                tv_type.setText(type);
            }
        });

        mCangPicker = new WheelCangPicker(getActivity(),parentView);
        mCangPicker.setCallback(new WheelCangPicker.TimePickerCallback() {
            @Override
            public void onTimeSelect(Calendar date, int Time) {
                // Only the label changes; no field keeps this choice.
                tv_cang.setText(Time + " 号舱");
            }
        });

        mCoursePicker = new WheelCoursePicker(getActivity(), parentView);
        mCoursePicker.setCallback(new WheelCoursePicker.Callback() {
            @Override
            public void onSelect(int index, String type) {
                // One-based like atype, which also keeps the value out of the negative range that
                // confirm treats as unset.
                kecheng = index + 1;
                tv_kecheng.setText(type);
            }
        });

        mHoursPicker = new WheelHoursPicker(getActivity(),parentView);
        mHoursPicker.setCallback(new WheelHoursPicker.TimePickerCallback() {
            @Override
            public void onTimeSelect(Calendar date, int Time) {
                // The hour count doubles as the set flag: confirm needs it to be zero or more.
                hours = Time;
                tv_time.setText(Time + "小时");
            }
        });

        if(mAppointType == TYPE_COACH){
            ll_cang.setVisibility(View.GONE);
        }else if(mAppointType == TYPE_LCF){
            ll_cang.setVisibility(View.VISIBLE);
        }else if(mAppointType == TYPE_YUYUE){
            ll_cang.setVisibility(View.GONE);
        }
    }
}
