/*
 * Keeps the logged-in user and two quiz display settings in private SharedPreferences, and mirrors
 * each write into in-memory holders (LoginManager and CCApplication). The user is stored as one
 * fastjson string, and the settings are stored as two booleans. The read methods use only the
 * preference files and do not refresh the in-memory copies.
 */
package com.cc.lcfxy.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.entity.UserSetting;

/**
 * 用户Util
 */
public class LocalKeeper {

	/**
	 * 登录数据管理器
	 */
	private static LoginManager mLoginManager = null;
	/**
	 * CC应用
	 */
	private static CCApplication mCcApplication = null;
	
	/**
	 * 存储用户信息
	 * 
	 * @param context
	 * @param userInfo
	 */
	public static void writeUserInfo(Context context, UserInfo userInfo) {
		// The LoginManager singleton is fetched once and cached in a static field for later calls.
		if (mLoginManager == null) 
			mLoginManager = LoginManager.getInstance();
		mLoginManager.setUserInfo(userInfo);
		SharedPreferences sp = context.getSharedPreferences("cc_userinfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (userInfo == null) {
			// A null user is stored as an empty string. readUserInfo treats that as absent and
			// returns null.
			editor.putString("user", "");
		} else {
			editor.putString("user", JSON.toJSONString(userInfo));
		}
		// commit writes synchronously and reports whether it succeeded, but that result is not
		// checked.
		editor.commit();
	}

	/**
	 * 获取用户信息
	 * 
	 * @param context
	 * @return
	 */
	public static UserInfo readUserInfo(Context context) {
		String userString = context.getSharedPreferences("cc_userinfo",
				Context.MODE_PRIVATE).getString("user", "");
		UserInfo userInfo = null;
		if (!TextUtils.isEmpty(userString)) {
			// fastjson rebuilds the object from the JSON written by writeUserInfo.
			userInfo = JSON.parseObject(userString, UserInfo.class);
		}
		
		return userInfo;
	}

	/**
	 * 清除用户信息
	 * 
	 * @param context
	 */
	public static void cleanUserInfo(Context context) {
		writeUserInfo(context, null);
	}

	/**
	 * 保存用户设置
	 * @param context
	 * @param userSetting
	 */
	public static void writeUserSetting(Context context, UserSetting userSetting) {
		if (mCcApplication == null)
			mCcApplication = CCApplication.getInstance();
		CCApplication.setUserSetting(userSetting);
		
		SharedPreferences sp = context.getSharedPreferences("cc_usersetting",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// A null setting persists both flags as false.
		editor.putBoolean("isAuotoJumpNext", userSetting == null ? false : userSetting.getIsAuotoJumpNext());
		editor.putBoolean("isExpandExplain", userSetting == null ? false : userSetting.getIsExpandExplain());
		editor.commit();
	}
	
	/**
	 * 获取用户设置
	 * @param context
	 * @return
	 */
	public static UserSetting readUserSetting(Context context) {
		SharedPreferences sp = context.getSharedPreferences("cc_usersetting",
				Context.MODE_PRIVATE);
		Boolean isAuotoJumpNext = sp.getBoolean("isAuotoJumpNext", false);
		Boolean isExpandExplain = sp.getBoolean("isExpandExplain", false); 
		// This never returns null. Missing keys default to false, so a fresh install yields a
		// setting with both flags off.
		UserSetting userSetting = new UserSetting();
		userSetting.setIsAuotoJumpNext(isAuotoJumpNext);
		userSetting.setIsExpandExplain(isExpandExplain);
		
		return userSetting;
	}
	
}
