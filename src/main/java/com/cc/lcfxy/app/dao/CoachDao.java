/*
 * Fetches coaches: a paged list driven by the caller's map, and one coach's detail by id.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.Coach;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class CoachDao {

	/**
	 * 教练列表
	 * @param paramsMap
	 * @param handler
	 */
	public static void getCoachList(Map<String, String> paramsMap,
			UIHandler<PageData> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		HttpPostUtil.PageDataRequest("http://server.example/cc/app/coach/coachlist", 
				handler, params, Coach.class);
	}

	public static void getCoachDetail(String coachid,UIHandler<Coach> handler){
		// Passes null instead of RequestParams, so the coach id in the path is the only input; id
		// 12 gives coachDetail_12.
		HttpPostUtil.entityRequest("http://server.example/cc/app/coach/coachDetail_"+coachid, handler, null, Coach.class);
	}

}
