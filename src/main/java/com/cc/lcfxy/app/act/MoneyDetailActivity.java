/*
 * Shows a single billing income and expense record. onCreate inflates the detail layout, and init
 * looks up the six text views for price, type, time, number, remaining amount and remarks and
 * keeps them in fields.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

/**
 * 账单收支详情
 * 
 * 
 */
public class MoneyDetailActivity extends BaseTitleActivity {
	private TextView tv_money_detail_price;
	private TextView tv_money_detail_type;
	private TextView tv_money_detail_time;
	private TextView tv_money_detail_number;
	private TextView tv_money_detail_residual_amount;
	private TextView tv_money_detail_remarks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_money_detail);
		init();
	}

	/**
	 * Must run after setContentLayout, because findViewById searches the inflated layout and finds
	 * nothing before it exists.
	 */
	private void init() {
		tv_money_detail_price = (TextView) findViewById(R.id.tv_money_detail_price);
		tv_money_detail_type = (TextView) findViewById(R.id.tv_money_detail_type);
		tv_money_detail_time = (TextView) findViewById(R.id.tv_money_detail_time);
		tv_money_detail_number = (TextView) findViewById(R.id.tv_money_detail_number);
		tv_money_detail_residual_amount = (TextView) findViewById(R.id.tv_money_detail_residual_amount);
		tv_money_detail_remarks = (TextView) findViewById(R.id.tv_money_detail_remarks);
	}

}
