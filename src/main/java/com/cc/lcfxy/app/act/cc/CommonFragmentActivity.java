/*
 * Chooses one of three fragments by the int "PAGE" extra and reports the user's pick back to the
 * caller as a result. Page 0, which is also used when the extra is absent, shows member cards.
 * Page 1 shows garages, and page 2 shows coaches and forwards the "data" string extra to them.
 * Each fragment's callback puts the chosen entity into an Intent and sets its own result code, so
 * the caller can tell which kind was picked.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.Intent;
import android.os.Bundle;

import com.cc.lcfxy.app.act.BaseFragmentActivity;
import com.cc.lcfxy.app.entity.Coach;
import com.cc.lcfxy.app.entity.TrainGarage;
import com.cc.lcfxy.app.entity.cc.MemberCard;
import com.cc.lcfxy.app.fragment.CoachFragment;
import com.cc.lcfxy.app.fragment.DrivingFragment;
import com.cc.lcfxy.app.fragment.cc.HuiyuankaFragment;

/**
 * 类名称：CommonFragmentActivity
 */
public class CommonFragmentActivity extends BaseFragmentActivity {

	/**
	 * 会员卡
	 */
	public static final int HUIYUANKACODE = 0X14;
	
	/**
	 * 练车房
	 */
	public static final int LIANCHEFANGCODE = 0X1E;
	
	
	/**
	 * 教练
	 */
	public static final int COACHCODE = 0X28;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any value other than 0, 1 or 2 matches no case, and no fragment is added.
		int page = getIntent().getIntExtra("PAGE", 0x00);
		switch (page) {
		// 会员卡
		case 0x00:
			HuiyuankaFragment huiyuankaFragment = new HuiyuankaFragment();
			huiyuankaFragment.setCallback(new HuiyuankaFragment.Callback() {
				@Override
				public void chooseHuiyuanka(MemberCard memberCard) {
					Intent intent = new Intent(CommonFragmentActivity.this,MainTabActivity.class);
					intent.putExtra("MemberCard", memberCard);
					setResult(HUIYUANKACODE, intent);
				}
			});
			addFragment(huiyuankaFragment);
			break;
			// 练车房
		case 0x01:
			DrivingFragment drivingFragment = new DrivingFragment();
			drivingFragment.setCcb(new DrivingFragment.ChooseCallback() {
				@Override
				public void chooseItem(TrainGarage driving) {
					Intent intent = new Intent();
					intent.putExtra("Driving", driving);
					setResult(LIANCHEFANGCODE, intent);
					finish();
				}
			});
			addFragment(drivingFragment);
			break;
			// 教练
		case 0x02:
			CoachFragment coachFragment = new CoachFragment();
			// Passed through unchanged; it is null when the caller sent no "data" extra.
			coachFragment.setData(getIntent().getStringExtra("data"));
			coachFragment.setCcb(new CoachFragment.ChooseCallback() {
				@Override
				public void chooseItem(Coach coach) {
					Intent intent = new Intent();
					intent.putExtra("Coach", coach);
					setResult(COACHCODE, intent);
					finish();
				}
			});
			addFragment(coachFragment);
			break;
		default:
			break;
		}
	}
}
