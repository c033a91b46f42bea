/*
 * Loads advert banners for one slot. The slot number is appended to the path, so 3 gives
 * advertlist_3, and the caller supplies no other parameters.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.cc.Advert;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.List;

public class BannerDao {

	public static void getBanner(UIHandler<List<Advert>> handler,int position) {
		RequestParams params = HttpHelper.getRequestParams(null);
		HttpPostUtil.listDataRequest("http://server.example/cc/app/advert/advertlist_"+position,
				handler, params, Advert.class);

	}

}
