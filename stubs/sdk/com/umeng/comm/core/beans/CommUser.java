package com.umeng.comm.core.beans;

/** Stand-in for the Umeng community SDK's user (the SDK can't be had). */
public class CommUser {
	public String name;
}
