/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code,
 * then types the code and moves on to the new-password screen. The click listener checks input and
 * calls getcode, which sends the phone with type "3" through UserDao.sendSms. A success flag of
 * "1" starts a 60-second timer that blocks and relabels the code button until it ends.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class FindPwdActivity extends BaseTitleActivity {

	private EditText et_phone;
	private EditText et_yzm;
	private Button bt_yzm;
	private Button bt_next;
	/**
	 * Built once in init, so each successful send reuses this same timer.
	 */
	private MyCountDownTimer mt;

	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.bt_yzm:
				// Input is checked only when the network check passes.
				if (isNetworkAvailable()) {
					if (TextUtils.isEmpty(et_phone.getText().toString())) {
						showToast("请输入手机号");
					} else if (CommonUtil.isRightMobileFormat(et_phone.getText().toString()) == false) {
						showToast("手机格式不正确");
					} else {
						getcode();

					}
				}
				break;
			case R.id.bt_next:
				if (TextUtils.isEmpty(et_yzm.getText().toString())) {
					showToast("请输入验证码");
				} else {
					// Only the code's emptiness is checked here; the phone goes on exactly as
					// typed, with type "1".
					Intent in = new Intent(FindPwdActivity.this, SetNewPasswordActivity.class);
					in.putExtra("type", "1");
					in.putExtra("phone", et_phone.getText().toString());
					in.putExtra("code", et_yzm.getText().toString());
					startActivity(in);
				}

				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_find_pay_password);
		init();
	}

	private void init() {
		this.setTitleText("找回密码");
		// 60000 ms with 1000 ms ticks; the label uses integer division, so 59500 ms left shows
		// "(59)".
		mt = new MyCountDownTimer(60000, 1000);
		et_phone = (EditText) this.findViewById(R.id.et_phone);
		et_yzm = (EditText) this.findViewById(R.id.et_yzm);
		bt_yzm = (Button) this.findViewById(R.id.bt_yzm);
		bt_next = (Button) this.findViewById(R.id.bt_next);

		bt_yzm.setOnClickListener(click);
		bt_next.setOnClickListener(click);
	}

	private void getcode() {
		String phone = et_phone.getText().toString();
		// The format is checked again here even though the listener already checked it.
		if (CommonUtil.isRightMobileFormat(phone)) {
			if (isNetworkAvailable()) {

				Map<String, String> map = new HashMap<String, String>();
				map.put("phone", phone);
				map.put("type", "3");

				showLoading();
				UserDao.sendSms(map, new UIHandler<String>() {

					@Override
					public void onSuccess(Result<String> rs) {
						cancelLoading();
						showToast(rs.getMsg());
						// Only flag "1" starts the countdown; any other flag shows the server
						// message and leaves the button usable.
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

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The button is blocked on each tick and unblocked only in onFinish.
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
