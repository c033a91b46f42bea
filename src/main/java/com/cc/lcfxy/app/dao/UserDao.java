/*
 * Static account calls covering login, logout, registration, SMS codes, password recovery,
 * feedback, wallet, profile updates, message and order deletion, and city lookup. Most of them
 * turn a string map into RequestParams and pass it, with a UIHandler, to one of HttpPostUtil's
 * request styles: a raw string, a single entity, or a list. Some calls put identifiers into the
 * URL path. The message and order deletions read the current user id from LoginManager's stored
 * UserInfo, so that info must be set before they are called.
 */
package com.cc.lcfxy.app.dao;

import com.alibaba.fastjson.JSON;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.AccountDetail;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.entity.cc.CityEntity;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDao {

	/**
	 * 登陆
	 */
	public static void Login(Map<String, String> map,UIHandler<UserInfo> uiHandler) {
		RequestParams params=HttpHelper.getRequestParams(map);
		// Both login calls parse the reply into a UserInfo, which is handed to the handler.
		HttpPostUtil.entityRequest("http://app.drivingschool.example/cc/app/user/login", uiHandler, params,UserInfo.class);
	}
	/**
	 * 登陆第三方平台
	 */
	public static void LoginOther(Map<String, String> map,UIHandler<UserInfo> uiHandler){
		RequestParams params=HttpHelper.getRequestParams(map);
		HttpPostUtil.entityRequest("http://app.drivingschool.example/cc/app/user/loginOther", uiHandler, params,UserInfo.class);
	}
	/**
	 *退出登录
	 */
	public static void LoginOut(Map<String, String> map,UIHandler<String> uiHandler){
    	// The params are built by hand instead of from the map, so only userId is sent, and it
    	// goes as an integer.
    	RequestParams params = new RequestParams();
    	// Integer.parseInt throws NumberFormatException when userId is absent or not numeric, and
    	// it does so before any request goes out.
    	params.put("userId", Integer.parseInt(map.get("userId")));
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/user/logout", uiHandler, params);
	}
	/**
	 * 注册
	 */
	public static void Register(Map<String, String> map,UIHandler<UserInfo> uiHandler) {
		RequestParams params=HttpHelper.getRequestParams(map);
		HttpPostUtil.entityRequest("http://app.drivingschool.example/cc/app/user/register", uiHandler, params,UserInfo.class);
	}

	/**
	 * 发送短信验证码
	 */
	public static void sendSms(Map<String, String> map, UIHandler<String> uiHandler) {
		RequestParams params=HttpHelper.getRequestParams(map);
		// The phone and type go into the path as sendSms_<phone>_<type>, and the whole map is
		// posted as the body as well.
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/user/sendSms_"+map.get("phone")+"_"+map.get("type"), uiHandler, params);
	}

	/**
	 * 找回密码
	 */
	public static void findPwd(Map<String, String> map,UIHandler<String> uiHandler) {
		RequestParams params=HttpHelper.getRequestParams(map);
		// resetPossword posts to this same forgetpwd endpoint with its map.
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/user/forgetpwd", uiHandler, params);
	}

	/**
	 * 意见反馈
	 */
	public static void feedBack(Map<String,String> map,UIHandler<String> uiHandler){
		RequestParams params=HttpHelper.getRequestParams(map);
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/feekback/add", uiHandler, params);
	}
	
	/**
	 * 我的钱包
	 */
	public static void myMoney(Map<String,String> map,UIHandler<AccountDetail> uiHandler){
		RequestParams params=HttpHelper.getRequestParams(map);
		// The path ends with accountDetail_ plus the userId, and the reply is parsed as an
		// AccountDetail.
		HttpPostUtil.entityRequest("http://app.drivingschool.example/cc/app/user/accountDetail_"+map.get("userId"), uiHandler, params,AccountDetail.class);
	}

	/**
	 * 修改头像
	 */
	public static void updateImg(RequestParams params,UIHandler<String> uiHandler){
		// This is the only call here that goes to a different host; the caller builds the params
		// itself and they are passed straight through.
		HttpPostUtil.stringRequest("http://www.drivingschool.example/huiyuan/uploadUserImg.html", uiHandler, params);
	}

	/**
	 * 修改用户信息
	 */
	public static void updateUserInfo(RequestParams res,UIHandler<String> uiHandler){
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/user/updateUser", uiHandler, res);
	}
	
	/**
	 * Serializes the whole UserInfo with fastjson and sends it as a single form field named "json"
	 * to the same updateUser endpoint as the RequestParams overload.
	 */
	public static void updateUserInfo(UserInfo user,UIHandler<String> uiHandler){
		String json=JSON.toJSONString(user);
		Map<String,String> map=new HashMap<String, String>();
		map.put("json", json);
		RequestParams params = HttpHelper.getRequestParams(map);
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/user/updateUser", uiHandler, params);
	}

	/**
	 * 重置密码
	 */
	public static void resetPossword(Map<String,String> map,UIHandler<String> uiHandler){
		RequestParams params = HttpHelper.getRequestParams(map);
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/user/forgetpwd", uiHandler, params);
	}
	
	/**
	 * 删除消息
	 * @param msgId
	 * @param uiHandler
	 */
	public static void delUserMsg(int msgId,UIHandler<String> uiHandler){
		Map<String,String> map=new HashMap<String,String>();
		// If getUserInfo() returns null, this line throws NullPointerException before the request
		// is made.
		map.put("userId", LoginManager.getInstance().getUserInfo().getId());
		RequestParams params = HttpHelper.getRequestParams(map);
		// The message id travels in the path, and the body carries only userId.
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/messageUser/delMyMessage_"+msgId, uiHandler, params);
	}
	
	/**
	 * 删除订单
	 * @param OrdNo
	 * @param uiHandler
	 */
	public static void delUserOrd(int OrdNo,UIHandler<String> uiHandler){
		Map<String,String> map=new HashMap<String,String>();
		// The map is empty, so the order number and user id travel only in the path, for example
		// delOrder_1001_5.
		RequestParams params = HttpHelper.getRequestParams(map);
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/order/delOrder_" +OrdNo+"_"+LoginManager.getInstance().getUserInfo().getId(), uiHandler, params);
	}
	/**
	 * 获取省市区
	 * @param uiHandler
	 */
	public static void getCityList(UIHandler<List<CityEntity>> uiHandler){
		// No params are sent, and the reply is parsed into a list of CityEntity.
		HttpPostUtil.listDataRequest("http://app.drivingschool.example/cc/app/area/splitCity", uiHandler, null,CityEntity.class);
	}
	
	/**
	 * 修改城市
	 */
	public static void selectCityList(String areacode,UIHandler<List<CityEntity>> uiHandler){
		Map<String,String> map=new HashMap<String, String>();
		// The area code is posted under the form key "code".
		map.put("code", areacode);
		RequestParams params = HttpHelper.getRequestParams(map);
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/user/selectCity", uiHandler, params);
	}

}
