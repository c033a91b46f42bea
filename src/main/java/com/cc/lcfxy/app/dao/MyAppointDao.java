/*
 * Fetches the member's appointments in three lists. All three methods build the same request.
 * userId, status, pageNo and pageSize from the map are appended to the path, the whole map is also
 * sent as parameters, and each item is parsed as MyAppointmentItem. Which list comes back
 * therefore depends only on the status value the caller supplies.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.cc.MyAppointmentItem;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

/**
 * 我的办理、预约dao
 */
public class MyAppointDao {

	/**
	 * 获取待办理列表
	 * 
	 * @param paramsMap
	 * @param handler
	 */
	public static void getdailiancheList(Map<String, String> paramsMap,
			UIHandler<PageData> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		// The segment order is userId, status, pageNo, pageSize; user 4, status 1, page 1 and size
		// 10 give myappointlist_4_1_1_10, and a missing key becomes null.
		HttpPostUtil.PageDataRequest(
				"http://server.example/cc/app/appointmeet/myappointlist_"
						+ paramsMap.get("userId") + "_"
						+ paramsMap.get("status") + "_"
						+ paramsMap.get("pageNo") + "_"
						+ paramsMap.get("pageSize"), handler, params,
				MyAppointmentItem.class);
	}

	/**
	 * 获取上课中列表
	 * 
	 * @param paramsMap
	 * @param handler
	 */
	public static void getshangkezhongList(Map<String, String> paramsMap,
			UIHandler<PageData> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		// Identical to getdailiancheList; only the caller's status value selects this list.
		HttpPostUtil.PageDataRequest(
				"http://server.example/cc/app/appointmeet/myappointlist_"
						+ paramsMap.get("userId") + "_"
						+ paramsMap.get("status") + "_"
						+ paramsMap.get("pageNo") + "_"
						+ paramsMap.get("pageSize"), handler, params,
				MyAppointmentItem.class);
	}

	/**
	 * 获取以完成列表
	 * 
	 * @param paramsMap
	 * @param handler
	 */
	public static void getyiwanchengList(Map<String, String> paramsMap,
			UIHandler<PageData> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		// Identical to the other two methods; the status in the map decides which entries return.
		HttpPostUtil.PageDataRequest(
				"http://server.example/cc/app/appointmeet/myappointlist_"
						+ paramsMap.get("userId") + "_"
						+ paramsMap.get("status") + "_"
						+ paramsMap.get("pageNo") + "_"
						+ paramsMap.get("pageSize"), handler, params,
				MyAppointmentItem.class);
	}

}
