/*
 * Booking screen for a real-car practice session. It takes a YuyueInfo from the launching intent's
 * "info" extra, and each picker callback writes the user's choice straight back into that one
 * object. Choosing a coach is a round trip through CommonFragmentActivity, and the picked Coach is
 * handled in onActivityResult. nextStep checks that the four visible fields are filled, stores the
 * pick-up place, and forwards the same object to TiJiaoDingDanActivity. The three wheel pickers
 * are built on first use and then reused.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.dialog.WheelHoursPicker;
import com.cc.lcfxy.app.dialog.WheelTimePicker;
import com.cc.lcfxy.app.dialog.WheelTrainTypePicker;
import com.cc.lcfxy.app.entity.Coach;
import com.cc.lcfxy.app.entity.cc.YuyueInfo;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rennevan.applib.view.CircularImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 
 * 描述：预约实车页面
 */
public class YuYueShiCheActivity extends BaseTitleActivity {

	/**
	 * These text views show the chosen booking mode, practice time and duration; nextStep treats
	 * an empty text as "not chosen yet", because only the picker callbacks ever set them.
	 */
	private TextView tv_yuyuefangshi, tv_lianxishijian,tv_liancheshichang;
	private EditText et_shangchedidian;
	private TextView tv_price;
	private Button bt_nextstep;
	private View layout_jiaolian;
	
	//页面赋值
	private CircularImageView civ_headimage;
	private TextView tv_name, tv_jialing,tv_hint;
	private RatingBar rb_pingfen;
	//数据接口
	private YuyueInfo YYinfo;
	
	/**
	 * Request code for the coach-picking round trip; onActivityResult ignores results with any
	 * other code.
	 */
	public static final int REQUEST_CODE=20;
	
	/**
	 * The index into this array decides the booking mode: index 1 shows the coach layout, and
	 * index + 1 becomes the appoint type.
	 */
	public String[] yuyuefangshi = {"指定时间", "指定教练"};
	
	private WheelTrainTypePicker mTrainTypePicker;
	private WheelTimePicker mTimePicker;
	private WheelHoursPicker mHoursPicker;
	/**
	 * types holds the 1-based booking mode and hours holds the selected duration, both written by
	 * picker callbacks.
	 */
	private int moniqiNo,types,hours;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_yuyueshiche);
		init();
	}

	private void init() {
		setTitleText("预约实车");
		// Every picker callback and nextStep call methods on this object without a null check, so
		// the launching intent has to supply it.
		YYinfo = (YuyueInfo) getIntent().getSerializableExtra("info");
		tv_yuyuefangshi = (TextView) findViewById(R.id.tv_yuyuefangshi);
		tv_lianxishijian = (TextView) findViewById(R.id.tv_lianxishijian);
		tv_liancheshichang = (TextView) findViewById(R.id.tv_liancheshichang);
		et_shangchedidian = (EditText) findViewById(R.id.et_shangchedidian);
		tv_price = (TextView) findViewById(R.id.tv_price);
		bt_nextstep = (Button) findViewById(R.id.bt_nextstep);
		layout_jiaolian = findViewById(R.id.layout_jiaolian);
		
		civ_headimage = (CircularImageView) findViewById(R.id.civ_headimage);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_jialing = (TextView) findViewById(R.id.tv_jialing);
		tv_hint = (TextView) findViewById(R.id.tv_hint);
		rb_pingfen = (RatingBar) findViewById(R.id.rb_pingfen);

		// All five clickable views share one listener, which dispatches on the view id.
		tv_lianxishijian.setOnClickListener(click);
		tv_liancheshichang.setOnClickListener(click);
		tv_yuyuefangshi.setOnClickListener(click);
		layout_jiaolian.setOnClickListener(click);
		bt_nextstep.setOnClickListener(click);
	}

	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_liancheshichang://选择练车时长
				choosePracticeLong();
				break;
			case R.id.bt_nextstep://下一步
				nextStep();
				break;
			case R.id.tv_lianxishijian://选择练习时间
				choosePracticeTime();
				break;
			case R.id.tv_yuyuefangshi://预约方式(指定教练、指定时间)
				chooseYuyuefangshi();
				break;
			case R.id.layout_jiaolian://如果是指定教练就选择教练
				chooseJiaolian();
				break;
			}
		}
	};

	/**
	 * 选择指定教练
	 */
	private void chooseJiaolian(){
		Intent i = new Intent(this, CommonFragmentActivity.class);
		i.putExtra("PAGE", 2);
		// The practice yard's house number goes along with PAGE = 2; the chosen coach comes back
		// in onActivityResult under REQUEST_CODE.
		i.putExtra("data", YYinfo.getLianchefang().getHouseNo());
		startActivityForResult(i, REQUEST_CODE);
	}
	
	/**
	 * 选择预约方式(指定教练、指定时间)
	 */
	private void chooseYuyuefangshi(){
		// Built once. Later taps show the same picker, with the callback registered here.
		if (mTrainTypePicker == null) {
			mTrainTypePicker = new WheelTrainTypePicker(this, getWindow()
					.getDecorView(), yuyuefangshi);
			mTrainTypePicker.setCallback(new WheelTrainTypePicker.Callback() {

				@Override
				public void onSelect(int index, String type) {
					// Index 0 gives types 1 (指定时间) and index 1 gives types 2 (指定教练); the value is
					// stored as the string "1" or "2" through setAppointType.
					types=index+1;
					if(index==1){//如果是指定教练，显示教练选择布局
						layout_jiaolian.setVisibility(View.VISIBLE);
					}else{
						layout_jiaolian.setVisibility(View.GONE);
					}
					tv_yuyuefangshi.setText(yuyuefangshi[index]);
					YYinfo.setYuyuefangshi(yuyuefangshi[index]);
					YYinfo.setAppointType(types + "");
				} 
			});
		}
		mTrainTypePicker.show();
	}
	
	/**
	 * 选择练习时间
	 */
	private void choosePracticeTime(){
		if (mTimePicker == null) {
			mTimePicker = new WheelTimePicker(this, getWindow().getDecorView());
			mTimePicker.setCallback(new WheelTimePicker.TimePickerCallback() {

				@Override
				public void onTimeSelect(Calendar date, int time) {
					// Calendar.MONTH is zero-based, hence the + 1. For example, the fifth of March
					// at hour 14 displays as "3月5日  14点".
					String datestr=(date.get(Calendar.MONTH) + 1) + "月"
					+ date.get(Calendar.DAY_OF_MONTH) + "日  "
					+ time + "点";
					tv_lianxishijian.setText(datestr);
					
					// The display text is already built, so the picked Calendar can be changed in
					// place. With minutes and seconds zeroed, hour 14 formats as "yyyy-MM-dd
					// 14:00:00", using the picked day.
					date.set(Calendar.HOUR_OF_DAY, time);
					date.set(Calendar.HOUR_OF_DAY, time);
					date.set(Calendar.MINUTE, 0);
					date.set(Calendar.SECOND, 0);
					SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					YYinfo.setFormatLiancheshijian(sf.format(date.getTime()));
					YYinfo.setLinaxishijian(datestr);
				}
			});
		}
		mTimePicker.show();
	}
	
	/**
	 * 选择练车时长,根据课程时间显示可选时间个数
	 */
	private void choosePracticeLong(){
		if (mHoursPicker == null) {
			mHoursPicker = new WheelHoursPicker(this, getWindow().getDecorView());
			// The hour options come from the course's hours and are set only when the picker is
			// first created; later opens reuse those options.
			mHoursPicker.setData(YYinfo.getMemberAnjiaServerChild().getHours());
			mHoursPicker.setCallback(new WheelHoursPicker.TimePickerCallback() {

				@Override
				public void onTimeSelect(Calendar date, int time) {
					// Only the selected hour count is used; the date argument is ignored.
					hours=time;
					tv_liancheshichang.setText(time+"小时");
					YYinfo.setLiancheshichang(time+"");
				}
			});
		}
		mHoursPicker.show();
	}

	/**
	 * 下一步，提交订单
	 */
	private void nextStep() {
		// Checks run in on-screen order, and only the first missing field gets a toast; nothing is
		// submitted until all four are non-empty.
		if (TextUtils.isEmpty(tv_yuyuefangshi.getText().toString())) {
			showToast("请选择预约方式");
		} else if (TextUtils.isEmpty(tv_lianxishijian.getText().toString())) {
			showToast("请选择练习时间");
		} else if (TextUtils.isEmpty(tv_liancheshichang.getText().toString())) {
			showToast("请选择练车时长");
		} else if (TextUtils.isEmpty(et_shangchedidian.getText().toString())) {
			showToast("请输入上车地点");
		} else {
			// The pick-up place is read from the edit box only at submit time, not as the user
			// types.
			YYinfo.setXiangxishangchedidian(et_shangchedidian.getText().toString());
			Intent i = new Intent(this,TiJiaoDingDanActivity.class);
			i.putExtra("info", YYinfo);
			startActivity(i);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked. The screen changes only when the returned data carries a
		// non-null "Coach" extra; otherwise the earlier selection stays.
		if(requestCode==REQUEST_CODE){
			if(data!=null){
				Coach coach=(Coach) data.getSerializableExtra("Coach");
				if(coach!=null){
					// The hint is hidden and the coach card is filled in (photo, name, years of
					// driving, star rating), while the coach is recorded in YYinfo.
					tv_hint.setVisibility(View.GONE);
					YYinfo.setJiaolian(coach);
					ImageLoader.getInstance().displayImage(
							"http://www.app-server.example/upload/"
									+ coach.getHeaderPicapp(),
									civ_headimage, ImageUtil
									.getDefaultImageOptions());
					tv_name.setText(coach.getName());
					tv_jialing.setText("驾龄："+coach.getCoachAge()+"年");
					rb_pingfen.setRating(coach.getStarlevel());
				}
			}
		}
	}
}
