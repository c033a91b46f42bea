/*
 * Static helpers that turn a caller's key-value map into request parameters and post them to the
 * travel-car endpoints, each handing the parsed reply to the given UIHandler; the methods share no
 * state and need no call order.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.cc.TuYouDetail;
import com.cc.lcfxy.app.entity.cc.TuYouItem;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.List;
import java.util.Map;

public class TuYouDao {
	/**
	 *查询途游列表
	 */
	public static void getTuYouList(Map<String, String> map,
			UIHandler<PageData> uiHandler) {
		RequestParams params = HttpHelper.getRequestParams(map);
		// The reply is parsed as paged data whose items are TuYouItem objects.
		HttpPostUtil.PageDataRequest("http://app.drivingschool.example/cc/app/travelCar/getTravelCarList",
				uiHandler, params, TuYouItem.class);
	}

	/**
	 *查看途游细节
	 */
	public static void getTuYouDetail(Map<String, String> map,
			UIHandler<List<TuYouDetail>> uiHandler) {
		RequestParams params = HttpHelper.getRequestParams(map);
		HttpPostUtil.listDataRequest("http://app.drivingschool.example/cc/app/travelCar/getTravelCarList", uiHandler, params,
				TuYouDetail.class);
	}

	/**
	 * 途游报名
	 */
	public static void yuYue(Map<String, String> map,
			UIHandler<String> uiHandler) {
		RequestParams params = HttpHelper.getRequestParams(map);
		// The sign-up reply goes to the handler as a plain string rather than being parsed into
		// entities.
		HttpPostUtil.stringRequest("http://app.drivingschool.example/cc/app/travelCar/TravelCarSignup", uiHandler, params);
	}

}
