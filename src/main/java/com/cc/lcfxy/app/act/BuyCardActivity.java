/*
 * Lets a signed-in user buy the practice card passed in the launching intent: it shows the card,
 * keeps a count and total in step with the plus and minus buttons, and lets the user choose
 * physical delivery or a virtual card. Pressing buy creates an order through OrderDao, then
 * requests a charge for that order on the chosen channel, then hands the charge string to the
 * payment screen. Results come back in onActivityResult, keyed by REQUEST_CODE_PAYMENT for payment
 * and 1002 for the delivery address picker, whose result fills mAddress for the next order.
 */
package com.cc.lcfxy.app.act;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.entity.Address;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.cc.lcfxy.app.entity.Parcarcard;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 购卡界面
 */
public class BuyCardActivity extends BaseTitleActivity {
	
	/**
	 * Request code for the payment screen; onActivityResult uses it to tell a payment result apart
	 * from 1002, the address picker.
	 */
	private static final int REQUEST_CODE_PAYMENT = 1;
    /**
     * Channel codes sent as "channel" in the charge request; selectChannel takes one of them each
     * time buy is pressed.
     */
    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final String CHANNEL_UPACP = "upacp"; //银联
    private static final String CHANNEL_BFB = "bfb";    //百度
    private static final String CHANNEL_JDPAY_WAP = "jdpay_wap";   //京东

	/**
	 * Sale amount of one card, read from mData in init.
	 */
	private float price;

	private Address mAddress = null;
	// 卡名
	private TextView tv_card_name = null;
	// 时间
	private TextView tv_card_time = null;
	// 内容
	private TextView tv_card_content = null;
	// 单价
	private TextView tv_price = null;
	// 数量
	private TextView tv_card_count = null;
	// 地址
	private TextView tv_address = null;
	// 卡号
	private TextView tv_card_no = null;
	// 总金额
	private TextView tv_amount = null;
	// 加
	private ImageView iv_add = null;
	// 减
	private ImageView iv_mul = null;
	// 实卡配送
	private RadioButton rb_shika = null;
	// 虚拟卡选取
	private RadioButton rb_xuni = null;

	private RadioGroup recharge_rg = null;

	/**
	 * Card being bought, taken from the "data" serializable extra; init dereferences it with no
	 * check, so the launching intent must carry it.
	 */
	private Parcarcard mData = null;

	// 数量
	private float mCount = 1;

	// 总金额
	private float amount = price;

	private Button btn_buy = null;

	// 购卡方式	1.微信   2.支付宝
	private int buyMode = 2;
	/**
	 * Set from buyMode on each buy click and read later by getCharge, so it must be assigned
	 * before getOrder runs.
	 */
	private String selectChannel = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_buy_card);
		init();
	}

	private void init() {
		setTitleText("练车卡购买");
		mData = (Parcarcard) getIntent().getSerializableExtra("data");

		price = mData.getSaleAmt();
		// Needed because the field initializer of amount ran while price was still 0; with one
		// card the total equals the unit price.
		amount = price;

		tv_card_name = (TextView) findViewById(R.id.tv_card_name);
		tv_card_time = (TextView) findViewById(R.id.tv_card_time);
		tv_card_content = (TextView) findViewById(R.id.tv_card_content);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_card_count = (TextView) findViewById(R.id.tv_card_count);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_card_no = (TextView) findViewById(R.id.tv_card_no);
		tv_amount = (TextView) findViewById(R.id.tv_amount);
		iv_add = (ImageView) findViewById(R.id.iv_add);
		// carTypeName is indexed by the card type, so the type must be a valid index into that
		// array.
		tv_card_name.setText(Parcarcard.carTypeName[mData.getCardType()]);
		tv_card_time.setText(mData.getTotailTime()+"");
		tv_price.setText(CommonUtil.getDisplayPrice(new BigDecimal(mData.getSaleAmt())));
		tv_card_no.setText(mData.getCardNo());
		tv_amount.setText(CommonUtil.getDisplayPrice(new BigDecimal(amount)));

		iv_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The total is recomputed from count times unit price, e.g. a price of 50 with the
				// count raised to 3 gives an amount of 150.
				mCount++;
				tv_card_count.setText(mCount + "");
				amount = mCount * price;
				tv_amount.setText(CommonUtil.getDisplayPrice(new BigDecimal(amount)));
			}
		});

		iv_mul = (ImageView) findViewById(R.id.iv_mul);
		iv_mul.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The count never goes below 1, so a press while it is 1 changes nothing.
				if (mCount > 1) {
					mCount--;
					tv_card_count.setText(mCount + "");
					amount = mCount * price;
					tv_amount.setText(CommonUtil.getDisplayPrice(new BigDecimal(amount)));
				}
			}
		});

		rb_shika = (RadioButton) findViewById(R.id.rb_shika);
		rb_shika.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click checks its own button and unchecks the other, so at most one of
				// real-card delivery and virtual card is checked; getOrder reads rb_xuni to decide
				// whether an address is needed.
				rb_shika.setChecked(true);
				rb_xuni.setChecked(false);
			}
		});

		rb_xuni = (RadioButton) findViewById(R.id.rb_xuni);
		rb_xuni.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rb_xuni.setChecked(true);
				rb_shika.setChecked(false);
			}
		});


		recharge_rg = (RadioGroup) findViewById(R.id.recharge_rg);
		recharge_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the Alipay button changes buyMode, setting it to 2; any other id leaves the
				// current mode as it is.
				switch (checkedId) {
				case R.id.recharge_rg_rb_zhifubao:
					buyMode = 2;
					break;
				default:
					break;
				}
			}
		});

		tv_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(BuyCardActivity.this, AddSendAddressActivity.class);
				// Request code 1002 routes the picked address back through onActivityResult into
				// mAddress.
				startActivityForResult(in, 1002);
			}
		});

		btn_buy = (Button) findViewById(R.id.btn_buy);
		btn_buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When not signed in, dismissing the toast opens the login screen and no order is
				// placed.
				if(!LoginManager.getInstance().isLogin()){
					showToast("尚未登录", new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							Intent in = new Intent(BuyCardActivity.this, com.cc.lcfxy.app.act.LoginActivity.class);
							startActivity(in);
						}
					});
				}else{
					String priceString = String.format("[%s, \\s.]", NumberFormat.getCurrencyInstance(Locale.CHINA).getCurrency().getSymbol(Locale.CHINA));
					String cleanString = (amount + "").replaceAll(priceString, "");

					int buy_amount = Integer.valueOf(new BigDecimal(cleanString).toString()).intValue();

					// Maps buyMode to a channel (1 WeChat, 2 Alipay, 3 UnionPay) before placing
					// the order; any other value places no order.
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
					default:
						break;
					}
				}
			}
		});
	}

	/**
	 * Places an order for the current total; on success it chains to getCharge with the returned
	 * order, leaving the loading indicator up until the charge call ends.
	 */
	private void getOrder() {
		// Returns without ordering when isNetworkAvailable is false.
		if (!isNetworkAvailable()) {
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		Address address ;
		// A virtual card uses an empty Address, so name, phone and code come from its getters and
		// address is sent as an empty string; delivery needs mAddress, otherwise the order stops
		// with a toast.
		if(rb_xuni.isChecked()){
			//不需要收货地址
			address = new Address();
			map.put("address","");
		}else{
			if(mAddress == null){
				showToast("请选择收获地址");
				return;
			}
			address = mAddress;
			// Same text format as shown in tv_address: city, street and detail joined, then name
			// and phone, each separated by two spaces.
			map.put("address",mAddress.getCity() + mAddress.getStreet() + mAddress.getAddress() +"  "+mAddress.getName() + "  "+ mAddress.getPhone());
		}
		map.put("userId", LoginManager.getInstance().getUserInfo().getId());
		// Money is the current total formatted by CommonUtil.getFormatePrice, so it reflects the
		// count chosen with the plus and minus buttons.
		map.put("money",CommonUtil.getFormatePrice(new BigDecimal(amount)));
		map.put("type", "1");
		map.put("name", address.getName());
		map.put("phone", address.getPhone());
		map.put("content", "购卡");
		map.put("code", address.getMail());
		UIHandler<OrderEntity> ui = new UIHandler<OrderEntity>() {
			@Override
			public void onError(Result<OrderEntity> rs) {
				// Loading is hidden here because no charge request follows a failed order.
				cancelLoading();
				showToast(rs.getMsg());
			}

			@Override
			public void onSuccess(Result<OrderEntity> rs) {
				getCharge(rs.getData());
			}
		};
		showLoading();
		OrderDao.getOrder(map, ui);
	}

	/**
	 * Second step of the purchase: asks the server for a charge on the order's number using
	 * selectChannel, and on success hides loading and passes the charge string to startPay.
	 */
	private void getCharge(final OrderEntity order) {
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
    	// Launches this app's own wxapi.WXPayEntryActivity, resolved from the package name, with
    	// the charge under the PaymentActivity.CHARGE extra key; it answers with
    	// REQUEST_CODE_PAYMENT.
    	ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"); 
    	intent.setComponent(componentName); 
    	intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge); 
    	startActivityForResult(intent, REQUEST_CODE_PAYMENT); 
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for every returning request, whatever its code or result.
		btn_buy.setEnabled(true);
		/**
		* 处理返回值
		* "success" - payment succeed
		* "fail"    - payment failed
		* "cancel"  - user canceld
		* "invalid" - payment plugin not installed
		*/
		if(requestCode == REQUEST_CODE_PAYMENT){
			if (resultCode == RESULT_OK) {
                // Reads the pay_result extra; only success closes this screen, after its toast is
                // dismissed, while fail, cancel and invalid just show a message.
                String result = data.getExtras().getString("pay_result");
                // 处理返回值
    			if(result.equals("success")){
    				showToast("支付成功", new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							finish();
						}
					});
    			}else if(result.equals("fail")){
    				showToast("支付失败");
    			}else if(result.equals("cancel")){
    				showToast("支付已取消");
    			}else if (result.equals("invalid")) {
    				showToast("支付控件尚未安装");
    			}
            }
		} else if (requestCode == 1002) {
			if (resultCode == RESULT_OK) {
				// The picker returns an Address under "data"; it is kept for getOrder and shown in
				// the same format as the order's address field.
				mAddress = (Address) data.getSerializableExtra("data");
				tv_address.setText(mAddress.getCity() + mAddress.getStreet() + mAddress.getAddress() +"  "+mAddress.getName() + "  "+ mAddress.getPhone());
			}
		}
	}

	/**
	 * Shows the title with msg1 and msg2 each appended on its own line when non-empty, e.g.
	 * ("Paid", "", "Thanks") shows "Paid\nThanks".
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
