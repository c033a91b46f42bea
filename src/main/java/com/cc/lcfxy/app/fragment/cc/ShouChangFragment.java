/*
 * Shows the user's saved items as two swipeable pages, a video course list and a second list,
 * switched either by swiping or by two tab buttons whose selected states mirror the current page.
 * Both page views are built once in init and held in a list that the pager adapter hands out by
 * position. The first page loads its data immediately. The second loads only the first time it is
 * selected, guarded by a flag so later visits do not reload it.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.view.cc.ShoucangShipinView;
import com.cc.lcfxy.app.view.cc.ShoucangTuyoulejiaView;

import java.util.ArrayList;

public class ShouChangFragment extends BaseTitleFragment implements
		View.OnClickListener {
	private View view;
	private View btn_shoucang_shipinkecheng;
	private View btn_shoucang_tuyoukejia;
	private ViewPager viewpager_shoucang;
	/**
	 * Set once the second page has loaded its data; nothing resets it, so that page loads at most
	 * once per fragment view.
	 */
	private boolean isTuyoulejia = false;
	private ShoucangShipinView shoucangshipinView;// 视频课程视图
	private ShoucangTuyoulejiaView shoucangTuyoulejiaView;// 旅游课程视图
	private ArrayList<View> shoucangViews;// viewpage绑定视图

	@Override
	protected View getContentView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_shouchang, null);
		init();
		bindClick();
		return view;
	}

	private void bindClick() {
		btn_shoucang_shipinkecheng.setOnClickListener(this);
		btn_shoucang_tuyoukejia.setOnClickListener(this);
	}

	private void init() {
		setTitleText("我的收藏");
		btn_shoucang_shipinkecheng = view
				.findViewById(R.id.btn_shoucang_shipinkecheng);
		btn_shoucang_tuyoukejia = view.findViewById(R.id.btn_shoucang_tuyoukejia);
		viewpager_shoucang = (ViewPager) view
				.findViewById(R.id.viewpager_shoucang);

		shoucangshipinView = new ShoucangShipinView(getActivity());
		shoucangTuyoulejiaView = new ShoucangTuyoulejiaView(getActivity());
		shoucangViews = new ArrayList<View>();
		shoucangViews.add(shoucangshipinView);
		shoucangViews.add(shoucangTuyoulejiaView);

		viewpager_shoucang.setAdapter(new PagerAdapter() {

			@Override
			public boolean isViewFromObject(View pageView, Object object) {
				return pageView == object;
			}

			@Override
			public int getCount() {
				// Fixed at two to match the two views added to shoucangViews.
				return 2;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				// Detaching the view lets instantiateItem add the same instance back when the page
				// returns.
				container.removeView((View) object);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(shoucangViews.get(position));
				return shoucangViews.get(position);
			}
		});
		// The page listener is attached after this call, so the initial tab state is set by hand
		// at the end of init.
		viewpager_shoucang.setCurrentItem(0);// 设置默认页
		viewpager_shoucang.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					btn_shoucang_shipinkecheng.setSelected(true);
					btn_shoucang_tuyoukejia.setSelected(false);
				}
				if (position == 1) {
					btn_shoucang_shipinkecheng.setSelected(false);
					btn_shoucang_tuyoukejia.setSelected(true);
				}
				// Clicking the second tab also arrives here through setCurrentItem, so both ways
				// of reaching page 1 trigger the one-time load.
				if (position == 1 && !isTuyoulejia) {
					isTuyoulejia = true;
					shoucangTuyoulejiaView.LoadData();
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		shoucangshipinView.LoadData();
		btn_shoucang_shipinkecheng.setSelected(true);
		btn_shoucang_tuyoukejia.setSelected(false);
	}

	@Override
	public void onClick(View v) {
		// Moving to a different page also fires onPageSelected, which sets the same states; the
		// explicit calls here keep the tabs correct even when the pager is already on that page
		// and no event fires.
		switch (v.getId()) {
		case R.id.btn_shoucang_shipinkecheng:// 视频课程
			viewpager_shoucang.setCurrentItem(0);
			btn_shoucang_shipinkecheng.setSelected(true);
			btn_shoucang_tuyoukejia.setSelected(false);
			break;
		case R.id.btn_shoucang_tuyoukejia:// 旅游课程
			viewpager_shoucang.setCurrentItem(1);
			btn_shoucang_shipinkecheng.setSelected(false);
			btn_shoucang_tuyoukejia.setSelected(true);
			break;
		}
	}
}
