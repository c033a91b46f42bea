/*
 * Drives the first step of password recovery: the user enters a phone number, requests an SMS
 * verification code and types it in, and the next button forwards phone, code and type "1" to
 * SetNewPasswordActivity. The code request goes through UserDao.sendSms with type "3". Only a
 * success flag of "1" starts the shared 60-second timer, which keeps the request button
 * unclickable until it runs out. init, called from onCreate, binds the views, listeners and timer
 * that both handlers rely on.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名称：FindPwdActivity 找回密码
 */
public class FindPwdActivity extends BaseTitleActivity {

	private EditText et_phone; // 手机号码
	private EditText et_yzm; // 验证码
	private Button bt_yzm; // 获取验证码
	private Button bt_next; // 下一步
	private MyCountDownTimer mt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_pay_password);
		init();
	}

	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_yzm:// 获取验证码
				// Without a network, this branch does nothing and shows no message.
				if (isNetworkAvailable()) {
					if (TextUtils.isEmpty(et_phone.getText().toString())) {
						showToast("请输入手机号");
						return;
					}
					if (!CommonUtil.isRightMobileFormat(et_phone.getText().toString())) {
						showToast("手机格式不正确");
						return;
					}
					getcode();
				}
				break;
			case R.id.bt_next:// 下一步

				// Only the code field is checked here; the phone is passed on exactly as typed,
				// even if no code was ever requested for it.
				if (TextUtils.isEmpty(et_yzm.getText().toString())) {
					showToast("请输入验证码");
					return;
				}
				Intent in = new Intent(FindPwdActivity.this,
						SetNewPasswordActivity.class);
				in.putExtra("type", "1");
				in.putExtra("phone", et_phone.getText().toString());
				in.putExtra("code", et_yzm.getText().toString());
				startActivity(in);

				break;
			default:
				break;
			}
		}
	};

	private void init() {
		setTitleText("找回密码");
		// 60000 ms total with a tick every 1000 ms; onTick divides the remaining time by 1000, so
		// 45500 ms left shows "(45)".
		mt = new MyCountDownTimer(60000, 1000);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_yzm = (EditText) findViewById(R.id.et_yzm);
		bt_yzm = (Button) findViewById(R.id.bt_yzm);
		bt_next = (Button) findViewById(R.id.bt_next);

		bt_yzm.setOnClickListener(click);
		bt_next.setOnClickListener(click);
	}

	/**
	 * 获取验证码
	 */
	private void getcode() {
		String phone = et_phone.getText().toString();
		// The format and network checks repeat those in the click handler, so getcode also guards
		// itself if it is called from elsewhere.
		if (CommonUtil.isRightMobileFormat(phone)) {
			if (isNetworkAvailable()) {
				showLoading();
				Map<String, String> map = new HashMap<String, String>();
				map.put("phone", phone);
				map.put("type", "3");
				UserDao.sendSms(map, new UIHandler<String>() {

					@Override
					public void onSuccess(Result<String> rs) {
						cancelLoading();
						showToast(rs.getMsg());
						// A message is shown either way, but only flag "1" starts the countdown,
						// so a refused send leaves the button usable at once.
						if (rs.getFlag().equals("1")) {
							mt.start();
						}
					}

					@Override
					public void onError(Result<String> rs) {
						cancelLoading();
						showToast(rs.getMsg());
					}
				});
			}
		} else {
			showToast("手机格式错误");
		}
	}

	class MyCountDownTimer extends CountDownTimer {

		/**
		 * @param millisInFuture
		 *            表示以毫秒为单位 倒计时的总数
		 * 
		 *            例如 millisInFuture=1000 表示1秒
		 * 
		 * @param countDownInterval
		 *            表示 间隔 多少毫秒 调用一次 onTick 方法
		 * 
		 *            例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
		 * 
		 */
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The button is disabled again on every tick and becomes clickable only in onFinish.
			bt_yzm.setClickable(false);
			bt_yzm.setText("重新发送(" + millisUntilFinished / 1000 + ")");
		}

		@Override
		public void onFinish() {
			bt_yzm.setText("获取验证码");
			bt_yzm.setClickable(true);
		}

	}
}
