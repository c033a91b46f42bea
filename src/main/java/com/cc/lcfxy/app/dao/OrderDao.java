/*
 * Builds the order and payment requests: listing a user's orders, creating an order, fetching the
 * payment charge, cancelling an order, loading booking data for coach or simulator appointments,
 * and creating a service order. Most methods convert the caller's map with HttpHelper and post it.
 * cancelOrder instead builds its path from the logged-in user and the order id and sends no
 * parameters.
 */
package com.cc.lcfxy.app.dao;

import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.MemberAppoint;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.cc.lcfxy.app.entity.cc.Order;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.RequestParams;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.HttpHelper;
import com.rennevan.applib.http.UIHandler;

import java.util.Map;

public class OrderDao {

    /**
     * 获取全部订单
     *
     * @param params
     * @param handler
     */
    public static void allOrderList(Map<String, String> params, UIHandler<PageData> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // userId, pageNo and pageSize come from the map into the path, and a missing key gives a
        // null segment.
        HttpPostUtil.PageDataRequest("http://server.example/cc/app/order/myOrderlist_" + params.get("userId") + "_" + params.get("pageNo") + "_" + params.get("pageSize"), handler, requestParams, OrderEntity.class);
    }

    /***
     * 生成订单
     *
     * @param params
     * @param handler
     */
    public static void getOrder(Map<String, String> params, UIHandler<OrderEntity> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        HttpPostUtil.entityRequest("http://server.example/cc/app/order/buy", handler, requestParams, OrderEntity.class);
    }

    /***
     * 获取支付凭证
     *
     * @param params
     * @param handler
     */
    public static void getCharge(Map<String, String> params, UIHandler<String> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // The charge comes back as a raw string, not as a parsed entity.
        HttpPostUtil.stringRequest("http://server.example/cc/app/order/payment", handler, requestParams);
    }

    public static void cancelOrder(int orderId, UIHandler<String> handler) {
        // Requires a logged-in user; user 3 cancelling order 15 gives cancelOrder_3_15.
        HttpPostUtil.stringRequest("http://server.example/cc/app/order/cancelOrder_" + LoginManager.getInstance().getUserInfo().getId() + "_" + orderId, handler, null);
    }

    /**
     * 获取普通教练预约相关的数据
     */
    public static void getShiCheOrder(Map<String, String> params, UIHandler<MemberAppoint> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        HttpPostUtil.entityRequest("http://server.example/cc/app/appointmeet/ordinaryCoach", handler, requestParams, MemberAppoint.class);
    }

    /**
     * 获取普通模拟机相关的数据
     */
    public static void getMoNiOrder(Map<String, String> params, UIHandler<MemberAppoint> handler) {
        RequestParams requestParams = HttpHelper.getRequestParams(params);
        // Posts to the same ordinaryAppoint endpoint as AppointDao.appoint, but expects a
        // MemberAppoint entity instead of a string.
        HttpPostUtil.entityRequest("http://server.example/cc/app/appointmeet/ordinaryAppoint", handler, requestParams, MemberAppoint.class);
    }


    /**
     * 生成安家订单
     *
     * @param paramsMap
     * @param handler
     */
    public static void buyService(Map<String, String> paramsMap, UIHandler<Order> handler) {
        RequestParams params = HttpHelper.getRequestParams(paramsMap);
        // Creates the order through the sign-up endpoint and returns Order, the type
        // BaoMingDao.getBaoMing also returns, unlike the OrderEntity returned by getOrder.
        HttpPostUtil.entityRequest("http://server.example/cc/app/signUp/signupAnjiaServerGenOrder", handler, params, Order.class);
    }

}
