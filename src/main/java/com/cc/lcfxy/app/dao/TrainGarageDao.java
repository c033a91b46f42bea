/*
 * Fetches one page of training grounds and parses each item as a TrainGarage.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.TrainGarage;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class TrainGarageDao {
	/**
	 *查看训练场地 分页
	 */
	public static void getTrainGarageList(Map<String, String> map,
			UIHandler<PageData> uiHandler) {
		RequestParams params = HttpHelper.getRequestParams(map);
		// The path takes four map values in order, userId, areaCode, pageNo and pageSize, so "3",
		// "0101", "2", "20" gives list_3_0101_2_20, and an absent key shows up as null.
		HttpPostUtil.PageDataRequest("http://app.drivingschool.example/cc/app/trainGarage/list_" +map.get("userId")+"_" +map.get("areaCode")+"_" +map.get("pageNo")+"_"+ map.get("pageSize"), uiHandler, params,TrainGarage.class);
	}
}
