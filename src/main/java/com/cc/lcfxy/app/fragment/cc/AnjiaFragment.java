/*
 * Shows two course pages, a study view and a practice view, in a ViewPager whose two tab buttons
 * always mirror the current page. Swiping reaches onPageSelected, which updates the tabs, and
 * tapping a tab sets the pager page. The study view loads its data when the layout is built. The
 * practice view loads only the first time page 1 is selected, and isLianxiLoadData records that.
 * onResume then reloads the practice view if it has loaded, and the study view otherwise.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.fragment.BaseFragment;
import com.cc.lcfxy.app.view.cc.AnjiaKechengLianxiView;
import com.cc.lcfxy.app.view.cc.AnjiaKechengXuexiView;

import java.util.ArrayList;

public class AnjiaFragment extends BaseFragment implements View.OnClickListener {

	private View mLayout = null;
	private View btn_anjiasucheng_kechengxuexi;
	private View btn_anjiasucheng_kechenglianxi;
	private AnjiaKechengXuexiView xuexiView;
	private AnjiaKechengLianxiView lianxiView;
	private ViewPager viewpager_anjiasucheng;
	private ArrayList<View> anjianViews;
	/**
	 * Starts false and becomes true the first time page 1 is selected; nothing in this class sets
	 * it back to false.
	 */
	private boolean isLianxiLoadData = false;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		// init must run before bindClick, because bindClick uses the button fields that init looks
		// up.
		mLayout = inflater.inflate(R.layout.fragment_anjiasucheng, null);
		init();
		bindClick();
		return mLayout;
	}

	private void bindClick() {
		btn_anjiasucheng_kechengxuexi.setOnClickListener(this);
		btn_anjiasucheng_kechenglianxi.setOnClickListener(this);
	}

	private void init() {
		btn_anjiasucheng_kechengxuexi = mLayout
				.findViewById(R.id.btn_anjiasucheng_kechengxuexi);
		btn_anjiasucheng_kechenglianxi = mLayout
				.findViewById(R.id.btn_anjiasucheng_kechenglianxi);
		viewpager_anjiasucheng = (ViewPager) mLayout
				.findViewById(R.id.viewpager_anjiasucheng);

		xuexiView = new AnjiaKechengXuexiView(getActivity());
		lianxiView = new AnjiaKechengLianxiView(getActivity());
		// The list order sets the page index: 0 is the study view and 1 is the practice view.
		// getCount returns a fixed 2 to match this list.
		anjianViews = new ArrayList<View>();
		anjianViews.add(xuexiView);
		anjianViews.add(lianxiView);

		viewpager_anjiasucheng.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the page view itself, so comparing identity is enough to
				// match a view to its page.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page is one reused View instance. A View can have only one parent, so
				// destroyItem must remove it before it is added again here.
				container.addView(anjianViews.get(position));
				return anjianViews.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				container.removeView((View) object);
			}

		});
		viewpager_anjiasucheng.setCurrentItem(0);
		viewpager_anjiasucheng.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}
			@Override
			public void onPageSelected(int position) {
				// Keeps exactly one tab selected; positions other than 0 and 1 cannot occur with
				// two pages.
				if(position==0){
					btn_anjiasucheng_kechengxuexi.setSelected(true);
					btn_anjiasucheng_kechenglianxi.setSelected(false);
				}
				if(position==1){
					btn_anjiasucheng_kechengxuexi.setSelected(false);
					btn_anjiasucheng_kechenglianxi.setSelected(true);
				}
				// First visit to page 1 triggers the only lazy load of the practice view; later
				// visits skip this block.
				if(position==1&&isLianxiLoadData==false){
					isLianxiLoadData=true;
					lianxiView.LoadData();
				}
			}
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		// The page listener was attached after setCurrentItem(0), so the initial load and tab
		// state for page 0 are set here by hand.
		xuexiView.LoadData();
		btn_anjiasucheng_kechengxuexi.setSelected(true);
		btn_anjiasucheng_kechenglianxi.setSelected(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// For example, if the user has opened the practice page, only lianxiView reloads on
		// resume; if they never have, only xuexiView reloads.
		if(isLianxiLoadData==true){
			lianxiView.LoadData();
		}else{
			xuexiView.LoadData();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_anjiasucheng_kechengxuexi:
			viewpager_anjiasucheng.setCurrentItem(0);
			btn_anjiasucheng_kechengxuexi.setSelected(true);
			btn_anjiasucheng_kechenglianxi.setSelected(false);
			break;
		case R.id.btn_anjiasucheng_kechenglianxi:
			// Moving the pager to another page also reaches onPageSelected, which performs the
			// first practice load if needed.
			viewpager_anjiasucheng.setCurrentItem(1);
			btn_anjiasucheng_kechengxuexi.setSelected(false);
			btn_anjiasucheng_kechenglianxi.setSelected(true);
			break;
		default:
			break;
		}

	}

}
