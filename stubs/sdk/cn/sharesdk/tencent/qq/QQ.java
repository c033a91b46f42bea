package cn.sharesdk.tencent.qq;

/** Stand-in for the ShareSDK platform QQ (the SDK can't be had): only its name. */
public class QQ {
	public static final String NAME = "QQ";
}
