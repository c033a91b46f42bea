package com.cc.lcfxy.app.entity.cc;

/**
 * 收藏的途游活动，与TuYouItem是同一记录
 */
public class TravelCar extends TuYouItem {}
