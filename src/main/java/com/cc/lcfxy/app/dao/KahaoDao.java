/*
 * Fetches the member's courses as a plain list of MemberAnjiaServer rather than a page, posting
 * the caller's map through HttpHelper and HttpPostUtil.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.cc.MemberAnjiaServer;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.List;
import java.util.Map;

public class KahaoDao {

	public static void getKahao(Map<String, String> paramsMap,
			UIHandler<List<MemberAnjiaServer>> handler) {
		RequestParams params = HttpHelper.getRequestParams(paramsMap);
		HttpPostUtil.listDataRequest(
				"http://server.example/cc/app/anjiaServer/mycourse",
				handler, params, MemberAnjiaServer.class);
	}

}
