/*
 * Holds a login gate that sends a logged-out user to the login screen, and two formatters that
 * turn millisecond times into date text in the device's time zone.
 */
package com.cc.lcfxy.app.util;

import android.annotation.SuppressLint;

import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.app.LoginManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具
 */
public class CommonUtil {

	/**
	 * 是否已登录；未登录时提示并打开登录页
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isLogin(BaseActivity context) {
		if (LoginManager.getInstance().isLogin()) {
			return true;
		}
		// The login page is already opening when false is returned, so callers only need to stop
		// their own action.
		IntentUtil.startLogin(context);
		return false;
	}

	/**
	 * 时间，如 2015-06-12 09:30
	 * 
	 * @param time 毫秒
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getRealDate(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	/**
	 * 日期，如 2015-06-12
	 * 
	 * @param time 毫秒
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getDisplayDate(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}
}
