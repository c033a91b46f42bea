/*
 * Builds the requests behind the service-course views. Each method turns a parameter map into
 * RequestParams through HttpHelper and passes it to HttpPostUtil's paged request, along with the
 * entity class the page holds. Two of the methods put the page number and page size in the URL
 * path instead of the map. The class holds no state.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.cc.AnjiaServer;
import com.cc.lcfxy.app.entity.cc.DictValue;
import com.cc.lcfxy.app.entity.cc.KemuItem;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class AnJiaDao {

	/**
	 * 安家学习课程数据
	 * @param paramsMap
	 * @param handler
	 */
	public static void getStudyList(Map<String,String> paramsMap,
			UIHandler<PageData> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		HttpPostUtil.PageDataRequest("http://server.example/cc/app/anjiaServer/getAnJiaServerCategory", 
				handler, params, KemuItem.class);
	}

	/**
	 * 安家学习课程数据
	 * @param pageNo
	 * @param pageSize
	 * @param paramMap
	 * @param handler
	 */
	public static void getAnjiaxuexi(String pageNo, String pageSize,
			Map<String, String> paramMap, UIHandler<PageData> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramMap);
		// pageNo and pageSize are joined into the path exactly as given: "2" and "10" give
		// anjiaList_2_10, and a null string becomes the segment null.
		HttpPostUtil.PageDataRequest("http://server.example/cc/app/anjiaServer/anjiaList_"+pageNo+"_"+pageSize,
				handler, params, AnjiaServer.class);
	}

	/**
	 * DictValue
	 * 获取安家学习分类数据
	 * @param pageNo
	 * @param pageSize
	 * @param paramsMap
	 * @param handler
	 */
	public static void getVideoTypeList(int pageNo,int pageSize,Map<String, String> paramsMap, 
			UIHandler<PageData> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		HttpPostUtil.PageDataRequest("http://server.example/cc/app/video/videoTypelist_"+pageNo+"_"+pageSize,
				handler, params, DictValue.class);
	}

}
