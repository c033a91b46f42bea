package com.umeng.comm.core.login;

import com.umeng.comm.core.beans.CommUser;

/** Stand-in for the Umeng community SDK's login listener (the SDK can't be had). */
public interface LoginListener {
	void onStart();

	void onComplete(int code, CommUser user);
}
