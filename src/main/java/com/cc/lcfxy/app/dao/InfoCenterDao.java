/*
 * Fetches the user's messages as a page of InfocenterItem. Every input travels in the caller's
 * map, since the endpoint path has no appended segments.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.cc.InfocenterItem;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class InfoCenterDao {

	public static void getinfocenterList(Map<String,String> paramsMap,
										 UIHandler<PageData> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		HttpPostUtil.PageDataRequest("http://server.example/cc/app/messageUser/getMyMessage",
				handler,params, InfocenterItem.class);
	}


}
