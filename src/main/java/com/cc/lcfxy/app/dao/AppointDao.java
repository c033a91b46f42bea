/*
 * Builds the appointment requests: listing a member's bookings and the default course times,
 * booking a coach, a garage place or an ordinary slot, cancelling, rating, and loading the coach
 * to rate. Some methods forward a caller's map and read path segments from it. Others build the
 * map themselves from the logged-in user held by LoginManager. Each call is one post through
 * HttpPostUtil whose result reaches the UIHandler, and no state is kept between calls.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.CourseEntity;
import com.cc.lcfxy.app.entity.MemberAppoint;
import com.cc.lcfxy.app.entity.MoniCang;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointDao {
    /**
     * 我的预约
     *
     * @param params
     * @param handler
     */
    public static void myAppoint(Map<String, String> params, UIHandler<PageData> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // userId, pageNo and pageSize are read from the same map that is also sent as parameters,
        // so they travel in both the path and the body. A missing key turns its segment into the
        // text null; userId 5, page 1 and size 10 give myappointlist_5_1_10.
        HttpPostUtil.PageDataRequest("http://server.example/cc/app/appointmeet/myappointlist_" + params.get("userId") + "_" + params.get("pageNo") + "_" + params.get("pageSize"), handler, requestParams, MemberAppoint.class);

    }
    /**
     * 预约课程默认的时间列表
     *
     * @param params
     * @param handler
     */
    public static void courseList(Map<String, String> params, UIHandler<PageData> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // Uses the same service-list path as AnJiaDao.getAnjiaxuexi but parses each entry as
        // CourseEntity; only pageNo and pageSize from the map enter the path.
        HttpPostUtil.PageDataRequest("http://server.example/cc/app/anjiaServer/anjiaList_" + params.get("pageNo") + "_" + params.get("pageSize"), handler, requestParams, CourseEntity.class);

    }

    public static void clearAppoint(Map<String, String> params, UIHandler<String> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        HttpPostUtil.stringRequest("http://server.example/cc/app/appointmeet/cleanAppoint", handler, requestParams);
    }

    public static void cangInfoList(String houseId, Map<String, String> params, UIHandler<List<MoniCang>> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // houseId is the only path segment, and the map goes only into the body.
        HttpPostUtil.PageDataRequest("http://server.example/cc/app/trainGarage/trainGarageAvailDev_" + houseId, handler, requestParams, MoniCang.class);
    }
    /**
     * 预约教练
     *
     * @param params
     * @param handler
     */
    public static void appointmentCoach(Map<String, String> params, UIHandler<String> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        HttpPostUtil.stringRequest("http://server.example/cc/app/appointmeet/appointCoach", handler, requestParams);
    }

    /**
     * 取消我的预约
     *
     * @param id
     * @param handler
     */
    public static void cleanAppointment(int id, UIHandler<String> handler) {
        // clearAppoint posts a caller's map to this same cancel endpoint, but this method builds
        // the map itself from the logged-in user's id and the appointment id.
        Map<String, String> params = new HashMap<String, String>();
        // Requires a logged-in user, because getUserInfo() is dereferenced directly and a null
        // there throws before any request is made.
        params.put("userId", LoginManager.getInstance().getUserInfo().getId());
        params.put("appointId", id + "");
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        HttpPostUtil.stringRequest("http://server.example/cc/app/appointmeet/cleanAppoint", handler, requestParams);
    }

    public static void pingjia(int id, int evalLevel, String desc, UIHandler<String> handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appointId", id + "");
        // Concatenating with an empty string turns a null description into the literal text null
        // instead of dropping the key; evallevel is sent as decimal text, so 4 becomes "4".
        params.put("content", desc + "");
        params.put("evallevel", evalLevel + "");
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        HttpPostUtil.stringRequest("http://server.example/cc/app/appointmeet/evalAppoint", handler, requestParams);
    }

    /**
     * Sends the same two parameters as cleanAppointment, but to the evaluate endpoint, and the
     * reply is parsed as a single UserInfo.
     */
    public static void getCoachInfo(int id, UIHandler<UserInfo> handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", LoginManager.getInstance().getUserInfo().getId());
        params.put("appointId", id+"");
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        HttpPostUtil.entityRequest("http://server.example/cc/app/appointmeet/evaluate", handler, requestParams, UserInfo.class);
    }


    public static void appointHouse(Map<String, String> params, UIHandler<String> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        HttpPostUtil.stringRequest("http://server.example/cc/app/appointmeet/appointHouse", handler, requestParams);
    }

    public static void appoint(Map<String, String> params, UIHandler<String> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        HttpPostUtil.stringRequest("http://server.example/cc/app/appointmeet/ordinaryAppoint", handler, requestParams);
    }
}
