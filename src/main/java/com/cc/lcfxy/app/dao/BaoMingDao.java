/*
 * Posts a sign-up parameter map to the driving order endpoint and gives the created Order to the
 * handler in a single stateless call.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.cc.Order;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class BaoMingDao {

	public static void getBaoMing(Map<String,String> paramsMap, UIHandler<Order> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		HttpPostUtil.entityRequest("http://server.example/cc/app/signUp/signupDriveOrder", handler, params, Order.class);
	}

}
