/*
 * Gives every screen shared behaviour: it registers with the activity manager when created and
 * unregisters when destroyed, shows short messages as a toast or as a self-closing dialog, keeps
 * one reusable loading dialog, and reports whether a connected network exists. onDestroy dismisses
 * the loading dialog before it unregisters, so a subclass that leaves the dialog showing still has
 * it removed from a window that is going away.
 */
package com.cc.lcfxy.app.act;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cc.lcfxy.app.app.ActivityManager;

/**
 * Base of every screen: registers with ActivityManager, shows toasts and the loading indicator,
 * and checks the network.
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * How long the dialog form of showToast stays up before it closes itself, in milliseconds.
	 */
	private static final long TOAST_TIME = 1500;

	private Dialog mLoading = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().onActivityCreate(this);
	}

	@Override
	protected void onDestroy() {
		cancelLoading();
		ActivityManager.getInstance().onActivityDestroy(this);
		super.onDestroy();
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the message in a small dialog; the listener fires when it goes, by itself or by the user.
	 */
	public void showToast(String msg, DialogInterface.OnCancelListener listener) {
		final Dialog dialog = new Dialog(this);
		TextView tv = new TextView(this);
		tv.setText(msg);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(40, 30, 40, 30);
		dialog.setContentView(tv);
		dialog.setOnCancelListener(listener);
		dialog.show();
		// Cancel, not dismiss, so the cancel listener also runs when the dialog times out; the
		// isShowing check skips a dialog the user has already closed.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (dialog.isShowing()) {
					dialog.cancel();
				}
			}
		}, TOAST_TIME);
	}

	public void showLoading() {
		// Built once and then reused. A touch outside does not close it, but the dialog is still
		// cancelable by default.
		if (mLoading == null) {
			mLoading = new Dialog(this);
			mLoading.setContentView(new ProgressBar(this));
			mLoading.setCanceledOnTouchOutside(false);
		}
		// Showing a dialog on an activity that is finishing can fail for lack of a valid window,
		// so the call is skipped then.
		if (!isFinishing()) {
			mLoading.show();
		}
	}

	public void cancelLoading() {
		if (mLoading != null && mLoading.isShowing()) {
			mLoading.dismiss();
		}
	}

	public boolean isNetworkAvailable() {
		boolean available = isNetworkAvailableNoToast();
		if (!available) {
			showToast("网络不可用，请检查网络设置");
		}
		return available;
	}

	public boolean isNetworkAvailableNoToast() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and no active network both count as unavailable.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
