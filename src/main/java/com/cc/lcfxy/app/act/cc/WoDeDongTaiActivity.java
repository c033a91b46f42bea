/*
 * Titled screen that shows the logged-in community user's posted feeds by adding a
 * PostedFeedsFragment into the fragment_container view of its layout.
 */
package com.cc.lcfxy.app.act.cc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.commm.ui.fragments.PostedFeedsFragment;

public class WoDeDongTaiActivity extends BaseTitleActivity {

	private FragmentTransaction mTransaction = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_wodedongtai);
		init();
	}

	private void init(){
		setTitleText("我的动态");

		PostedFeedsFragment fragment = PostedFeedsFragment
				.newInstance(CommConfig.getConfig().loginedUser);// 创建fragment，获取我发布的 feeds
		 addFragment(fragment);// 添加fragment

	}

	
	/**
	 * 添加Fragment
	 * 
	 * @param fragment
	 */
	public void addFragment(Fragment fragment) {
		// Each call starts a fresh transaction and adds rather than replaces, so a second call
		// stacks another fragment in the same container. commit applies the change asynchronously.
		mTransaction = getSupportFragmentManager().beginTransaction();
		mTransaction.add(R.id.fragment_container, fragment);
		mTransaction.commit();
	}
}
