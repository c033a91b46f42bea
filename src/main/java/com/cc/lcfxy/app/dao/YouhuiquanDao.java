/*
 * Fetches one page of a user's YouhuiquanItem entries from the getMyCoupons endpoint.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.cc.YouhuiquanItem;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

public class YouhuiquanDao {
	/**
	 * 获取优惠券列表
	 */
	public static void getMyYouhuiquan(String userId,String pagerNo,String pageSize,
			UIHandler<PageData> uiHandler) {
		// The arguments arrive as separate strings rather than a map, and the params are null;
		// "8", "1", "10" gives getMyCoupons_8_1_10.
		HttpPostUtil.PageDataRequest("http://app.drivingschool.example/cc/app/coupons/getMyCoupons_" + userId + "_" + pagerNo + "_" + pageSize,
				uiHandler, null, YouhuiquanItem.class);
	}
}
