/*
 * Recharge screen with an amount label, a group of payment options and a next button; onCreate
 * sets the layout before init looks up the views, since findViewById needs the inflated layout.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

public class CCRechargeActivity extends BaseTitleActivity {
	private TextView tv_recharge_money = null;
	private RadioGroup recharge_rg = null;
	private Button btn_recharge_next = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_cc_recharge);
		init();
	}


	/**
	 * Binds the three views; recharge_rg is kept so the next button's handler can read the checked
	 * option.
	 */
	private void init() {
		tv_recharge_money = (TextView) findViewById(R.id.tv_recharge_money);
		recharge_rg = (RadioGroup) findViewById(R.id.recharge_rg);
		btn_recharge_next = (Button) findViewById(R.id.btn_recharge_next);
		btn_recharge_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int id = recharge_rg.getCheckedRadioButtonId();
				switch (id) {
				default:
					return;
				}
			}
		});
	}
}
