/*
 * Lets a logged-in user book a session in a training room. Five wheel pickers fill in the date and
 * hour, the duration, the training type, the course and the cabin number, and a button submits
 * them. Each picker callback writes one int field (or the calendar) and one label, and every int
 * field starts at -1, meaning "not chosen". The cabin picker opens only after a date is picked and
 * a cabin-list request succeeds. Submitting checks login and each field in turn, builds a string
 * map, posts it through AppointDao and closes the host activity after success.
 */
package com.cc.lcfxy.app.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.cc.lcfxy.app.entity.MoniCang;
import com.cc.lcfxy.app.entity.TrainGarage;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 练车房预约
 * 
 */
public class LCFYuyueFragment extends BaseTitleFragment {
	private View parentView;
	private LinearLayout ll_date = null;//日期
	private LinearLayout ll_time = null;//时间
	private LinearLayout ll_type = null;//训练种类
	private LinearLayout ll_kecheng = null;//科目
	private LinearLayout ll_cang = null;//舱号
	
	private TextView tv_title_name = null;
	private TextView tv_title_address = null;
	
	private TextView tv_shuoming = null;
	private TextView tv_date = null;//日期
	private TextView tv_time = null;//时间
	private TextView tv_type = null;//训练种类
	private TextView tv_kecheng = null;//科目;
	private TextView tv_cang = null;//舱号
	
	
	private WheelTimePicker mTimePicker = null;//日期
	private WheelHoursPicker mHoursPicker = null;//时间
	private WheelTrainTypePicker mTrainTypePicker = null;//训练种类
	private WheelCoursePicker mCoursePicker = null;//科目
	private WheelCangPicker mCangPicker = null;//舱号
	
	private Button btn_appoint = null;//提交预约
	
	private String title = null;
	private String name = null;
	private String address = null;
	
	/**
	 * Room being booked, set from outside through this static field. Its id drives the cabin
	 * lookup and its house number goes into the booking, so it must be non-null before either
	 * action.
	 */
	public static TrainGarage mDta = null;
	/**
	 * Set only by the date picker callback, in the same call that sets dateTime, so it is non-null
	 * whenever dateTime is no longer -1.
	 */
	private Calendar selectCalendar = null;//选择时间日历
	/**
	 * Hour of day from the date picker. Every int choice below uses -1 as "not chosen yet", which
	 * appoint() checks before sending.
	 */
	private int dateTime = -1;//时间
	private int hno = -1;//预约舱号
	private int hours = -1;//时长
	private int couse = -1;//科目
	/**
	 * Type code sent to the server; the mapping from the picker index is in init().
	 */
	private int types = -1;//类别
	/**
	 * 点击事件处理
	 */
	private OnClickListener mClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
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
				
				// Cabins are fetched from the network before their picker opens, so this goes
				// through a date check and a request rather than showing mCangPicker directly.
				getCangInfo();
				break;
			case R.id.ll_kecheng:
				mCoursePicker.show();
				break;
			case R.id.btn_appoint:
				appoint();
				
				break;

			default:
				break;
			}

		}
	};
	
	/**
	 * 预约
	 */
	private void appoint(){
		// When the user is not logged in, the toast's cancel listener opens the login screen once
		// the message is dismissed.
		if(!LoginManager.getInstance().isLogin()){
			showToast("尚未登录", new OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					Intent in = new Intent(getActivity(), LoginActivity.class);
					startActivity(in);
					
				}
			});
			return;
		}
		// The checks run in this order and stop at the first missing choice, so each tap shows
		// only one hint.
		if(hno == -1){
			showToast("请选择舱号");
			return;
		}
		if(dateTime == -1){
			showToast("请选择时间");
			return;
		}
		if(hours == -1){
			showToast("请选择时长");
			return;
		}
		if(couse == -1){
			showToast("请选择课程");
			return;
		}
		
		if(types == -1){
			showToast("请选择类型");
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", LoginManager.getInstance().getUserInfo().getId());
		map.put("houseNo", mDta.getHouseNo());
		map.put("hno", hno + "");
		
		
		// selectCalendar is non-null here because dateTime passed its -1 check, and the date
		// callback sets both together.
		Date date = selectCalendar.getTime();
		
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");  
        String strDate = sf.format(date);
        // The hour is padded to two digits after the yyyy-MM-dd date: dateTime 9 gives " 09:00:00"
        // and dateTime 14 gives " 14:00:00".
        if(dateTime < 10){
            map.put("startDate", strDate + " 0" + dateTime + ":" + "00:00");

        }else{
            map.put("startDate", strDate + " " + dateTime + ":" + "00:00");
        }
        map.put("hours", hours + "");
        map.put("couse", couse + "");
        map.put("type", types + "");
		showLoading();
		AppointDao.appointHouse(map, new UIHandler<String>() {

			@Override
			public void onError(Result<String> rs) {
				showToast(rs.getMsg());
				cancelLoading();
			}

			@Override
			public void onSuccess(Result<String> rs) {
				// The activity closes only when the success toast is cancelled, not as soon as the
				// response arrives.
				showToast("预约成功", new OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
						getActivity().finish();
						
					}
				});
				cancelLoading();
			}
		});
	}
	
	/**
	 * 获取舱号请求
	 */
	private void getCangInfo() {
		
		// With no network, the tap does nothing and shows no message.
		if(isNetworkAvailable()){
			// Cabins are listed per day, so a date must be picked first.
			if(selectCalendar == null){
				showToast("请选择时间");
				return;
			}
			showLoading();
			Date date = selectCalendar.getTime();
	        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");  

			Map<String, String> params = new  HashMap<String, String>();
			// The room id goes both into the path argument and into the houseno parameter. On
			// success the handler only hides the loading view and opens mCangPicker.
			params.put("houseno", mDta.getId());
			params.put("useDate", sf.format(date));
			AppointDao.cangInfoList(mDta.getId(), params, new UIHandler<List<MoniCang>>() {

				@Override
				public void onError(Result<List<MoniCang>> rs) {
					cancelLoading();
					showToast(rs.getMsg());
					
				}

				@Override
				public void onSuccess(Result<List<MoniCang>> rs) {
					cancelLoading();
					mCangPicker.show();
					
				}
			});
			
		}
	}
	
	@Override
	protected View getContentView(LayoutInflater inflater) {
		// init() must run after inflation because it looks up every view in parentView. setData
		// must be called before this, because init() copies the title, name and address onto the
		// screen.
		parentView = inflater.inflate(R.layout.layout_yuyue, null);
		init();
		return parentView;
	}
	/**
	 * 传进来的包含标题、名称和地址
	 * @param title
	 * @param name
	 * @param address
	 */
	public void setData(String title, String name, String address){
		// Only stores the values. They reach the views in init(), so a call made after the view is
		// built does not change what is shown.
		this.title = title;
		this.name = name;
		this.address = address;
	}
	
	/**
	 * 初始化
	 */
	private void init(){
		setTitleText(title);
		
		tv_shuoming = (TextView) parentView.findViewById(R.id.tv_shuoming);
		tv_date = (TextView) parentView.findViewById(R.id.tv_date);
		tv_time = (TextView) parentView.findViewById(R.id.tv_time);
		tv_type = (TextView) parentView.findViewById(R.id.tv_type);
		tv_title_name = (TextView) parentView.findViewById(R.id.tv_title_name);
		tv_title_name.setText(name);
		tv_title_address = (TextView) parentView.findViewById(R.id.tv_title_address);
		tv_title_address.setText(address);
		
		tv_kecheng = (TextView) parentView.findViewById(R.id.tv_kecheng);
		tv_cang = (TextView) parentView.findViewById(R.id.tv_cang);
		
		
		ll_date = (LinearLayout) parentView.findViewById(R.id.ll_date);
		ll_time = (LinearLayout) parentView.findViewById(R.id.ll_time);
		ll_type = (LinearLayout) parentView.findViewById(R.id.ll_type);
		ll_cang = (LinearLayout) parentView.findViewById(R.id.ll_cang);
		ll_kecheng = (LinearLayout) parentView.findViewById(R.id.ll_kecheng);
		btn_appoint = (Button) parentView.findViewById(R.id.btn_appoint);
		ll_date.setOnClickListener(mClickListener);
		ll_type.setOnClickListener(mClickListener);
		ll_time.setOnClickListener(mClickListener);
		ll_kecheng.setOnClickListener(mClickListener);
		ll_cang.setOnClickListener(mClickListener);
		tv_shuoming.setText("预约规则说明");
		
		btn_appoint.setOnClickListener(mClickListener);
		mTimePicker = new WheelTimePicker(getActivity(), parentView);
		mTimePicker.setCallback(new WheelTimePicker.TimePickerCallback() {
			@Override
			public void onTimeSelect(Calendar date, int time) {
				selectCalendar = date;
				dateTime = time;
				// The label shows the weekday name in Chinese, then the month (Calendar months
				// start at 0, hence +1), the day and the hour.
				tv_date.setText(date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.CHINA)+(date.get(Calendar.MONTH)+1)+"月"+date.get(Calendar.DATE)+"日"+"  " + time + "点");	
			}
		});

		//选择类别
		mTrainTypePicker = new WheelTrainTypePicker(getActivity(), parentView);
		mTrainTypePicker.setCallback(new WheelTrainTypePicker.Callback() {
			
			@Override
			public void onSelect(int index, String type) {
				// The type code is index + 1 except for the third entry: index 0 → 1, 1 → 2, 2 →
				// 12, 3 → 4.
				types = index + 1;
				if(index == 2){
					types = 12;
				}
				
				tv_type.setText(type);
				
			}
		});
		//选择舱室
		mCangPicker = new WheelCangPicker(getActivity(), parentView);
		mCangPicker.setCallback(new WheelCangPicker.TimePickerCallback() {
			@Override
			public void onTimeSelect(Calendar date, int time) {
				// The cabin picker reuses a time-style callback; its int argument is taken as the
				// cabin number.
				hno = time;
				tv_cang.setText(time + " 号舱");	
			}
		});	
		//科目
		mCoursePicker = new WheelCoursePicker(getActivity(), parentView);
		mCoursePicker.setCallback(new WheelCoursePicker.Callback() {
			
			@Override
			public void onSelect(int index, String type) {
				// The course code is index + 1, so the first entry sends 1.
				couse = index + 1;
				tv_kecheng.setText(type);
			}
		});
		
		mHoursPicker = new WheelHoursPicker(getActivity(), parentView);
		mHoursPicker.setCallback(new WheelHoursPicker.TimePickerCallback() {
			@Override
			public void onTimeSelect(Calendar date, int time) {
				// Duration in whole hours, sent as the "hours" parameter.
				hours = time;
				tv_time.setText(time + "小时");	
			}
		});	
	}
	
}
