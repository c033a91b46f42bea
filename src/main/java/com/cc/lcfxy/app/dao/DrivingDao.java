/*
 * Requests test-drive data: a paged list for the logged-in user and the detail of one entry, both
 * posted through HttpPostUtil.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.cc.Driving;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class DrivingDao {

	/**
	 * 获取试车列表
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @param handler
	 */
	public static void getDrivingList(int pageNo, int pageSize,
			UIHandler<PageData> handler) {
		RequestParams params = HttpHelper.getRequestParams(null);
		// The user id comes from LoginManager, so a user must be logged in; user 3, page 2 and
		// size 10 give drivinglist_3_2_10.
		HttpPostUtil.PageDataRequest("http://server.example/cc/app/driving/drivinglist_"
				+ LoginManager.getInstance().getUserInfo()
						.getId() + "_" + pageNo + "_" + pageSize, handler,
				params,Driving.class);
	}

	/**
	 * 获取试车详情
	 * 
	 * @param paramsMap
	 * @param handler
	 */
	public static void getDrivingDetail(Map<String, String> paramsMap,
			UIHandler<Driving> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		// userId and drivingId are read from the map that is also sent as parameters, and a
		// missing key yields a null segment.
		HttpPostUtil.entityRequest("http://server.example/cc/app/driving/drivingDetail_"
				+ paramsMap.get("userId") + "_"
				+ paramsMap.get("drivingId"), handler, params,Driving.class);
	}
}
