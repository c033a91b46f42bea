/*
 * Shows a new XueCheBaomingFragment, passed to the base class's addFragment each time onCreate
 * runs.
 */
package com.cc.lcfxy.app.act.cc;

import android.os.Bundle;

import com.cc.lcfxy.app.act.BaseFragmentActivity;
import com.cc.lcfxy.app.fragment.cc.XueCheBaomingFragment;

public class XueCheBaomingActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XueCheBaomingFragment xueCheBaomingFragment = new XueCheBaomingFragment();
		addFragment(xueCheBaomingFragment);
	}

}
