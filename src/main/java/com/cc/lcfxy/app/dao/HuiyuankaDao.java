/*
 * Loads the logged-in user's member cards, either as a page or as one card by number. Both calls
 * take the user id from LoginManager and pass null instead of request parameters, so the path
 * carries every input.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.cc.MemberCard;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

public class HuiyuankaDao {

	public static void getHuiyuankaList(int pageNo, int pageSize,
			UIHandler<PageData> handler) {
		HttpPostUtil.PageDataRequest("http://server.example/cc/app/memberCard/memberCardAndAngjialist_"
				+ LoginManager.getInstance().getUserInfo().getId() + "_"
				+ pageNo + "_" + pageSize, handler, null, MemberCard.class);
	}

	public static void getHuiyuankaDetail(String cardno,
			UIHandler<MemberCard> handler) {
		// cardno follows the user id in the path, so user 3 and card A1 give
		// memberCardAnjiaDetail_3_A1.
		HttpPostUtil.entityRequest("http://server.example/cc/app/memberCard/memberCardAnjiaDetail_"
				+ LoginManager.getInstance().getUserInfo().getId() + "_" + cardno, handler,
				null, MemberCard.class);
	}
}
