/*
 * Shows the details of one appointment. onCreate installs the detail layout, and init then sets
 * the title and binds nine text views (title, phone, date, time slot, hours, state, cancel and two
 * content blocks) to fields.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

/**
 * 预约详情
 * 
 */
public class MyReservationDetailActivity extends BaseTitleActivity {

	private TextView tv_reservation_detail_title;// 标题
	private TextView tv_reservation_detail_phone;// 联系电话
	private TextView tv_my_reservation_detail_date;// 预约日期
	private TextView tv_my_reservation_detail_time;// 预约时段
	private TextView tv_my_reservation_detail_hour;// 时间数值
	private TextView tv_reservation_detail_state;// 预约状态
	private TextView tv_reservation_detail_cancel;// 取消预约
	private TextView tv_reservation_detail_content1;// 车辆信息
	private TextView tv_reservation_detail_content2;// 教练信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_reserrvation_detail);
		// Must follow setContentLayout, because the lookups in init search the layout that call
		// installs.
		init();
	}

	/**
	 * 初始化一些控件
	 */
	private void init() {
		setTitleText("预约详情");
		// Each id must exist in activity_my_reserrvation_detail; otherwise the field stays null.
		tv_reservation_detail_title = (TextView) findViewById(R.id.tv_reservation_detail_title);
		tv_reservation_detail_phone = (TextView) findViewById(R.id.tv_reservation_detail_phone);
		tv_my_reservation_detail_date = (TextView) findViewById(R.id.tv_my_reservation_detail_date);
		tv_my_reservation_detail_time = (TextView) findViewById(R.id.tv_my_reservation_detail_time);
		tv_my_reservation_detail_hour = (TextView) findViewById(R.id.tv_my_reservation_detail_hour);
		tv_reservation_detail_state = (TextView) findViewById(R.id.tv_reservation_detail_state);
		// The cancel entry is bound as a plain TextView, and no listener is attached to it in this
		// class.
		tv_reservation_detail_cancel = (TextView) findViewById(R.id.tv_reservation_detail_cancel);
		tv_reservation_detail_content1 = (TextView) findViewById(R.id.tv_reservation_detail_content1);
		tv_reservation_detail_content2 = (TextView) findViewById(R.id.tv_reservation_detail_content2);
	}

}
