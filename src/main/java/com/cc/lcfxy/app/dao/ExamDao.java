/*
 * Requests the exam video list, sending only userId as a parameter and putting start and pageSize
 * in the path.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class ExamDao {

	/**
	 * 获取考试视频列表
	 * 
	 * @param paramsMap
	 * @param handler
	 */
	public static void getVideoList(Map<String, Integer> paramsMap,
			UIHandler<UserInfo> handler) {
		RequestParams params = new RequestParams();
		params.put("userId", paramsMap.get("userId"));
		// String.valueOf on a missing Integer gives null, so an absent key yields a null segment;
		// start 0 and pageSize 20 give videolist_0_20.
		HttpPostUtil.stringRequest("http://server.example/cc/app/exam/videolist_" + String.valueOf(paramsMap.get("start")) + "_"
				+ String.valueOf(paramsMap.get("pageSize")), handler, params);
	}

}
