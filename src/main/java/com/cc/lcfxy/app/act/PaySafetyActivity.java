/*
 * Payment security menu: two rows share one click listener, and tapping the rl_wangji row opens
 * FindPayPasswordActivity.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.cc.FindPayPasswordActivity;

/**
 * 支付安全
 *
 */
public class PaySafetyActivity extends BaseTitleActivity {

	private RelativeLayout  rl_update, rl_wangji;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_pay_anquan);
		init();
	}

	private void init() {
		setTitleText("支付安全");
		rl_update = (RelativeLayout) findViewById(R.id.rl_update);
		rl_wangji = (RelativeLayout) findViewById(R.id.rl_wangji);
		rl_update.setOnClickListener(click);
		rl_wangji.setOnClickListener(click);
	}

	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// Dispatch is by the clicked view's id, which lets a single listener instance serve
			// both rows registered in init.
			switch (arg0.getId()) {
			case R.id.rl_wangji:
				Intent intent = new Intent(PaySafetyActivity.this,
						FindPayPasswordActivity.class);
				startActivity(intent);
				break;

			}
		}
	};

}
