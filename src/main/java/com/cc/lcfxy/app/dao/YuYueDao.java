/*
 * Fetches a page of one user's appointments, passing every argument in the URL path.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.MemberAppoint;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

public class YuYueDao {
	/**
	 * 获取我的预约列表
	 */
	public static void getMyYuYue(String userId,String pagerNo,String pageSize,
			UIHandler<PageData> uiHandler) {
		// Joined by underscores: user 5, page 1, size 10 gives myappointlist_5_1_10.
		HttpPostUtil.PageDataRequest("http://app.drivingschool.example/cc/app/appointmeet/myappointlist_" + userId + "_" + pagerNo + "_" + pageSize,
				uiHandler, null, MemberAppoint.class);
	}
}
