package cn.sharesdk.wechat.moments;

/** Stand-in for the ShareSDK platform WechatMoments (the SDK can't be had): only its name. */
public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
