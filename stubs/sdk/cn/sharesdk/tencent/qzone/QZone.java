package cn.sharesdk.tencent.qzone;

/** Stand-in for the ShareSDK platform QZone (the SDK can't be had): only its name. */
public class QZone {
	public static final String NAME = "QZone";
}
