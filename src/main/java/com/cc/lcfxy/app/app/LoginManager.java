/*
 * Keeps the current user for the whole app and runs login and logout through UserDao. On first use
 * the stored user is read from LocalKeeper and set through setUserInfo, which also copies its
 * token into HttpPostUtil.TOKEN_VALUE for later requests. Both login methods build a parameter map
 * and pass a wrapping handler to UserDao. The wrapper treats a flag of "1" as success: it saves
 * the returned user to storage and then forwards the result. Any other flag, or a transport error,
 * goes to the caller's onError.
 */
package com.cc.lcfxy.app.app;

import android.util.Log;

import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.cc.lcfxy.app.util.LocalKeeper;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class LoginManager {

	private static LoginManager mInstance = null;

	public static synchronized LoginManager getInstance() {
		if (mInstance == null) {
			mInstance = new LoginManager();
		}
		return mInstance;
	}

	/**
	 * After this, the next getInstance builds a new manager that reads the user again from
	 * storage.
	 */
	public static void releaseInstance() {
		mInstance = null;
	}
	
	private LoginManager() {
		init();
	}

	private void init() {
		userInfo = LocalKeeper.readUserInfo(CCApplication.getAppContext());
		// Goes through setUserInfo instead of assigning the field alone, so the HTTP token matches
		// the stored user from the start.
		this.setUserInfo(userInfo);
	}
	
	public void Login(String phone, String pwd,
			final UIHandler<UserInfo> uiHandler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone",phone);
		params.put("pwd",pwd);

		UserDao.Login(params, new UIHandler<UserInfo> (){

			@Override
			public void onSuccess(Result<UserInfo> rs){
				Log.d("wen", rs.getFlag());
				// On success the returned user is written to storage, but the userInfo field and
				// the HTTP token held here are left unchanged.
				if(rs.getFlag().equals("1")){
				   LocalKeeper.writeUserInfo(CCApplication.getAppContext(), rs.getData());
				   uiHandler.onSuccess(rs);
				}
				else{
					uiHandler.onError(rs);
				}
			}

			@Override
			public void onError(Result<UserInfo> rs) {
				uiHandler.onError(rs);
			}
			
		});
	}
	
	public void LoginOther(String accessToken, String openID, String type,
			final UIHandler<UserInfo> uiHandler) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("accessToken",accessToken);
		params.put("openID",openID);
		params.put("type",type);

		UserDao.LoginOther(params, new UIHandler<UserInfo> (){

			@Override
			public void onSuccess(Result<UserInfo> rs){
				Log.d("wen", rs.getFlag());
				if(rs.getFlag().equals("1")){
				   LocalKeeper.writeUserInfo(CCApplication.getAppContext(), rs.getData());
				   uiHandler.onSuccess(rs);
				}
				else{
					uiHandler.onError(rs);
				}
			}

			@Override
			public void onError(Result<UserInfo> rs) {
				uiHandler.onError(rs);
			}
			
		});
	}
	
	public boolean isLogin() {
		// A null user or an id of "0" both count as not logged in.
		if (userInfo == null || userInfo.getId().equals("0"))
			return false;
		return true;
	}

	public void loginOut() {
		Map<String, String> map = new HashMap<String, String>();
			// Needs a current user: getUserInfo must be non-null here.
			map.put("userId", getUserInfo().getId());

		// The logout request is sent without waiting; both callbacks ignore the reply.
		UserDao.LoginOut(map,
				new UIHandler<String>() {

					@Override
					public void onSuccess(Result<String> rs) {

					}

					@Override
					public void onError(Result<String> rs) {

					}
				});
		// Local storage is cleared at once, whatever the server replies, while the userInfo field
		// keeps its old value.
		LocalKeeper.cleanUserInfo(CCApplication.getAppContext());
	}

	public static LoginManager getmInstance() {
		return mInstance;
	}
	public static void setmInstance(LoginManager mInstance) {
		LoginManager.mInstance = mInstance;
	}
	public UserInfo getUserInfo() {
		return userInfo;
	}
	/** The logged-in user's id; a guest's requests send an empty one. */
	public String getUserIdOrEmpty() {
		return isLogin() ? userInfo.getId() : "";
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
		// A null user also clears the token, so later requests carry no token.
		HttpPostUtil.TOKEN_VALUE = userInfo == null ? null : userInfo.getTokenValue();
	}
	
	public void saveUserInfo(){
		LocalKeeper.writeUserInfo(CCApplication.getAppContext(),userInfo);
	}
	
	private UserInfo userInfo;
	
}
