/*
 * Hosts a UserInfoFragment, creating it in onCreate and handing it to the base class's addFragment
 * to be shown.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;

import com.cc.lcfxy.app.fragment.UserInfoFragment;

public class UserInfoActivity extends BaseFragmentActivity {

	UserInfoFragment fragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 fragment = new UserInfoFragment();

		addFragment(fragment);
	}

}
