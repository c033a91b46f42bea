/*
 * Static helpers that each build an explicit Intent for one screen, attach any arguments as extras
 * under string keys, and start it from the given context. Nothing is kept between calls. The extra
 * keys written here must match the keys each target activity reads, so renaming a key means
 * changing the receiving screen too. Methods typed with BaseActivity can only be called from
 * activities of that type, while those typed with Context accept any context.
 */
package com.cc.lcfxy.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cc.lcfxy.app.act.AllOrderActivity;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.act.CCRechargeActivity;
import com.cc.lcfxy.app.act.CardActivationActivity;
import com.cc.lcfxy.app.act.CardActivationSuccessActivity;
import com.cc.lcfxy.app.act.CardPackageActivity;
import com.cc.lcfxy.app.act.CollectionActivity;
import com.cc.lcfxy.app.act.LianjuCardActivity;
import com.cc.lcfxy.app.act.LianjuCardDetailActivity;
import com.cc.lcfxy.app.act.MoneyDetailActivity;
import com.cc.lcfxy.app.act.MyApplicationActivity;
import com.cc.lcfxy.app.act.MyReservationActivity;
import com.cc.lcfxy.app.act.MyReservationDetailActivity;
import com.cc.lcfxy.app.act.SubjectWebDetailActivity;
import com.cc.lcfxy.app.act.VideoDownLoadExamActivity;
import com.cc.lcfxy.app.act.VideoDownLoadListActivity;
import com.cc.lcfxy.app.act.VideoDownLoadTypeActivity;
import com.cc.lcfxy.app.act.VideoListActivity;
import com.cc.lcfxy.app.act.WebVideoActivity;
import com.cc.lcfxy.app.act.YuyueActivity;
import com.cc.lcfxy.app.act.LoginActivity;
import com.cc.lcfxy.app.act.cc.KemuActivity;
import com.cc.lcfxy.app.act.cc.PayActivity;
import com.cc.lcfxy.app.act.cc.TuYouWebDetailActivity;
import com.cc.lcfxy.app.entity.cc.Order;

public class IntentUtil {
	/**
	 * @description 通过vedioId启动视频
	 * @param context
	 * @param vId
	 * @param title
	 */
	public static void startWebVideoActivityByVideoId(BaseActivity context,
			String vId, String title) {

		// WebVideoActivity is given the same "url" and "title" keys that startWebViewActivity
		// gives SubjectWebDetailActivity.
		Intent intent = new Intent(context, WebVideoActivity.class);
		// The id is appended as the vid query value without URL-encoding, so it is expected to
		// contain only characters that are legal in a URL.
		intent.putExtra("url", "http://www.video-site.example/pages/appajsp.jsp?vid=" + vId);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/**
	 * @description 根据url启动网页界面
	 * @param context
	 * @param url
	 * @param title
	 */
	public static void startWebViewActivity(Context context, String url,
			String title) {
		Intent intent = new Intent(context, SubjectWebDetailActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/**
	 * @description 启动途游页面
	 * 
	 * @param context
	 * @param url
	 * @param title
	 * @param id
	 */
	public static void startTuYouWebViewActivity(Context context, String url,
			String title, int id) {
		Intent intent = new Intent(context, TuYouWebDetailActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		// The id goes in as an int extra, so the receiver must read it with getIntExtra under the
		// key "id".
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	/**
	 * 启动我的预约
	 * 
	 * @param context
	 */
	public static void startMyAppoinr(final BaseActivity context) {

		// This opens MyApplicationActivity, which is a different screen from the
		// MyReservationActivity that startMyReservation opens.
		Intent intent = new Intent(context, MyApplicationActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动登陆页面
	 * 
	 * @param context
	 */
	public static void startLogin(final BaseActivity context) {
		// The login screen is not opened directly. It is started only inside the cancel listener
		// handed to showToast, so the jump happens only if showToast invokes that listener.
		context.showToast("请先登录", new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				// The context is declared final so this anonymous listener can capture it and
				// start the activity later.
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * 启动我的预约
	 * 
	 * @param context
	 */
	public static void startMyReservation(BaseActivity context) {
		Intent intent = new Intent(context, MyReservationActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动收藏
	 * 
	 * @param context
	 */
	public static void startcollection(BaseActivity context) {
		Intent intent = new Intent(context, CollectionActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动我的预约详情
	 * 
	 * @param context
	 */
	public static void startMyReservationDetail(BaseActivity context) {
		// No extras are attached, so the detail screen receives no reservation identifier from
		// this helper.
		Intent intent = new Intent(context, MyReservationDetailActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动卡包
	 * 
	 * @param context
	 */
	public static void startCradPackage(BaseActivity context) {
		Intent intent = new Intent(context, CardPackageActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动充值
	 * 
	 * @param context
	 */
	public static void startRecharge(BaseActivity context) {
		Intent intent = new Intent(context, CCRechargeActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动练车卡
	 * 
	 * @param context
	 */
	public static void startLianjuCard(BaseActivity context) {
		Intent intent = new Intent(context, LianjuCardActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动练车卡详情
	 * 
	 * @param context
	 */
	public static void startLianjuCardDetail(BaseActivity context, String cardNo) {
		Intent intent = new Intent(context, LianjuCardDetailActivity.class);
		// The card number is the only argument and is stored under "cardNo".
		intent.putExtra("cardNo", cardNo);
		context.startActivity(intent);
	}

	/**
	 * 启动充值记录
	 * 
	 * @param context
	 */
	public static void startMoneyDetailDetail(BaseActivity context) {
		// This opens the money detail screen with no extras.
		Intent intent = new Intent(context, MoneyDetailActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * 启动全部订单
	 * 
	 * @param context
	 */
	public static void startAllOrder(BaseActivity context) {
		Intent intent = new Intent(context, AllOrderActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动卡激活
	 * 
	 * @param context
	 */
	public static void startCardActivation(BaseActivity context) {
		Intent intent = new Intent(context, CardActivationActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动卡激活成功
	 * 
	 * @param context
	 */
	public static void startCardActivationSuccess(BaseActivity context) {
		Intent intent = new Intent(context,
				CardActivationSuccessActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动视频
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            标题
	 * @param videoType
	 *            视频类型
	 * @param belongType
	 *            视频所属科目
	 * @param type
	 *            类型
	 */
	public static void startVideoListActivity(Context context, String title,
			String videoType, String belongType, String type) {
		// These four extras use the same keys and types as startVideoDownloadListActivity. Only
		// the target activity differs.
		Intent in = new Intent(context, VideoListActivity.class);
		in.putExtra("videoType", videoType);
		in.putExtra("belongType", belongType);
		in.putExtra("type", type);
		in.putExtra("title", title);
		context.startActivity(in);
	}
	
	/**
	 * 下载视频
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            标题
	 * @param videoType
	 *            视频类型
	 * @param belongType
	 *            视频所属科目
	 * @param type
	 *            类型
	 */
	public static void startVideoDownloadListActivity(Context context, String title,
			String videoType, String belongType, String type) {
		// The keys match startVideoListActivity exactly, so both list screens can share the code
		// that reads them.
		Intent in = new Intent(context, VideoDownLoadListActivity.class);
		in.putExtra("videoType", videoType);
		in.putExtra("belongType", belongType);
		in.putExtra("type", type);
		in.putExtra("title", title);
		context.startActivity(in);
	}


	
	/**
	 * 启动视频选择
	 * 
	 * @param context
	 * 
	 */
	public static void startVideoType(BaseActivity context) {
		Intent intent = new Intent(context, VideoDownLoadTypeActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * 下载视频选择考题
	 * 
	 * @param context
	 * 
	 */
	public static void startVideoTypeExam(BaseActivity context) {
		Intent intent = new Intent(context, VideoDownLoadExamActivity.class);
		context.startActivity(intent);
	}
	
	
	/**
	 * 预约驾校
	 * @param context
	 * @param type
	 * @param name
	 * @param address
	 */
	public static void startYuYueActivity(BaseActivity context, int type, String name, String address) {
		Intent in = new Intent(context, YuyueActivity.class);
		// The type is stored as an int, while name and address are strings.
		in.putExtra("type", type);
		in.putExtra("name", name);
		in.putExtra("address", address);
		context.startActivity(in);
	}

	/**
	 * 启动KemuActivity
	 * 
	 * @param context
	 * @param kemu
	 */
	public static void startKemuActivity(Context context, int kemu) {
		Intent in = new Intent(context, KemuActivity.class);
		// The subject number is passed under the generic key "data" as an int.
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
		// putExtra has no overload for arbitrary objects, so Order must be Serializable or
		// Parcelable for this line to compile.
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
		// This overload sets none of the extras of the other one, so PayActivity receives either
		// order and type, or orderNo, orderName and price.
		Intent intent = new Intent(context, PayActivity.class);
		intent.putExtra("orderNo", orderNo);
		intent.putExtra("orderName", orderName);
		// The price travels as a String rather than a number.
		intent.putExtra("price", price);
		context.startActivity(intent);
	}
}
