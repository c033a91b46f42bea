/*
 * Sells one course. The CourseEntity passed as the "data" extra fills the title, hours, content
 * and price, and the buy button starts a two-step server flow. When the user is logged in,
 * getOrder posts an order through OrderDao, its success hands the OrderEntity to getCharge, which
 * requests a charge string for the selected channel, and startPay launches the app's
 * wxapi.WXPayEntryActivity with that charge. onActivityResult turns the returned "pay_result" into
 * a toast and finishes the screen after a success. The loading indicator stays up from getOrder
 * until getCharge succeeds or either request fails.
 */
package com.cc.lcfxy.app.act;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.entity.CourseEntity;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CourseRechargeActivity extends BaseTitleActivity {

	/**
	 * Ties the launch in startPay to the check in onActivityResult; any other request code is
	 * ignored there.
	 */
	private static final int REQUEST_CODE_PAYMENT = 1;
	private static final String CHANNEL_ALIPAY = "alipay";
	private static final String CHANNEL_WECHAT = "wx";
	private static final String CHANNEL_UPACP = "upacp";
	private static final String CHANNEL_BFB = "bfb";
	private static final String CHANNEL_JDPAY_WAP = "jdpay_wap";
	/**
	 * Maps to a channel in the buy handler: 1 is wx, 2 is alipay, 3 is upacp. It starts at 2, and
	 * the radio listener only ever sets it to 2, for the Alipay button.
	 */
	private int buyMode = 2;
	private String selectChannel = CHANNEL_ALIPAY;
	private TextView tv_amount;
	private Button btn_buy;
	private RadioGroup recharge_rg;
	private CourseEntity mData = null;

	private TextView tv_appoinr_other_title;
	private TextView tv_appoinr_other_hours;
	private TextView tv_appoinr_other_content;
	private TextView tv_appoinr_other_money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_buy_course);
		init();
	}

	private void init() {
		// The launching intent must carry a CourseEntity under "data"; the end of init reads its
		// fields straight away.
		mData = (CourseEntity) getIntent().getSerializableExtra("data");
		tv_amount = (TextView) findViewById(R.id.tv_amount);
		recharge_rg = (RadioGroup) findViewById(R.id.recharge_rg);
		recharge_rg
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup radioGroup, int i) {
						switch (i) {
						case R.id.recharge_rg_rb_zhifubao:
							buyMode = 2;
							break;
						}
					}
				});
		btn_buy = (Button) findViewById(R.id.btn_buy);

		tv_appoinr_other_title = (TextView) findViewById(R.id.tv_appoinr_other_title);
		tv_appoinr_other_hours = (TextView) findViewById(R.id.tv_appoinr_other_hours);
		tv_appoinr_other_content = (TextView) findViewById(R.id.tv_appoinr_other_content);
		tv_appoinr_other_money = (TextView) findViewById(R.id.tv_appoinr_other_money);
		btn_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!LoginManager.getInstance().isLogin()) {
					// The login screen opens only when this toast is cancelled, not as soon as it
					// appears.
					showToast("尚未登录", new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							Intent in = new Intent(CourseRechargeActivity.this,
									com.cc.lcfxy.app.act.LoginActivity.class);
							startActivity(in);
						}
					});
				} else {
					// Builds a regex character class of the China currency symbol, comma,
					// whitespace and dot, and removes those characters from the amount text; for
					// example, "¥1,200" becomes "1200".
					String replaceable = String.format("[%s, \\s.]",
							NumberFormat.getCurrencyInstance(Locale.CHINA)
									.getCurrency()
									.getSymbol(Locale.CHINA));
					String cleanString = (mData.getMeny() + "")
							.replaceAll(replaceable, "");
					// Parses the cleaned amount; throws if it is not a valid integer
					Integer.valueOf(new BigDecimal(cleanString).toString()).intValue();
					// Each case stores its channel in selectChannel before calling getOrder,
					// because getCharge reads that field later.
					switch (buyMode) {
					case 1:
						selectChannel = CHANNEL_WECHAT;
						getOrder();
						break;
					case 2:
						selectChannel = CHANNEL_ALIPAY;
						getOrder();
						break;
					case 3:
						selectChannel = CHANNEL_UPACP;
						getOrder();
						break;
					}
				}
			}
		});
		tv_appoinr_other_title.setText(mData.getName());
		tv_appoinr_other_hours.setText(mData.getHours() + "学时");
		tv_appoinr_other_content.setText(mData.getContent());
		tv_appoinr_other_money.setText(mData.getMeny() + "");
		tv_amount.setText("￥" + mData.getMeny() + "元");
	}

	// Creates the order, then requests the payment charge for it
	private void getOrder() {
		// With no network nothing happens: no loading indicator and no message.
		if (isNetworkAvailable()) {
			showLoading();
			Map<String, String> map = new HashMap<String, String>();
			// Reads the logged-in user's id; the buy handler checks isLogin before calling this
			// method.
			map.put("userId", LoginManager.getInstance().getUserInfo().getId());
			map.put("money", mData.getMeny() + "");
			map.put("type", "2");
			map.put("name", "dfdf");
			map.put("phone", "1222222222");
			map.put("content", "dfdsf");
			map.put("code", "10010");
			map.put("address", "dsffdfsdfsf");
			UIHandler<OrderEntity> ui = new UIHandler<OrderEntity>() {

				@Override
				public void onError(Result<OrderEntity> rs) {
					cancelLoading();
					showToast(rs.getMsg());
				}

				@Override
				public void onSuccess(Result<OrderEntity> rs) {
					// Loading is not cancelled here, so the indicator stays visible through the
					// charge request.
					getCharge(rs.getData());
				}
			};
			OrderDao.getOrder(map, ui);
		}
	}

	private void getCharge(OrderEntity order) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderNo", order.getOrderNo());
		map.put("channel", selectChannel);
		map.put("subject", "购卡");
		map.put("body", order.getContent());
		UIHandler<String> ui = new UIHandler<String>() {

			@Override
			public void onError(Result<String> rs) {
				cancelLoading();
				showToast(rs.getMsg());
			}

			@Override
			public void onSuccess(Result<String> rs) {
				cancelLoading();
				startPay(rs.getData());
			}
		};
		OrderDao.getCharge(map, ui);
	}

	private void startPay(String charge) {
		Intent intent = new Intent();
		String packageName = getPackageName();
		// The component name is built from this app's own package, so the payment activity has to
		// be declared in this app under its wxapi subpackage.
		ComponentName componentName = new ComponentName(packageName,
				packageName + ".wxapi.WXPayEntryActivity");
		intent.setComponent(componentName);
		intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE",
				charge);
		startActivityForResult(intent, REQUEST_CODE_PAYMENT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Runs for every returned result, whatever the request code, so the button is usable again
		// after any payment attempt.
		btn_buy.setEnabled(true);
		// 支付页面返回处理
		if (requestCode == REQUEST_CODE_PAYMENT) {
			if (resultCode == RESULT_OK) {
				String result = data.getExtras().getString("pay_result");
				/* 处理返回值
				 * "success" - payment succeed
				 * "fail"    - payment failed
				 * "cancel"  - user canceled
				 * "invalid" - payment plugin not installed
				 */
				if (result.equals("success")) {
					// Only success finishes the screen, once the toast is cancelled; fail, cancel
					// and invalid leave it open so the user can buy again, and any other value
					// shows nothing.
					showToast("支付成功", new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							finish();
						}
					});
				} else if (result.equals("fail")) {
					showToast("支付失败");
				} else if (result.equals("cancel")) {
					showToast("支付已取消");
				} else if (result.equals("invalid")) {
					showToast("支付控件尚未安装");
				}
			}
		}
	}

	/**
	 * Joins the title with each message that is neither null nor empty, one per line; for example,
	 * ("A", "", "B") shows "A\nB".
	 */
	public void showMsg(String title, String msg1, String msg2) {
		String str = title;
		if (null != msg1 && msg1.length() != 0) {
			str += "\n" + msg1;
		}
		if (null != msg2 && msg2.length() != 0) {
			str += "\n" + msg2;
		}
		showToast(str);
	}
}
