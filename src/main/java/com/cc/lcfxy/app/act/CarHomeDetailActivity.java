/*
 * Shows the practice room detail screen: onCreate sets its layout and init only sets the title.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;

import com.cc.lcfxy.app.R;

/**
 * 练车房详情页
 */
public class CarHomeDetailActivity extends BaseTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_car_home_detail);
		init();
	}

	private void init() {
		setTitleText("练车房详情");
	}

}
