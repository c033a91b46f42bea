package com.umeng.comm.core;

import android.content.Context;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.login.LoginListener;

/** Stand-in for the Umeng community SDK (the service can't be had): logout forgets the community user. */
public class CommunitySDK {

	public void logout(Context context, LoginListener listener) {
		listener.onStart();
		CommConfig.getConfig().loginedUser = null;
		listener.onComplete(200, null);
	}
}
