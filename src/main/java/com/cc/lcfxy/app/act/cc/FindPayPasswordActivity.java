/*
 * Shows the pay-password recovery form, with a phone field, a code field and two buttons that
 * share one click listener. The code button only shows a toast. The next button opens
 * SetNewPasswordActivity without reading either field.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;

/**
 * 类名称：FindPayPasswordActivity 找回支付密码
 */
public class FindPayPasswordActivity extends BaseTitleActivity {

	private EditText et_phone; // 手机号码
	private EditText et_yzm; // 验证码
	private Button bt_yzm; // 获取验证码
	private Button bt_next; // 下一步

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_pay_password);
		init();
	}

	/**
	 * Dispatches on the clicked view's id, so both buttons can register this single listener.
	 */
	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_yzm:
				showToast("获取验证码");
				break;
			case R.id.bt_next:
				Intent intent = new Intent(FindPayPasswordActivity.this,
						SetNewPasswordActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};
	
	private void init()
	{
		// init must run after setContentLayout, since findViewById searches the layout that call
		// installs.
		setTitleText("找回支付密码");
		et_phone=(EditText)findViewById(R.id.et_phone);
		et_yzm=(EditText)findViewById(R.id.et_yzm);
		bt_yzm=(Button)findViewById(R.id.bt_yzm);
		bt_next=(Button)findViewById(R.id.bt_next);
		
		bt_yzm.setOnClickListener(click);
		bt_next.setOnClickListener(click);
	}
}
