/*
 * Shows an order number and price taken from the launching intent and lets the user pick one of
 * three payment channels. Tapping a channel label stores its code in selectChannel and then calls
 * getCharge. getCharge posts the user id, order number, channel and order name to the server. The
 * returned charge string goes to startPay, which launches a payment screen for a result.
 * onActivityResult reads the pay_result extra and shows a matching message. The screen closes only
 * after the success message is dismissed.
 */
package com.cc.lcfxy.app.act.cc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseTitleActivity implements View.OnClickListener{

    private OrderEntity order;
	private TextView tv_paycard_danhao,tv_paycard_jine,tv_paycard_zhifubao,tv_paycard_weixin,tv_paycard_yinlian;

	/**
	 * orderNo, orderName and price are filled from intent extras in initData and reused by every
	 * later request; a missing extra leaves the field null.
	 */
	private String orderNo;
	private String orderName;
	private String price;
	private int type;
	/**
	 * Channel codes sent as the channel parameter; onClick only ever assigns the wx, alipay and
	 * upacp values.
	 */
	private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final String CHANNEL_UPACP = "upacp";
    private static final String CHANNEL_BFB = "bfb";
    private static final String CHANNEL_JDPAY_WAP = "jdpay_wap";
    /**
     * Filled only by getOrder's success callback with the order entity the server returns.
     */
    public OrderEntity mOrder;
	
	/**
	 * Stays null until a channel label is tapped; onClick sets it just before getCharge reads it,
	 * so a request always carries the latest choice.
	 */
	private String selectChannel = null;//选择支付方式
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText("选择支付方式");
		setContentLayout(R.layout.activity_paycard);
		// initUI must run before initData, which writes to the views it finds and attaches
		// listeners to them.
		initUI();
		initData();
	}
    private void initUI(){
        tv_paycard_danhao = (TextView) findViewById(R.id.tv_paycard_danhao);
        tv_paycard_jine = (TextView) findViewById(R.id.tv_paycard_jine);
        tv_paycard_zhifubao = (TextView) findViewById(R.id.tv_paycard_zhifubao);
        tv_paycard_weixin = (TextView) findViewById(R.id.tv_paycard_weixin);
        tv_paycard_yinlian = (TextView) findViewById(R.id.tv_paycard_yinlian);
    }
    private void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        orderName = getIntent().getStringExtra("orderName");
        price = getIntent().getStringExtra("price");
        tv_paycard_danhao.setText(orderNo);
        tv_paycard_jine.setText(price);
        type = getIntent().getIntExtra("type", 0);
        tv_paycard_zhifubao.setOnClickListener(this);
        tv_paycard_weixin.setOnClickListener(this);
        tv_paycard_yinlian.setOnClickListener(this);
    }


    /**
     * Builds a create-order request. The float price goes through new BigDecimal(float), which
     * keeps the float's exact binary value: 0.1f becomes 0.100000001490116119384765625. The text
     * actually sent therefore depends on how CommonUtil.getFormatePrice rounds it.
     */
    private void getOrder(float price) {
        // With no network the method returns silently, without showing a loading indicator.
        if(isNetworkAvailable()){
            Map<String, String> map = new HashMap<>();
            map.put("address", "");
            map.put("userId", LoginManager.getInstance().getUserInfo().getId());
            map.put("money", CommonUtil.getFormatePrice(new BigDecimal(price)));
            map.put("type", "1");
            map.put("name", orderName);
            map.put("phone", LoginManager.getInstance().getUserInfo().getPhone());
            map.put("content", orderName);
            map.put("code", orderNo);
            UIHandler<OrderEntity> ui = new UIHandler<OrderEntity>() {
                @Override
                public void onError(Result<OrderEntity> rs) {
                    cancelLoading();
                    showToast(rs.getMsg());
                }

                @Override
                public void onSuccess(Result<OrderEntity> rs) {
                    cancelLoading();
                    mOrder = rs.getData();
                    // Replaces the displayed order number with the one the server assigned.
                    tv_paycard_danhao.setText(rs.getData().getOrderNo());
                }
            };
            // Loading is shown just before the call, so each callback's cancelLoading has a
            // matching show.
            showLoading();
            OrderDao.getOrder(map, ui);
        }    
    }
	@Override
	public void onClick(View v) {
		// Views other than the three channel labels fall to default and are ignored.
		switch (v.getId()) {
		case R.id.tv_paycard_zhifubao://支付宝
			selectChannel = CHANNEL_ALIPAY;
			getCharge();
			break;
		case R.id.tv_paycard_weixin://微信
			selectChannel = CHANNEL_WECHAT;
			getCharge();
			break;
		case R.id.tv_paycard_yinlian://银联
			selectChannel = CHANNEL_UPACP;
			getCharge();
			break;
		default:
			break;
		}
		
	}
	/**
	 * Passed to startActivityForResult and matched in onActivityResult, which ignores any result
	 * that carries another request code.
	 */
	private static final int REQUEST_CODE_PAYMENT = 1;
    /**
     * 获取charge并调起ping++支付
     */
    private void getCharge(){
        // As in getOrder, nothing happens and no loading is shown when the network is unavailable.
        if(isNetworkAvailable()){
            showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("userId", LoginManager.getInstance().getUserInfo().getId());
            map.put("orderNo", orderNo);
            map.put("channel", selectChannel);
            map.put("subject", orderName);
            map.put("body", orderName);
            UIHandler<String> ui = new UIHandler<String>() {
                @Override
                public void onError(Result<String> rs) {
                    cancelLoading();
                    showToast(rs.getMsg());
                }

                @Override
                public void onSuccess(Result<String> rs) {
                    cancelLoading();
                    // The charge string from the server is handed on unchanged; startPay does not
                    // parse it.
                    startPay(rs.getData());
                }
            };
            OrderDao.getCharge(map, ui);
        }
    }
    private void startPay(String charge){
        Intent intent = new Intent();
        String packageName = getPackageName();
        // The target class name is built from the running package name. For package com.x the
        // target becomes com.x.wxapi.WXPayEntryActivity, so that class must exist under whatever
        // package the app runs as.
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        // The launched activity reads the charge under this exact extra key.
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
    /**
     * onActivityResult 获得支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (requestCode == REQUEST_CODE_PAYMENT) {
            // Any result code other than RESULT_OK, such as backing out of the payment screen,
            // produces no message.
            if (resultCode == Activity.RESULT_OK) {
                // pay_result is compared against four known values; any other string shows
                // nothing.
                String result = data.getExtras().getString("pay_result");
                 if (result.equals("success")) {
                     // finish runs only when the success message is cancelled, so the user sees it
                     // before the screen closes.
                     showToast("支付成功",new DialogInterface.OnCancelListener() {
                         @Override
                         public void onCancel(DialogInterface dialog) {
                             finish();
                         }
                     });
                 } else if (result.equals("fail")) {
                     showToast("支付失败，请使用其他支付方式支付");
                 } else if (result.equals("cancel")) {
                     showToast("支付已取消");
                 } else if (result.equals("invalid")) {
                     showToast("支付控件尚未安装");
                 }

            }
        }

    }
}
