/*
 * Runs the welcome pager: one full-size image page for each entry of mPics, then a last page whose
 * callback opens the main tab screen and closes this one. All page views are built once in
 * onCreate, and the adapter only adds and removes those same views, so no page is rebuilt while
 * swiping.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.view.WelComeFourView;

/**
 * The welcome pages of a first launch: three pictures, then the page whose start button opens the
 * main tab screen.
 */
public class WelComeActivity extends BaseActivity implements WelComeFourView.CallBack {

	private int[] mPics = {R.drawable.wel_1, R.drawable.wel_2, R.drawable.wel_3};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_welcometabx);
		// One slot more than there are pictures, for the closing page; with three pictures, pages
		// 0 to 2 are images and page 3 is the start page.
		final View[] pages = new View[mPics.length + 1];
		for (int i = 0; i < mPics.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setImageResource(mPics[i]);
			pages[i] = iv;
		}
		WelComeFourView last = new WelComeFourView(this);
		last.setCallBack(this);
		pages[mPics.length] = last;
		ViewPager pager = (ViewPager) findViewById(R.id.showwelom_page);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page object is the view itself, so instantiateItem returns the view and an
				// identity check is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages[position]);
				return pages[position];
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	/**
	 * Finishing takes the welcome screen off the back stack, so pressing back on the main screen
	 * does not come back here.
	 */
	@Override
	public void finishPage() {
		startActivity(new Intent(this, MainTabActivity.class));
		finish();
	}
}
