package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Ping++ pay screen (a payment service can't be had). The manifest aliases
 * <package>.wxapi.WXPayEntryActivity to it. It takes no money: it answers "fail" (unpaid) at once,
 * unless a test has set another answer.
 */
public class PaymentActivity extends Activity {

	public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

	private static String answer = "fail";

	/** For tests only. */
	public static void setAnswer(String payResult) {
		answer = payResult;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("pay_result", answer);
		data.putExtra("charge", getIntent().getStringExtra(EXTRA_CHARGE));
		setResult(RESULT_OK, data);
		finish();
	}
}
