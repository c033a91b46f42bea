/*
 * Fetches the user's saved items as pages: saved videos and saved travel-car entries. Each comes
 * from its own endpoint with its own entity type.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.entity.cc.TravelCar;
import com.cc.lcfxy.app.entity.cc.Video;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class ShouCangDao {
    /**
     * 视频收藏列表
     *
     * @param params
     * @param handler
     */
    public static void myVideoList(Map<String, String> params, UIHandler<PageData> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // userId, pageNo and pageSize come from the map and are also posted as parameters. User 2,
        // page 1 and size 10 give userCollectionVideoList_2_1_10, and a missing key gives null.
        HttpPostUtil.PageDataRequest("http://server.example/cc/app/userCollection/userCollectionVideoList_" + params.get("userId") + "_" + params.get("pageNo") + "_" + params.get("pageSize"), handler, requestParams, Video.class);
    }

    /**
     * 涂游收藏列表
     *
     * @param params
     * @param handler
     */
    public static void myTuYouList(Map<String, String> params, UIHandler<PageData> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // Uses the same segment order as myVideoList, parsing each entry as TravelCar.
        HttpPostUtil.PageDataRequest("http://server.example/cc/app/userCollection/travelCarCollection_" + params.get("userId") + "_" + params.get("pageNo") + "_" + params.get("pageSize"), handler, requestParams, TravelCar.class);

    }
}
