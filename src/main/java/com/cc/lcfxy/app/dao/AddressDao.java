/*
 * Posts the caller's parameter map to the city-list endpoint and gives the result to the handler
 * as a list of City entities. The class keeps no state.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.City;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.List;
import java.util.Map;

public class AddressDao {

	public static void getAddress(Map<String, String> paramsMap,
			UIHandler<List<City>> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		HttpPostUtil.listDataRequest("http://server.example/cc/app/area/citylist", handler, params,
				City.class);
	}

}
