package com.umeng.comm.core.beans;

/** Stand-in for the Umeng community SDK's configuration (the SDK can't be had): holds the logged-in user. */
public class CommConfig {

	private static final CommConfig CONFIG = new CommConfig();

	public CommUser loginedUser = null;

	public static CommConfig getConfig() {
		return CONFIG;
	}
}
