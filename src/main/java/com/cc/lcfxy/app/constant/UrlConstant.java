/*
 * Fixes the server addresses the app calls. Every URL_ constant is BASE_NAME followed by a
 * relative controller and action path. BASE_IMG_NAME is a separate prefix that no URL_ constant
 * builds on. Because every field is a static final String built only from literals, all of them
 * are compile-time constants.
 */
package com.cc.lcfxy.app.constant;

public class UrlConstant 
{

	/**
	 * Ends in "/" because each endpoint path is appended with no separator of its own. These are
	 * compile-time constants, so Java copies their values into the classes that use them, and
	 * those classes must be recompiled after a change here.
	 */
	public static final String BASE_NAME = "http://app.drivingapp.example/cc/app/";  //正式站
	
	/**
	 * Kept apart from BASE_NAME, so changing the request base does not move image addresses.
	 */
	public static final String BASE_IMG_NAME = "http://www.drivingapp.example/upload/";	//加载图片的是的公共路径

	/**
	 * Example: BASE_NAME plus "user/login" gives the base address with "user/login" added directly
	 * after its trailing slash.
	 */
	public static final String URL_LOGIN = BASE_NAME + "user/login";
	
	public static final String URL_LOGINOTHER = BASE_NAME + "user/loginOther";

	public static final String URL_REGISTER = BASE_NAME + "user/register";

	public static final String URL_SENDSMS = BASE_NAME + "user/sendSms";

	public static final String URL_COACH_LIST = BASE_NAME + "coach/coachlist";
	
	public static final String URL_USER_UPDATE_USERINFO = BASE_NAME + "user/updateUser";

	public static final String URL_GET_COACH_INFO = BASE_NAME + "appointmeet/evaluate";

	public static final String URL_COACH_DETAIL = BASE_NAME + "coach/coachDetail";
	
	public static final String URL_DRIVING_LIST = BASE_NAME + "driving/drivinglist";

	/**
	 * Same path as URL_USER_RESET_PASSWORD, so both names reach one endpoint.
	 */
	public static final String URL_FINDPWD = BASE_NAME + "user/forgetpwd";
	
	public static final String URL_VIDEOLIST = BASE_NAME + "exam/videolist";

	public static final String URL_GET_CITY = BASE_NAME + "area/splitCity";
	
	public static final String URL_CITY_LIST = BASE_NAME + "area/citylist";
	
	public static final String URL_BVIDE_TYPE_LIST = BASE_NAME + "video/videoTypelist";
		
	public static final String URL_VIDEO_LIST = BASE_NAME + "video/videolist";

	public static final String URL_BANNER_LIST = BASE_NAME + "advert/advertlist";

	/**
	 * Same path as URL_COURSE_LIST.
	 */
	public static final String URL_ANJIAKECHENG_LIST = BASE_NAME + "anjiaServer/anjiaList";

	public static final String URL_SIGNUP = BASE_NAME + "signUp/signupCoach";	
	
	public static final String URL_SIGNUP_DRIVING =BASE_NAME + "signUp/signupDrive";	
	
	public static final String URL_SIGNUP_BAOMING = BASE_NAME + "signUp/signupDriveOrder";	
	
	public static final String URL_BUY_SERVICE = BASE_NAME + "signUp/signupAnjiaServerGenOrder";
	
	/**
	 * Same path as URL_MYYUYUE_LIST.
	 */
	public static final String URL_MY_APPOINT_LIST = BASE_NAME + "appointmeet/myappointlist";
	
	public static final String URL_MY_SIGNUP_LIST = BASE_NAME + "anjiaServer/myAnjiaList";
	
	public static final String URL_MY_SIGNUP_LIST_DETAIL = BASE_NAME + "anjiaServer/myAnjiaDetail";
	
	public static final String URL_DRIVING_DETAIL = BASE_NAME + "driving/drivingDetail";

	public static final String URL_LCF_YUYUE = BASE_NAME + "appointmeet/appointHouse";
	
	public static final String URL_YUYUE = BASE_NAME + "appointmeet/ordinaryAppoint";
	
	public static final String URL_APPOINT_COACH = BASE_NAME + "appointmeet/appointCoach";

	public static final String URL_USER_UPDATE_IMG = BASE_NAME + "user/uploadUserImg";

	public static final String URL_LOGIN_OUT = BASE_NAME + "user/logout";

	public static final String URL_FEEDBACK = BASE_NAME + "feekback/add";
	
	public static final String URL_USER_RESET_PASSWORD = BASE_NAME + "user/forgetpwd";
	
	public static final String URL_USER_DEL_MSG = BASE_NAME + "messageUser/delMyMessage";
	
	public static final String URL_INFOCENTER_LIST = BASE_NAME + "messageUser/getMyMessage";

	public static final String URL_ALL_ORDER = BASE_NAME + "order/myOrderlist";

	public static final String URL_MONEY_DETAIL = BASE_NAME + "user/accountDetail";
	
	public static final String URL_ORDER_GET_CHARGE = BASE_NAME + "order/payment";

	public static final String URL_ORDER_CANCEL_ORDER = BASE_NAME + "order/cancelOrder";
	
	public static final String URL_ORDER_BUY = BASE_NAME + "order/buy";
	
	/**
	 * Same path as URL_PINGJIA_APPOINT.
	 */
	public static final String URL_MYYUYUE_EVAL = BASE_NAME +"appointmeet/evalAppoint";
	
	public static final String URL_MYYUYUE_LIST = BASE_NAME +"appointmeet/myappointlist";
		
	public static final String URL_PINGJIA_APPOINT = BASE_NAME +"appointmeet/evalAppoint";
	
	public static final String URL_TUYOU_LIST = BASE_NAME + "travelCar/getTravelCarList";

	public static final String URL_TUYOU_DETAIL = BASE_NAME + "travelCar/getTravelCarList";

	public static final String URL_TUYOU_YUYUE = BASE_NAME + "travelCar/TravelCarSignup";

	public static final String URL_YOUHUIQUAN_LIST = BASE_NAME + "coupons/getMyCoupons";
	
	public static final String URL_KAHAO_LIST = BASE_NAME + "travelCar/getKaHao";
	
	public static final String URL_ORDER_SHICHE = BASE_NAME + "appointmeet/ordinaryCoach";
	
	public static final String URL_MYTUYOU_LIST = BASE_NAME + "userCollection/travelCarCollection";
	
	public static final String URL_MYVIDEO_LIST = BASE_NAME + "userCollection/userCollectionVideoList";
	
	public static final String URL_CLEAN_APPOINT = BASE_NAME + "appointmeet/cleanAppoint";	//不再提醒清除预约
	
	public static final String URL_STUDY_LIST = BASE_NAME + "anjiaServer/getAnJiaServerCategory";
	
	public static final String URL_MY_CARD_NUMBER = BASE_NAME + "memberCard/myCardNums";//我的会员卡数量（包括等待通过的）

	public static final String URL_MY_CARD = BASE_NAME + "memberCard/memberCardlist";//我的多张会员卡列表（只展示通过的）

	public static final String URL_HUIYUANKA_LIST = BASE_NAME + "memberCard/memberCardAndAngjialist";
	
	public static final String URL_CARD_DETAIL = BASE_NAME + "memberCard/memberCardDetail";
	
	public static final String URL_HUIYUANKA_DETAIL = BASE_NAME + "memberCard/memberCardAnjiaDetail";//会员卡对应的安驾课程详情

	/**
	 * Shares its path with URL_ANJIAKECHENG_LIST; changing one leaves the other unchanged, because
	 * each constant is built on its own.
	 */
	public static final String URL_COURSE_LIST = BASE_NAME + "anjiaServer/anjiaList";//会员卡对应的安驾课程列表

	public static final String URL_MYCOURSE_LIST = BASE_NAME + "anjiaServer/mycourse";//我的课程
	
	public static final String URL_CARD_LIST = BASE_NAME + "memberCard/parCardlist";//会员卡绑定,列出已经签约的商户		

	public static final String URL_CARD_ACTIVATION = BASE_NAME + "memberCard/cardActivation";//会员卡绑定,激活操作

	public static final String URL_USER_DEL_ORDER = BASE_NAME + "order/delOrder";//删除一条订单
	
	public static final String URL_SELECT_CITY = BASE_NAME + "user/selectCity";//保存用户选择的城市
		
	public static final String URL_TRAINGARAGE_LIST = BASE_NAME + "trainGarage/list";	//列出所有练车场的列表

	public static final String URL_TRAINGARAGE_DEV_LIST = BASE_NAME + "trainGarage/trainGarageAvailDev";	//列出练车场下可用的培训车辆
}
