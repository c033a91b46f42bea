/*
 * Lets the user pick a practice start time and a duration, records both into the YuyueInfo passed
 * as the "info" extra, and forwards that object to TiJiaoDingDanActivity. The wheel pickers are
 * built on first click and reused afterwards. Their callbacks write both the displayed text and
 * the matching YuyueInfo fields.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.dialog.WheelCangPicker;
import com.cc.lcfxy.app.dialog.WheelHoursPicker;
import com.cc.lcfxy.app.dialog.WheelTimePicker;
import com.cc.lcfxy.app.entity.cc.YuyueInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class YuYueMoNiActivity extends BaseTitleActivity {

	/**
	 * Every picker callback and nextStep read this object, and it comes only from the launching
	 * intent, so callers must supply "info".
	 */
	private YuyueInfo YYinfo;
	private TextView tv_lianxishijian;
	private TextView tv_liancheshichang;
	private TextView tv_moniqi;
	private TextView tv_price;
	private Button bt_nextstep;

	
	
	private WheelTimePicker mTimePicker;
	private WheelCangPicker mCangPicker;

	private int moniqiNo;
	private WheelHoursPicker mHoursPicker;
	private int hours;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_yuyuemoni);
        init();
        
	}

	private void init() {
        setTitleText("预约模拟");
        YYinfo=(YuyueInfo) getIntent().getSerializableExtra("info");
		tv_lianxishijian = (TextView) findViewById(R.id.tv_lianxishijian);
		tv_liancheshichang = (TextView) findViewById(R.id.tv_liancheshichang);
		tv_price = (TextView) findViewById(R.id.tv_price);
		bt_nextstep = (Button) findViewById(R.id.bt_nextstep);
		tv_lianxishijian.setOnClickListener(click);
		tv_liancheshichang.setOnClickListener(click);
		bt_nextstep.setOnClickListener(click);
	}
	
	private View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.tv_lianxishijian:
				choosePracticeTime();
				break;
			case R.id.tv_liancheshichang:
				choosePracticeLong();
				break;
			case R.id.bt_nextstep:
				nextStep();
				break;
			}
		}
	};
	
	

	/**
	 * The callback is attached only when the picker is first created. Example: MONTH 2
	 * (zero-based), day 5 and hour 14 display "3月5日 14点" and store that day at 14:00:00 in
	 * yyyy-MM-dd HH:mm:ss form.
	 */
	private void choosePracticeTime() {
		if (mTimePicker == null) {
			mTimePicker = new WheelTimePicker(this, getWindow().getDecorView());
			mTimePicker.setCallback(new WheelTimePicker.TimePickerCallback() {

				@Override
				public void onTimeSelect(Calendar date, int time) {
					String datestr = (date.get(Calendar.MONTH) + 1) + "月" + date.get(Calendar.DAY_OF_MONTH) + "日 " + time
							+ "点";
					tv_lianxishijian.setText(datestr);
					// Hour, minute and second are overwritten, so the stored value always falls on
					// a whole hour; the pattern does not print milliseconds.
					date.set(Calendar.HOUR_OF_DAY, time);
					date.set(Calendar.MINUTE, 0);
					date.set(Calendar.SECOND, 0);
					SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					YYinfo.setFormatLiancheshijian(sf.format(date.getTime()));
					YYinfo.setLinaxishijian(datestr);
				}
			});
		}
		mTimePicker.show();
	}
	
	private void choosePracticeLong() {
		if (mHoursPicker == null) {
			mHoursPicker = new WheelHoursPicker(this, getWindow().getDecorView());
			// The hour options are read from YYinfo only when the picker is created, so a reused
			// picker keeps them.
			mHoursPicker.setData(YYinfo.getMemberAnjiaServerChild().getHours());
			mHoursPicker.setCallback(new WheelHoursPicker.TimePickerCallback() {

				@Override
				public void onTimeSelect(Calendar date, int time) {
					// The date argument is ignored and only the integer is used; for example, 2
					// shows "2小时" and stores "2".
					hours = time;
					tv_liancheshichang.setText(time + "小时");
					YYinfo.setLiancheshichang(time + "");
				}
			});
		}
		mHoursPicker.show();
	}
	
	private void chooseMoniqi() {
		if (mCangPicker == null) {
			mCangPicker = new WheelCangPicker(this, getWindow().getDecorView());
			mCangPicker.setCallback(new WheelCangPicker.TimePickerCallback() {

				@Override
				public void onTimeSelect(Calendar date, int time) {
					moniqiNo = time;
					tv_moniqi.setText(time + " 号舱");
					YYinfo.setMoniqi(time + "");
				}
			});
		}
		mCangPicker.show();
	}

	/**
	 * Only the on-screen texts are tested, time before duration, so one toast names the first
	 * empty field. The whole YYinfo is then put into the intent as a Serializable extra.
	 */
	private void nextStep() {
		if (TextUtils.isEmpty(tv_lianxishijian.getText().toString())) {
			showToast("请选择练习时间");
		} else if (TextUtils.isEmpty(tv_liancheshichang.getText().toString())) {
			showToast("请选择练车时长");
		} else {
			Intent i = new Intent(this, TiJiaoDingDanActivity.class);
			i.putExtra("info", YYinfo);
			startActivity(i);
		}

	}

}
