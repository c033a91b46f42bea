/*
 * Fetches one page of videos, parsing each item as a VideoEntity; the handler receives the
 * PageData.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.VideoEntity;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class VideoDao {
	/**
	 * 视屏列表
	 */
	public static void videoList(Map<String, String> map,
			UIHandler<PageData> uiHandler) {
		RequestParams params = HttpHelper.getRequestParams(map);
		// The path segments are userId, pageNo and pageSize, so "4", "1", "15" gives
		// videolist_4_1_15.
		HttpPostUtil.PageDataRequest("http://app.drivingschool.example/cc/app/video/videolist_" +map.get("userId")+"_" +map.get("pageNo")+"_"+ map.get("pageSize"), uiHandler, params,VideoEntity.class);
	}
}
