/*
 * Builds the member-card requests: activating a card, listing the user's cards and the parCard
 * list, counting the user's cards, and loading one card's detail. Each method converts the
 * caller's map with HttpHelper and posts it through HttpPostUtil. Apart from activation, the
 * endpoint paths also embed values read from that same map. Callers must therefore put userId,
 * pageNo, pageSize or cardNo there, as each method needs.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.CardNumber;
import com.cc.lcfxy.app.entity.LianjuEntity;
import com.cc.lcfxy.app.entity.Parcarcard;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.List;
import java.util.Map;

public class CardDao {

    /**
     * 卡激活操作
     *
     * @param params
     * @param handler
     */
    public static void cardActivation(Map<String, String> params, UIHandler<String> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        HttpPostUtil.stringRequest("http://server.example/cc/app/memberCard/cardActivation", handler, requestParams);
    }

    /**
     * 我的会员卡列表
     *
     * @param params
     * @param handler
     */
    public static void myCard(Map<String, String> params, UIHandler<PageData> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // Path segments come from the map in the order userId, pageNo, pageSize, and a missing key
        // becomes the text null; user 7, page 1 and size 20 give memberCardlist_7_1_20.
        HttpPostUtil.PageDataRequest("http://server.example/cc/app/memberCard/memberCardlist_" + params.get("userId") + "_" + params.get("pageNo") + "_" + params.get("pageSize"), handler, requestParams, LianjuEntity.class);

    }

    /**
     * 联聚卡列表
     *
     * @param params
     * @param handler
     */
    public static void getCardList(Map<String, String> params, UIHandler<PageData> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // Only pageNo and pageSize enter the path here; no user id is appended.
        HttpPostUtil.PageDataRequest("http://server.example/cc/app/memberCard/parCardlist_" + params.get("pageNo") + "_" + params.get("pageSize"), handler, requestParams, Parcarcard.class);

    }

    /**
     * 我的会员卡数量
     *
     * @param params
     * @param handler
     */
    public static void cardNumber(Map<String, String> params, UIHandler<List<CardNumber>> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // Only userId enters the path, and the reply is a plain list rather than a page.
        HttpPostUtil.listDataRequest("http://server.example/cc/app/memberCard/myCardNums_" + params.get("userId"), handler, requestParams, CardNumber.class);
    }

    /**
     * 卡详情
     *
     * @param params
     * @param handler
     */
    public static void cardDetail(Map<String, String> params, UIHandler<LianjuEntity> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // Needs userId and cardNo in the map. The single card is parsed as LianjuEntity, the same
        // type the list in myCard uses.
        HttpPostUtil.entityRequest("http://server.example/cc/app/memberCard/memberCardDetail_" + params.get("userId") + "_" + params.get("cardNo"), handler, requestParams, LianjuEntity.class);
    }
}
