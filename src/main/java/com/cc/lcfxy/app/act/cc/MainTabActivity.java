/*
 * Hosts the five tab pages and swaps between them when the bottom bar reports a selection,
 * creating each page the first time it is chosen and only hiding or showing it after that. Pages
 * are tagged "page0" to "page4", and onCreate looks them up by those tags first, so fragments the
 * system restores after recreation are reused instead of added twice. The title-bar buttons open
 * the safety screen, the user centre when logged in, and the city picker. The stored city name is
 * read back into the title on every resume, and activity results go on to the booking tab's page.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.fragment.cc.LianCheFangFragment;
import com.cc.lcfxy.app.act.SafetyActivity;
import com.cc.lcfxy.app.fragment.cc.AnjiaFragment;
import com.cc.lcfxy.app.fragment.cc.TuYouFragment;
import com.cc.lcfxy.app.fragment.cc.YuYueLianCheFragment;
import com.cc.lcfxy.app.util.CommonUtil;
import com.cc.lcfxy.app.util.PrefUtil;
import com.cc.lcfxy.app.view.cc.BottomBarLayout;
import com.umeng.commm.ui.fragments.PostedFeedsFragment;

/**
 * The main screen: a title bar, the page of the selected tab, and the five-tab bottom bar.
 */
public class MainTabActivity extends BaseActivity implements BottomBarLayout.BottomBarCallback {

	/** The 预约练车 tab, which takes the results of the card and practice-room pickers. */
	private static final int TAB_YUYUE = 2;

	private TextView title;
	private BottomBarLayout ft_bottom;
	/**
	 * Indexed by tab position 0 to 4; a null slot means that page has not yet been created or
	 * restored.
	 */
	private Fragment[] mPages = new Fragment[5];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tab);
		title = (TextView) findViewById(R.id.title);
		ft_bottom = (BottomBarLayout) findViewById(R.id.ft_bottom);
		ft_bottom.setCallback(this);
		findViewById(R.id.iv_switch).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainTabActivity.this, SafetyActivity.class));
			}
		});
		findViewById(R.id.iv_user).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CommonUtil.isLogin(MainTabActivity.this)) {
					startActivity(new Intent(MainTabActivity.this, UserCenterActivity.class));
				}
			}
		});
		findViewById(R.id.common_title_city).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainTabActivity.this, CitySelectActivity.class));
			}
		});
		for (int i = 0; i < mPages.length; i++) {
			mPages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
		}
		ft_bottom.currentItem(0);
	}

	/**
	 * Reads the city on every resume, so a city chosen in the picker shows once the user returns
	 * here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		((TextView) findViewById(R.id.common_title_city)).setText(new PrefUtil().getCityName());
	}

	@Override
	public boolean onBottomBarSelectChanged(int select, String name) {
		title.setText(name);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Hides every other page that exists, in the same transaction; with select 2 and pages 0
		// and 2 existing, page 0 is hidden and page 2 is shown.
		for (int i = 0; i < mPages.length; i++) {
			if (i != select && mPages[i] != null) {
				ft.hide(mPages[i]);
			}
		}
		// The tag must match the "page" + i lookup in onCreate, or the page would not be found
		// again after recreation.
		if (mPages[select] == null) {
			mPages[select] = createPage(select);
			ft.add(R.id.container, mPages[select], "page" + select);
		} else {
			ft.show(mPages[select]);
		}
		// Allowing state loss keeps a switch made after the state was saved from throwing, but
		// that switch may be lost if the activity is recreated.
		ft.commitAllowingStateLoss();
		return true;
	}

	/** The page of each tab. */
	private Fragment createPage(int index) {
		// Index 4, like any index above 3, falls to the default case and gets the posted-feeds
		// page.
		switch (index) {
		case 0:
			return new LianCheFangFragment();
		case 1:
			return new AnjiaFragment();
		case 2:
			return new YuYueLianCheFragment();
		case 3:
			return new TuYouFragment();
		default:
			return new PostedFeedsFragment();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results of screens a fragment started itself (high bits set) already reached that fragment.
		if ((requestCode >> 16) == 0 && mPages[TAB_YUYUE] != null) {
			// Only the booking page gets these, and only after it has been opened; if tab 2 was
			// never opened, the result is dropped.
			mPages[TAB_YUYUE].onActivityResult(requestCode, resultCode, data);
		}
	}
}
