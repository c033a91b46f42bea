package cn.sharesdk.wechat.friends;

/** Stand-in for the ShareSDK platform Wechat (the SDK can't be had): only its name. */
public class Wechat {
	public static final String NAME = "Wechat";
}
