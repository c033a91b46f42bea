package com.umeng.commm.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.comm.core.beans.CommUser;

/**
 * Stand-in for the Umeng community's feed pages (the service can't be had): a page that says the
 * community is not connected. newInstance gives a user's posted feeds; the plain constructor the
 * community's home page.
 */
public class PostedFeedsFragment extends Fragment {

	/**
	 * User is ignored; all pages look alike.
	 */
	public static PostedFeedsFragment newInstance(CommUser user) {
		return new PostedFeedsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView tv = new TextView(getActivity());
		tv.setGravity(Gravity.CENTER);
		tv.setText("车友社区暂未连接，暂无动态");
		return tv;
	}
}
