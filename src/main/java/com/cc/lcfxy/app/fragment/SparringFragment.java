/*
 * Hosts three tabs (teaching videos, course and practice-car cards) in one frame and switches
 * between them with a radio group. The three child fragments are created once in init() and reused
 * on every switch. Only the video tab is added at start; each later check replaces the frame
 * content and recolors the buttons.
 */
package com.cc.lcfxy.app.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cc.lcfxy.app.R;

public class SparringFragment extends BaseFragment {
	private View parentView;
	private RadioGroup sparring_rg;
	private FrameLayout fl_sparring;
	private ImageView iv_sparring_seach;
	private FragmentTransaction mTransaction = null;
	private TeachingVideoFragment teachingVideoFragment;
	private CourseFragment courseFragment;
	private LianjuCardFragment lianjuCardFragment;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		parentView = inflater.inflate(R.layout.fragment_sparring, null);
		init();
		return parentView;
	}
	private void init(){
		sparring_rg = (RadioGroup) parentView.findViewById(R.id.sparring_rg);
		fl_sparring = (FrameLayout) parentView.findViewById(R.id.fl_sparring);
		iv_sparring_seach = (ImageView) parentView.findViewById(R.id.iv_sparring_seach);
		teachingVideoFragment = new TeachingVideoFragment();
		courseFragment = new CourseFragment();
		lianjuCardFragment = 	new LianjuCardFragment();
		mTransaction = getChildFragmentManager().beginTransaction();
		// The frame starts empty, so the first tab is added rather than replaced.
		mTransaction.add(R.id.fl_sparring, teachingVideoFragment);
		mTransaction.commit();
		sparring_rg.setOnCheckedChangeListener(rglistener);
	}
	private RadioGroup.OnCheckedChangeListener rglistener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup arg0, int arg1) {
			((RadioButton) sparring_rg.getChildAt(0)).setTextColor(getResources().getColor(R.color.common_black));
			((RadioButton) sparring_rg.getChildAt(1)).setTextColor(getResources().getColor(R.color.common_black));
			((RadioButton) sparring_rg.getChildAt(2)).setTextColor(getResources().getColor(R.color.common_black));
			// A new transaction is begun for each change because a committed one cannot be reused.
			// All three buttons were reset to black above, so only the checked one ends up orange.
			// This assumes the group's first three children are the video, course and card
			// buttons, in that order.
			mTransaction = getChildFragmentManager().beginTransaction();
			switch (arg1) {
			case R.id.rb_sparring_video:
				((RadioButton) sparring_rg.getChildAt(0)).setTextColor(getResources().getColor(R.color.common_orange));
				mTransaction.replace(R.id.fl_sparring, teachingVideoFragment);
				break;
			case R.id.rb_sparring_course:
				((RadioButton) sparring_rg.getChildAt(1)).setTextColor(getResources().getColor(R.color.common_orange));
				mTransaction.replace(R.id.fl_sparring, courseFragment);
				break;
			case R.id.rb_sparring_lianju_card:
				((RadioButton) sparring_rg.getChildAt(2)).setTextColor(getResources().getColor(R.color.common_orange));
				mTransaction.replace(R.id.fl_sparring, lianjuCardFragment);

				break;

			default:
				break;
			}
			// commitAllowingStateLoss lets the switch go through even after the host's state has
			// been saved, at the cost of that change possibly being lost on restore.
			mTransaction.commitAllowingStateLoss();
		}
	};

}
