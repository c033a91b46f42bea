package com.umeng.comm.core.listeners;

import android.view.View;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;

/** Stand-in for the Umeng community SDK's listeners (the sign-in service can't be had). */
public class Listeners {

	/** Signs the community user in on the stand-in, then runs the action. */
	public abstract static class LoginOnViewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (CommConfig.getConfig().loginedUser == null) {
				CommConfig.getConfig().loginedUser = new CommUser();
			}
			doAfterLogin(v);
		}

		protected abstract void doAfterLogin(View v);
	}
}
