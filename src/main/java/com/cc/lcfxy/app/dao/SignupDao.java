/*
 * Static helpers that post sign-up requests and fetch a member's paged or single records. Each one
 * builds RequestParams from the caller's map and passes them, with a UIHandler, to HttpPostUtil.
 * The list and detail calls also put map values into the URL path, so the map must hold those
 * keys.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.CourseDetail;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServer;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class SignupDao {
	/**
	 * 报名教练（我的报名）
	 */
	public static void signup(Map<String, String> map,
			UIHandler<String> uiHandler) {
		RequestParams params = HttpHelper.getRequestParams(map);
		// The handler gets the reply as a raw string, not as a parsed entity.
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/signUp/signupCoach", uiHandler,
				params);
	}

	/**
	 * 报名挂靠驾校
	 */
	public static void signupDriving(Map<String, String> map,
			UIHandler<String> uiHandler) {
		RequestParams params = HttpHelper.getRequestParams(map);
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/signUp/signupDrive", uiHandler,
				params);
	}
	
	/**
	 * 我的资料 挂靠
	 * 
	 */
	public static void mySignupList(Map<String, String> map,
			UIHandler<PageData> uiHandler) {
		RequestParams params = HttpHelper.getRequestParams(map);
		// Path segments are joined by underscores in the order userId, pageNo, pageSize, so "7",
		// "1", "10" gives myAnjiaList_7_1_10, and a missing key turns into the text null. Each
		// page item is parsed as MemberAnjiaServer.
		HttpPostUtil.PageDataRequest("http://app.drivingschool.example/cc/app/anjiaServer/myAnjiaList_" +map.get("userId")+"_" +map.get("pageNo")+"_"+ map.get("pageSize"), uiHandler, params,MemberAnjiaServer.class);
	}
	/**
	 * 我的资料 挂靠详细
	 * 
	 */
	public static void mySignupListDetail(Map<String, String> map,
			UIHandler<CourseDetail> uiHandler) {
		RequestParams params = HttpHelper.getRequestParams(map);
		// The path ends with userId and then memberAnjiaServerId, and the reply is parsed into a
		// single CourseDetail.
		HttpPostUtil.entityRequest("http://app.drivingschool.example/cc/app/anjiaServer/myAnjiaDetail_" +map.get("userId")+"_" +map.get("memberAnjiaServerId"), uiHandler, params,CourseDetail.class);
	}
}
