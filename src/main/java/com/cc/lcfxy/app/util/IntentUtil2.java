package com.cc.lcfxy.app.util;

import android.content.Context;
import android.content.Intent;

import com.cc.lcfxy.app.act.cc.KemuActivity;
import com.cc.lcfxy.app.act.cc.PayActivity;
import com.cc.lcfxy.app.entity.cc.Order;

/**
 * Second set of launch helpers; two overloads open PayActivity with different extra keys.
 */
public class IntentUtil2 {

	/**
	 * 启动KemuActivity
	 * 
	 * @param context
	 * @param kemu
	 */
	public static void startKemuActivity(Context context, int kemu) {
		Intent in = new Intent(context, KemuActivity.class);
		// The subject number travels under the generic key "data".
		in.putExtra("data", kemu);
		context.startActivity(in);
	}

	/**
	 * 跳转到支付界面
	 * @param context
	 * @param order
	 * @param type
	 */
	public static void toPayActivity(Context context, Order order, int type) {
		Intent intent = new Intent(context, PayActivity.class);
		// putExtra only accepts Order if it is Serializable or Parcelable; whichever it is, the
		// receiver has to read it the same way.
		intent.putExtra("order", order);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
	
	/**
	 * 跳转到支付界面
	 * @param context
	 * @param orderNo
	 * @param orderName
	 * @param price
	 */
	public static void toPayActivity(Context context, String orderNo, String orderName, String price) {
		// This overload does not set "order" or "type", so the pay screen has to handle intents
		// that lack them.
		Intent intent = new Intent(context, PayActivity.class);
		intent.putExtra("orderNo", orderNo);
		intent.putExtra("orderName", orderName);
		intent.putExtra("price", price);
		context.startActivity(intent);
	}
}
