/*
 * Confirms that a card was activated; its single button just closes the screen, returning to
 * whatever lies beneath it.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cc.lcfxy.app.R;

/**
 * 卡激活成功界面
 */
public class CardActivationSuccessActivity extends BaseTitleActivity {
	private Button btn_activation_success;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_card_activation_success);
		init();
	}

	private void init() {
		setTitleText("卡激活");
		// Clicking the button finishes without setting any result.
		btn_activation_success = (Button) findViewById(R.id.btn_activation_success);
		btn_activation_success.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				finish();
			}
		});
	}
}
