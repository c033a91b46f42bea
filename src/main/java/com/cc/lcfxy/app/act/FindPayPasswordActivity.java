/*
 * Screen for recovering the pay password. One listener dispatches on the clicked view's id: the
 * code button only shows a toast, and the next button opens SetNewPasswordActivity without passing
 * any extras.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;

public class FindPayPasswordActivity extends BaseTitleActivity {

	private EditText et_phone;
	private EditText et_yzm;
	private Button bt_yzm;
	private Button bt_next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_find_pay_password);
		init();
	}

	/**
	 * Shared by both buttons; any other id is ignored.
	 */
	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.bt_yzm:
				showToast("获取验证码");
				break;
			case R.id.bt_next:
				Intent intent = new Intent(FindPayPasswordActivity.this, SetNewPasswordActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	private void init() {
		this.setTitleText("找回支付密码");
		et_phone = (EditText) this.findViewById(R.id.et_phone);
		et_yzm = (EditText) this.findViewById(R.id.et_yzm);
		bt_yzm = (Button) this.findViewById(R.id.bt_yzm);
		bt_next = (Button) this.findViewById(R.id.bt_next);

		bt_yzm.setOnClickListener(click);
		bt_next.setOnClickListener(click);
	}
}
