package com.cc.lcfxy.app;

/** Automatically generated file. DO NOT MODIFY */
public final class R {

	public static final class string {
		public static final int action_settings=0x7f050006;
		public static final int after_auth=0x7f050007;
		public static final int app_name=0x7f050008;
		public static final int app_version=0x7f050009;
		public static final int auth_cancel=0x7f05000a;
		public static final int auth_complete=0x7f05000b;
		public static final int auth_error=0x7f05000c;
		public static final int hello_world=0x7f05000d;
		public static final int if_register_needed=0x7f05000e;
		public static final int login_with_qzone=0x7f05000f;
		public static final int login_with_sina_weibo=0x7f050010;
		public static final int login_with_weixin=0x7f050011;
		public static final int logining=0x7f050012;
		public static final int ok=0x7f050013;
		public static final int proj_name=0x7f050014;
		public static final int pull_to_refresh_from_bottom_pull_label=0x7f050003;
		public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f050004;
		public static final int pull_to_refresh_from_bottom_release_label=0x7f050005;
		public static final int pull_to_refresh_pull_label=0x7f050000;
		public static final int pull_to_refresh_refreshing_label=0x7f050001;
		public static final int pull_to_refresh_release_label=0x7f050002;
		public static final int pull_to_refresh_tap_label=0x7f050015;
		public static final int share_sdk=0x7f050016;
        public static final int title_activity_info_center = 0x7f050017;
        public static final int title_activity_my_course = 0x7f050018;
        public static final int umeng_comm_3rdparty_login = 0x7f050019;
        public static final int umeng_comm_account_setting = 0x7f05001a;
        public static final int umeng_comm_admin_notify = 0x7f05001b;
        public static final int umeng_comm_age = 0x7f05001c;
        public static final int umeng_comm_album = 0x7f05001d;
        public static final int umeng_comm_all = 0x7f05001e;
        public static final int umeng_comm_all_msg = 0x7f05001f;
        public static final int umeng_comm_back = 0x7f050020;
        public static final int umeng_comm_before_save = 0x7f050021;
        public static final int umeng_comm_bulletin_tips = 0x7f050022;
        public static final int umeng_comm_camera = 0x7f050023;
        public static final int umeng_comm_cancel = 0x7f050024;
        public static final int umeng_comm_cancel_favorites = 0x7f050025;
        public static final int umeng_comm_cancel_favorites_failed = 0x7f050026;
        public static final int umeng_comm_cancel_favorites_success = 0x7f050027;
        public static final int umeng_comm_cancel_follow = 0x7f050028;
        public static final int umeng_comm_cancel_like_failed = 0x7f050029;
        public static final int umeng_comm_cancel_like_success = 0x7f05002a;
        public static final int umeng_comm_category_default = 0x7f05002b;
        public static final int umeng_comm_click_like = 0x7f05002c;
        public static final int umeng_comm_close_community = 0x7f05002d;
        public static final int umeng_comm_colon = 0x7f05002e;
        public static final int umeng_comm_come_from = 0x7f05002f;
        public static final int umeng_comm_comment = 0x7f050030;
        public static final int umeng_comm_comment_deleted = 0x7f050031;
        public static final int umeng_comm_comment_liked = 0x7f050032;
        public static final int umeng_comm_comment_liked_cancel = 0x7f050033;
        public static final int umeng_comm_comment_load_more = 0x7f050034;
        public static final int umeng_comm_comment_text_max = 0x7f050035;
        public static final int umeng_comm_comment_text_overflow = 0x7f050036;
        public static final int umeng_comm_comment_text_spammered = 0x7f050037;
        public static final int umeng_comm_confirm_spam = 0x7f050038;
        public static final int umeng_comm_content_detail = 0x7f050039;
        public static final int umeng_comm_content_invalid = 0x7f05003a;
        public static final int umeng_comm_content_short_tips = 0x7f05003b;
        public static final int umeng_comm_count = 0x7f05003c;
        public static final int umeng_comm_data_empty = 0x7f05003d;
        public static final int umeng_comm_data_failed = 0x7f05003e;
        public static final int umeng_comm_delete_comment = 0x7f05003f;
        public static final int umeng_comm_delete_comment_failed = 0x7f050040;
        public static final int umeng_comm_delete_failed = 0x7f050041;
        public static final int umeng_comm_delete_feed = 0x7f050042;
        public static final int umeng_comm_delete_feed_tips = 0x7f050043;
        public static final int umeng_comm_delete_photo = 0x7f050044;
        public static final int umeng_comm_delete_success = 0x7f050045;
        public static final int umeng_comm_delete_tips = 0x7f050046;
        public static final int umeng_comm_desc = 0x7f050047;
        public static final int umeng_comm_device_forbidden = 0x7f050048;
        public static final int umeng_comm_device_forbiddened = 0x7f050049;
        public static final int umeng_comm_discuss_cancel_favorite_failed = 0x7f05004a;
        public static final int umeng_comm_discuss_chat_failed = 0x7f05004b;
        public static final int umeng_comm_discuss_chat_failed_forbid = 0x7f05004c;
        public static final int umeng_comm_discuss_chat_success = 0x7f05004d;
        public static final int umeng_comm_discuss_comment_failed = 0x7f05004e;
        public static final int umeng_comm_discuss_comment_failed_deleted = 0x7f05004f;
        public static final int umeng_comm_discuss_comment_failed_forbid = 0x7f050050;
        public static final int umeng_comm_discuss_comment_failed_locked = 0x7f050051;
        public static final int umeng_comm_discuss_comment_success = 0x7f050052;
        public static final int umeng_comm_discuss_favorite_failed = 0x7f050053;
        public static final int umeng_comm_discuss_favorite_failed_deleted = 0x7f050054;
        public static final int umeng_comm_discuss_feed_deleted = 0x7f050055;
        public static final int umeng_comm_discuss_feed_locked = 0x7f050056;
        public static final int umeng_comm_discuss_feed_spam_deleted = 0x7f050057;
        public static final int umeng_comm_discuss_feed_unavailable = 0x7f050058;
        public static final int umeng_comm_discuss_has_favorited = 0x7f050059;
        public static final int umeng_comm_discuss_invalid_feed = 0x7f05005a;
        public static final int umeng_comm_discuss_like_failed = 0x7f05005b;
        public static final int umeng_comm_discuss_like_failed_deleted = 0x7f05005c;
        public static final int umeng_comm_discuss_like_failed_forbid = 0x7f05005d;
        public static final int umeng_comm_discuss_like_failed_locked = 0x7f05005e;
        public static final int umeng_comm_discuss_like_success = 0x7f05005f;
        public static final int umeng_comm_discuss_not_favorited = 0x7f050060;
        public static final int umeng_comm_discuss_post_feed_failed_forbid = 0x7f050061;
        public static final int umeng_comm_discuss_reply_comment_failed = 0x7f050062;
        public static final int umeng_comm_discuss_spammer_failed = 0x7f050063;
        public static final int umeng_comm_discuss_spammer_success = 0x7f050064;
        public static final int umeng_comm_discuss_spammered = 0x7f050065;
        public static final int umeng_comm_discuss_unlike_failed = 0x7f050066;
        public static final int umeng_comm_discuss_unlike_failed_deleted = 0x7f050067;
        public static final int umeng_comm_discuss_unlike_failed_forbid = 0x7f050068;
        public static final int umeng_comm_discuss_unlike_failed_locked = 0x7f050069;
        public static final int umeng_comm_discuss_unlike_success = 0x7f05006a;
        public static final int umeng_comm_do_not_reply_yourself = 0x7f05006b;
        public static final int umeng_comm_do_not_spam_yourself = 0x7f05006c;
        public static final int umeng_comm_do_not_spam_yourself_content = 0x7f05006d;
        public static final int umeng_comm_dots = 0x7f05006e;
        public static final int umeng_comm_duplicate_name = 0x7f05006f;
        public static final int umeng_comm_edittext_hint = 0x7f050070;
        public static final int umeng_comm_edittext_hint_dis = 0x7f050071;
        public static final int umeng_comm_fans_num = 0x7f050072;
        public static final int umeng_comm_favoriets_list = 0x7f050073;
        public static final int umeng_comm_favorites = 0x7f050074;
        public static final int umeng_comm_favorites_failed = 0x7f050075;
        public static final int umeng_comm_favorites_overflow = 0x7f050076;
        public static final int umeng_comm_favorites_success = 0x7f050077;
        public static final int umeng_comm_feed_deleted = 0x7f050078;
        public static final int umeng_comm_feed_detail = 0x7f050079;
        public static final int umeng_comm_feed_spam_deleted = 0x7f05007a;
        public static final int umeng_comm_feed_unavailable = 0x7f05007b;
        public static final int umeng_comm_feeds_num = 0x7f05007c;
        public static final int umeng_comm_female = 0x7f05007d;
        public static final int umeng_comm_fetching_loc = 0x7f05007e;
        public static final int umeng_comm_fetching_loc_failed = 0x7f05007f;
        public static final int umeng_comm_fetching_topics = 0x7f050080;
        public static final int umeng_comm_find = 0x7f050081;
        public static final int umeng_comm_first_image = 0x7f050082;
        public static final int umeng_comm_follow_cancel_failed = 0x7f050083;
        public static final int umeng_comm_follow_cancel_success = 0x7f050084;
        public static final int umeng_comm_follow_topic = 0x7f050085;
        public static final int umeng_comm_follow_user_failed = 0x7f050086;
        public static final int umeng_comm_follow_user_success = 0x7f050087;
        public static final int umeng_comm_followed_no_user = 0x7f050088;
        public static final int umeng_comm_followed_topic = 0x7f050089;
        public static final int umeng_comm_followed_user = 0x7f05008a;
        public static final int umeng_comm_followed_user_failed = 0x7f05008b;
        public static final int umeng_comm_forbid_cannot = 0x7f05008c;
        public static final int umeng_comm_forbid_user_failed = 0x7f05008d;
        public static final int umeng_comm_forbid_user_failed_repeat = 0x7f05008e;
        public static final int umeng_comm_forbid_user_success = 0x7f05008f;
        public static final int umeng_comm_forward = 0x7f050090;
        public static final int umeng_comm_friends = 0x7f050091;
        public static final int umeng_comm_gender = 0x7f050092;
        public static final int umeng_comm_has_favorited = 0x7f050093;
        public static final int umeng_comm_hot = 0x7f050094;
        public static final int umeng_comm_http_conn_failed = 0x7f050095;
        public static final int umeng_comm_http_req_failed = 0x7f050096;
        public static final int umeng_comm_http_time_out = 0x7f050097;
        public static final int umeng_comm_image_overflow = 0x7f050098;
        public static final int umeng_comm_image_overflow_one = 0x7f050099;
        public static final int umeng_comm_invalid_feed = 0x7f05009a;
        public static final int umeng_comm_invalid_req = 0x7f05009b;
        public static final int umeng_comm_invalid_token = 0x7f05009c;
        public static final int umeng_comm_last_image = 0x7f05009d;
        public static final int umeng_comm_lastes_friends = 0x7f05009e;
        public static final int umeng_comm_latestreplay = 0x7f05009f;
        public static final int umeng_comm_like = 0x7f0500a0;
        public static final int umeng_comm_like_count = 0x7f0500a1;
        public static final int umeng_comm_like_failed = 0x7f0500a2;
        public static final int umeng_comm_like_success = 0x7f0500a3;
        public static final int umeng_comm_like_user_title = 0x7f0500a4;
        public static final int umeng_comm_liked = 0x7f0500a5;
        public static final int umeng_comm_liked_you = 0x7f0500a6;
        public static final int umeng_comm_load = 0x7f0500a7;
        public static final int umeng_comm_load_complete = 0x7f0500a8;
        public static final int umeng_comm_load_delete_failed = 0x7f0500a9;
        public static final int umeng_comm_load_delete_success = 0x7f0500aa;
        public static final int umeng_comm_load_failed = 0x7f0500ab;
        public static final int umeng_comm_load_more = 0x7f0500ac;
        public static final int umeng_comm_load_topic_failed = 0x7f0500ad;
        public static final int umeng_comm_load_userinfo_failed = 0x7f0500ae;
        public static final int umeng_comm_loading = 0x7f0500af;
        public static final int umeng_comm_login = 0x7f0500b0;
        public static final int umeng_comm_login_failed = 0x7f0500b1;
        public static final int umeng_comm_login_quick = 0x7f0500b2;
        public static final int umeng_comm_login_statement = 0x7f0500b3;
        public static final int umeng_comm_login_user_invalid = 0x7f0500b4;
        public static final int umeng_comm_login_username_sensitive = 0x7f0500b5;
        public static final int umeng_comm_logining = 0x7f0500b6;
        public static final int umeng_comm_logout_failed = 0x7f0500b7;
        public static final int umeng_comm_male = 0x7f0500b8;
        public static final int umeng_comm_max_img_limit_reached = 0x7f0500b9;
        public static final int umeng_comm_more_than_max = 0x7f0500ba;
        public static final int umeng_comm_my_fans = 0x7f0500bb;
        public static final int umeng_comm_my_friends = 0x7f0500bc;
        public static final int umeng_comm_myself = 0x7f0500bd;
        public static final int umeng_comm_name = 0x7f0500be;
        public static final int umeng_comm_new_post = 0x7f0500bf;
        public static final int umeng_comm_new_post_wb = 0x7f0500c0;
        public static final int umeng_comm_newfeed_tips = 0x7f0500c1;
        public static final int umeng_comm_newpost = 0x7f0500c2;
        public static final int umeng_comm_nickname = 0x7f0500c3;
        public static final int umeng_comm_no_content = 0x7f0500c4;
        public static final int umeng_comm_no_data = 0x7f0500c5;
        public static final int umeng_comm_no_fans = 0x7f0500c6;
        public static final int umeng_comm_no_favourite_feed = 0x7f0500c7;
        public static final int umeng_comm_no_focus_topic = 0x7f0500c8;
        public static final int umeng_comm_no_focus_topic_others = 0x7f0500c9;
        public static final int umeng_comm_no_follow_unfollow_myself = 0x7f0500ca;
        public static final int umeng_comm_no_followed_user = 0x7f0500cb;
        public static final int umeng_comm_no_new_friends = 0x7f0500cc;
        public static final int umeng_comm_no_newfeed_tips = 0x7f0500cd;
        public static final int umeng_comm_no_nextpage = 0x7f0500ce;
        public static final int umeng_comm_no_push = 0x7f0500cf;
        public static final int umeng_comm_no_recommend_topic = 0x7f0500d0;
        public static final int umeng_comm_no_recommend_user = 0x7f0500d1;
        public static final int umeng_comm_no_search_feed = 0x7f0500d2;
        public static final int umeng_comm_no_search_user = 0x7f0500d3;
        public static final int umeng_comm_no_topic = 0x7f0500d4;
        public static final int umeng_comm_not_choose_image = 0x7f0500d5;
        public static final int umeng_comm_not_favorited = 0x7f0500d6;
        public static final int umeng_comm_not_have_more = 0x7f0500d7;
        public static final int umeng_comm_not_network = 0x7f0500d8;
        public static final int umeng_comm_not_support = 0x7f0500d9;
        public static final int umeng_comm_notify = 0x7f0500da;
        public static final int umeng_comm_ok = 0x7f0500db;
        public static final int umeng_comm_only_see_all = 0x7f0500dc;
        public static final int umeng_comm_only_see_header = 0x7f0500dd;
        public static final int umeng_comm_origin_feed_delete = 0x7f0500de;
        public static final int umeng_comm_origin_image = 0x7f0500df;
        public static final int umeng_comm_other = 0x7f0500e0;
        public static final int umeng_comm_overflow_tips = 0x7f0500e1;
        public static final int umeng_comm_parse_image_failed = 0x7f0500e2;
        public static final int umeng_comm_post = 0x7f0500e3;
        public static final int umeng_comm_post_comment_failed = 0x7f0500e4;
        public static final int umeng_comm_post_comment_success = 0x7f0500e5;
        public static final int umeng_comm_posted_msg = 0x7f0500e6;
        public static final int umeng_comm_prev = 0x7f0500e7;
        public static final int umeng_comm_preview = 0x7f0500e8;
        public static final int umeng_comm_pull_to_refresh_tap_label = 0x7f0500e9;
        public static final int umeng_comm_realtime = 0x7f0500ea;
        public static final int umeng_comm_recent_photos = 0x7f0500eb;
        public static final int umeng_comm_recommend = 0x7f0500ec;
        public static final int umeng_comm_recommend_friends = 0x7f0500ed;
        public static final int umeng_comm_recommend_nearby = 0x7f0500ee;
        public static final int umeng_comm_recommend_topic = 0x7f0500ef;
        public static final int umeng_comm_recommend_user = 0x7f0500f0;
	}
	public static final class styleable {
		/**
		 * Attributes that can be set on a CircularImageView
		 */
		public static final int[] CircularImageView = {
			0x7f010000, 0x7f010001, 
			0x7f010002, 0x7f010003, 
			0x7f010004, 0x7f010005, 
			0x7f010006, 0x7f010007
		};
		/**
		 * <p>This symbol is the offset where the {@code border}
		 * attribute's value can be found in the {@link #CircularImageView} array.
		 * 
		 * @attr name com.cc.lcfxy.app:border
		 */
		public static final int CircularImageView_border = 0;
		/**
		 * <p>This symbol is the offset where the {@code border_color}
		 * attribute's value can be found in the {@link #CircularImageView} array.
		 * 
		 * @attr name com.cc.lcfxy.app:border_color
		 */
		public static final int CircularImageView_border_color = 1;
		/**
		 * <p>This symbol is the offset where the {@code border_width}
		 * attribute's value can be found in the {@link #CircularImageView} array.
		 * 
		 * @attr name com.cc.lcfxy.app:border_width
		 */
		public static final int CircularImageView_border_width = 2;
		/**
		 * <p>This symbol is the offset where the {@code selector}
		 * attribute's value can be found in the {@link #CircularImageView} array.
		 * 
		 * @attr name com.cc.lcfxy.app:selector
		 */
		public static final int CircularImageView_selector = 3;
		/**
		 * <p>This symbol is the offset where the {@code selector_color}
		 * attribute's value can be found in the {@link #CircularImageView} array.
		 * 
		 * @attr name com.cc.lcfxy.app:selector_color
		 */
		public static final int CircularImageView_selector_color = 4;
		/**
		 * <p>This symbol is the offset where the {@code selector_stroke_color}
		 * attribute's value can be found in the {@link #CircularImageView} array.
		 * 
		 * @attr name com.cc.lcfxy.app:selector_stroke_color
		 */
		public static final int CircularImageView_selector_stroke_color = 5;
		/**
		 * <p>This symbol is the offset where the {@code selector_stroke_width}
		 * attribute's value can be found in the {@link #CircularImageView} array.
		 * 
		 * @attr name com.cc.lcfxy.app:selector_stroke_width
		 */
		public static final int CircularImageView_selector_stroke_width = 6;
		/**
		 * <p>This symbol is the offset where the {@code shadow}
		 * attribute's value can be found in the {@link #CircularImageView} array.
		 * 
		 * @attr name com.cc.lcfxy.app:shadow
		 */
		public static final int CircularImageView_shadow = 7;
		/**
		 * Attributes that can be set on a CustomCircularImageViewTheme
		 */
		public static final int[] CustomCircularImageViewTheme = {
			0x7f010008
		};
		/**
		 * <p>This symbol is the offset where the {@code circularImageViewStyle}
		 * attribute's value can be found in the {@link #CustomCircularImageViewTheme} array.
		 * 
		 * @attr name com.cc.lcfxy.app:circularImageViewStyle
		 */
		public static final int CustomCircularImageViewTheme_circularImageViewStyle = 0;
		/**
		 * Attributes that can be set on a PullToRefresh view
		 */
		public static final int[] PullToRefresh = {
			0x7f010009, 0x7f01000a, 
			0x7f01000b, 0x7f01000c, 
			0x7f01000d, 0x7f01000e, 
			0x7f01000f, 0x7f010010, 
			0x7f010011, 0x7f010012, 
			0x7f010013, 0x7f010014, 
			0x7f010015, 0x7f010016, 
			0x7f010017, 0x7f010018, 
			0x7f010019, 0x7f01001a, 
			0x7f01001b
		};
		/**
		 * <p>This symbol is the offset where the {@code ptrAdapterViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrAdapterViewBackground
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		/**
		 * <p>This symbol is the offset where the {@code ptrAnimationStyle}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrAnimationStyle
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/**
		 * <p>This symbol is the offset where the {@code ptrDrawable}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrDrawable
		 */
		public static final int PullToRefresh_ptrDrawable = 6;
		/**
		 * <p>This symbol is the offset where the {@code ptrDrawableBottom}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrDrawableBottom
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		/**
		 * <p>This symbol is the offset where the {@code ptrDrawableEnd}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrDrawableEnd
		 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		/**
		 * <p>This symbol is the offset where the {@code ptrDrawableStart}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrDrawableStart
		 */
		public static final int PullToRefresh_ptrDrawableStart = 7;
		/**
		 * <p>This symbol is the offset where the {@code ptrDrawableTop}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrDrawableTop
		 */
		public static final int PullToRefresh_ptrDrawableTop = 17;
		/**
		 * <p>This symbol is the offset where the {@code ptrHeaderBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrHeaderBackground
		 */
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		/**
		 * <p>This symbol is the offset where the {@code ptrHeaderSubTextColor}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrHeaderSubTextColor
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		/**
		 * <p>This symbol is the offset where the {@code ptrHeaderTextAppearance}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/**
		 * <p>This symbol is the offset where the {@code ptrHeaderTextColor}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrHeaderTextColor
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		/**
		 * <p>This symbol is the offset where the {@code ptrListViewExtrasEnabled}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrListViewExtrasEnabled
		 */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/**
		 * <p>This symbol is the offset where the {@code ptrMode}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrMode
		 */
		public static final int PullToRefresh_ptrMode = 4;
		/**
		 * <p>This symbol is the offset where the {@code ptrOverScroll}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrOverScroll
		 */
		public static final int PullToRefresh_ptrOverScroll = 9;
		/**
		 * <p>This symbol is the offset where the {@code ptrRefreshableViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrRefreshableViewBackground
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		/**
		 * <p>This symbol is the offset where the {@code ptrRotateDrawableWhilePulling}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrRotateDrawableWhilePulling
		 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		/**
		 * <p>This symbol is the offset where the {@code ptrScrollingWhileRefreshingEnabled}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrScrollingWhileRefreshingEnabled
		 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		/**
		 * <p>This symbol is the offset where the {@code ptrShowIndicator}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrShowIndicator
		 */
		public static final int PullToRefresh_ptrShowIndicator = 5;
		/**
		 * <p>This symbol is the offset where the {@code ptrSubHeaderTextAppearance}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cc.lcfxy.app:ptrSubHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		/**
		 * Attributes that can be set on a RoundCornerImageView
		 */
		public static final int[] RoundCornerImageView = {
			0x7f01001c
		};
		/**
		 * <p>This symbol is the offset where the {@code radius}
		 * attribute's value can be found in the {@link #RoundCornerImageView} array.
		 * 
		 * @attr name com.cc.lcfxy.app:radius
		 */
		public static final int RoundCornerImageView_radius = 0;
		/**
		 * Attributes that can be set on a RoundImageView
		 */
		public static final int[] RoundImageView = {
			0x7f01001d
		};
		/**
		 * <p>This symbol is the offset where the {@code sideColor}
		 * attribute's value can be found in the {@link #RoundImageView} array.
		 * 
		 * @attr name com.cc.lcfxy.app:sideColor
		 */
		public static final int RoundImageView_sideColor = 0;
	};
	public static final class style  {
	  public static final int AppBaseTheme = 0x7f070000;
        public static final int Activity_Dialog_Theme = 0x7f070001;
        public static final int AppTheme = 0x7f070002;
        public static final int MyRatingBar = 0x7f070003;
        public static final int PopupAnimation = 0x7f070004;
        public static final int ProgressBar_Mini = 0x7f070005;
        public static final int RoundProgressDialog = 0x7f070006;
        public static final int RoundProgressDialog_Theme = 0x7f070007;
        public static final int RoundToast = 0x7f070008;
        public static final int RoundToast_Animation = 0x7f070009;
        public static final int Theme_UMDefault = 0x7f07000a;
        public static final int Theme_UMDialog = 0x7f07000b;
        public static final int UmengCheckboxStyle = 0x7f07000c;
        public static final int anim_activity = 0x7f07000d;
        public static final int customDialog = 0x7f07000e;
        public static final int custom_ratingbar = 0x7f07000f;
        public static final int dialog = 0x7f070010;
        public static final int popupAnimation = 0x7f070011;
        public static final int popupwindow_radiobutton_style = 0x7f070012;
        public static final int tab_rg_style = 0x7f070013;
        public static final int test_rb_sty = 0x7f070014;
        public static final int umeng_comm_action_dialog_fullscreen = 0x7f070015;
        public static final int umeng_comm_dialog_fullscreen = 0x7f070016;
        public static final int umeng_comm_dialog_wrap_content = 0x7f070017;
        public static final int umeng_comm_image_browser = 0x7f070018;
        public static final int umeng_comm_segment_radioButton = 0x7f070019;
        public static final int umeng_comm_share_dialog_style = 0x7f07001a;
        public static final int umeng_socialize_action_bar_item_im = 0x7f07001b;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f07001c;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f07001d;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f07001e;
        public static final int umeng_socialize_dialog_animations = 0x7f07001f;
        public static final int umeng_socialize_divider = 0x7f070020;
        public static final int umeng_socialize_edit_padding = 0x7f070021;
        public static final int umeng_socialize_list_item = 0x7f070022;
        public static final int umeng_socialize_popup_dialog = 0x7f070023;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f070024;
        public static final int umeng_socialize_shareboard_animation = 0x7f070025;
        public static final int usercenter_view_style = 0x7f070026;
        public static final int yuyuelianche_editText_style = 0x7f070027;
	}
}
