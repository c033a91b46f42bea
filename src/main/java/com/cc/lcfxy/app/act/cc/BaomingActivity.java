/*
 * Hosts a single BaomingFragment: onCreate runs the base setup first, then passes a new fragment
 * instance to addFragment for display.
 */
package com.cc.lcfxy.app.act.cc;

import android.os.Bundle;

import com.cc.lcfxy.app.act.BaseFragmentActivity;
import com.cc.lcfxy.app.fragment.cc.BaomingFragment;

/**
 * 类名称：BaomingActivity 报名Activity
 */
public class BaomingActivity extends BaseFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaomingFragment bf = new BaomingFragment();
		addFragment(bf);
	}
}
