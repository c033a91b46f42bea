/*
 * Builds a menu of ten tappable rows above an image banner. Each row opens a practice, exam,
 * saved, wrong-question, score or web screen, several of them tagged with a "kemu" extra of 4.
 * getContentView inflates the framgment_kemu_1 layout and calls init, which looks up the rows,
 * registers this fragment as their one click listener and starts the banner request. onClick then
 * routes each tap by view id, and the banner callback fills the BannerLayout when the request
 * returns.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.act.ExamNameActivity;
import com.cc.lcfxy.app.act.MyExceptQuestion4Activity;
import com.cc.lcfxy.app.act.MySave4Activity;
import com.cc.lcfxy.app.act.MyScoreActivity;
import com.cc.lcfxy.app.act.MyWrongQuestion4Activity;
import com.cc.lcfxy.app.act.PracticeActivity;
import com.cc.lcfxy.app.act.ZhangjiePractice4Activity;
import com.cc.lcfxy.app.act.ZhuanXiang4Activity;
import com.cc.lcfxy.app.dao.BannerDao;
import com.cc.lcfxy.app.entity.cc.Advert;
import com.cc.lcfxy.app.entity.cc.BannerData;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.cc.BannerLayout;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the listener for every row, so the single switch in onClick decides all
 * navigation from this screen.
 */
public class KemusiFragment  extends BaseTitleFragment implements OnClickListener{
	private View mLayout;
	/**
	 * Each row field is set in init, and its id needs a matching case in onClick, or a tap on it
	 * falls to the default branch and does nothing.
	 */
	private RelativeLayout rl_zhangjielianxi = null;
	private RelativeLayout rl_zhuanxianglianxi = null;
	private RelativeLayout rl_zonghelianxi = null;
	private RelativeLayout rl_monikaoshi = null;
	private RelativeLayout rl_kaoshibaodian = null;
	private RelativeLayout rl_shoucang = null;
	private RelativeLayout rl_wodecuoti = null;
	private RelativeLayout rl_wodechegnji = null;
	private RelativeLayout rl_paicuoti = null;
	private RelativeLayout rl_shipinxuexi = null;
	private TextView tv_video_more;
	/**
	 * Filled only from loadBanner's success callback.
	 */
	private BannerLayout vp_pager;
	
	@Override
	protected View getContentView(LayoutInflater inflater) {
		mLayout = inflater.inflate(R.layout.framgment_kemu_1, null);
		init();
		return mLayout;
	}

	private void init() {
		setTitleText("科目四");
		this.rl_zhangjielianxi = (RelativeLayout) mLayout
				.findViewById(R.id.rl_zhangjielianxi);
		this.rl_zhuanxianglianxi = (RelativeLayout) mLayout
				.findViewById(R.id.rl_zhuanxianglianxi);
		this.rl_zonghelianxi = (RelativeLayout) mLayout
				.findViewById(R.id.rl_zonghelianxi);
		this.rl_monikaoshi = (RelativeLayout) mLayout
				.findViewById(R.id.rl_monikaoshi);
		this.rl_kaoshibaodian = (RelativeLayout) mLayout
				.findViewById(R.id.rl_kaoshibaodian);
		this.rl_shoucang = (RelativeLayout) mLayout
				.findViewById(R.id.rl_shoucang);
		this.rl_wodecuoti = (RelativeLayout) mLayout
				.findViewById(R.id.rl_wodecuoti);
		this.rl_wodechegnji = (RelativeLayout) mLayout
				.findViewById(R.id.rl_wodechegnji);
		this.rl_paicuoti = (RelativeLayout) mLayout
				.findViewById(R.id.rl_paicuoti);
		this.rl_shipinxuexi = (RelativeLayout) mLayout
				.findViewById(R.id.rl_shipinxuexi);
		// Each lookup is cast straight to its type, so the layout must hold every id with a view
		// of that type. A missing id leaves null, and the listener call below then throws.
		this.vp_pager = (BannerLayout) mLayout.findViewById(R.id.vp_pager);
		this.rl_zhangjielianxi.setOnClickListener(this);
		this.rl_shipinxuexi.setOnClickListener(this);
		this.rl_zhuanxianglianxi.setOnClickListener(this);
		this.rl_zonghelianxi.setOnClickListener(this);
		this.rl_monikaoshi.setOnClickListener(this);
		this.rl_kaoshibaodian.setOnClickListener(this);
		this.rl_shoucang.setOnClickListener(this);
		this.rl_wodecuoti.setOnClickListener(this);
		this.rl_wodechegnji.setOnClickListener(this);
		this.rl_paicuoti.setOnClickListener(this);
		// The banner is requested while the content view is built, so it loads once per view, not
		// on every resume.
		loadBanner();
	}
	
	private void loadBanner(){
		// With no network, nothing is requested and neither a loading indicator nor a message
		// appears.
		if(isNetworkAvailable()){
			showLoading();
			// The trailing argument 4 is passed to BannerDao together with the handler, where
			// KemuyiFragment passes 3.
			BannerDao.getBanner(new UIHandler<List<Advert>>() {
				@Override
				public void onError(Result<List<Advert>> rs) {
					showToast(rs.getMsg());
					// Both callbacks dismiss the loading indicator, so the showLoading above is
					// always paired with one cancelLoading.
					cancelLoading();
				}

				@Override
				public void onSuccess(Result<List<Advert>> rs) {
					cancelLoading();
					List<Advert> al = rs.getData();
					// Each Advert becomes one BannerData built from its picture path and picture
					// URL, in list order. An empty result gives an empty banner list.
					ArrayList<BannerData> bannerDataArrayList = new ArrayList<BannerData>();
					for (Advert advert : al) {
						BannerData bannerData = new BannerData(advert.getPicPath(), advert.getPicUrl());
						bannerDataArrayList.add(bannerData);
					}
					vp_pager.setData(bannerDataArrayList,true);
				}
			},4);
		}
	}

	@Override
	public void onClick(View v) {
		// Taps are routed by the clicked view's id. Any id without a case is ignored.
		switch (v.getId()) {
		case R.id.rl_kaoshibaodian:
			// The two web rows open fixed pages in the app's web view, and the third argument
			// becomes the page title.
			IntentUtil.startWebViewActivity((BaseActivity)getActivity(), "http://www.driving-app.example/pages/app/kaoshibaodian.jsp", "考试宝典");
			break;
		case R.id.rl_shipinxuexi:
			IntentUtil.startWebViewActivity((BaseActivity)getActivity(), "http://www.driving-app.example//pages/app/shipinyemian/kesi.jsp", "视频学习");
			break;
		case R.id.rl_zhangjielianxi:
			// The chapter screen gets only kemu 4 and no title extra.
			Intent in = new Intent(getBaseActivity(), ZhangjiePractice4Activity.class);
			in.putExtra("kemu", 4);
			startActivity(in);
			break;
		case R.id.rl_zhuanxianglianxi:
			// The special-practice and exclusion screens have kemu-specific classes and receive
			// only a title.
			Intent in1 = new Intent(getBaseActivity(), ZhuanXiang4Activity.class);
			in1.putExtra("title", "专项练习");
			startActivity(in1);
			break;
		case R.id.rl_zonghelianxi:
			// PracticeActivity is also started by KemuyiFragment, which sends no kemu, so the 4
			// here is the only difference between the two launches.
			Intent in2 = new Intent(getBaseActivity(), PracticeActivity.class);
			in2.putExtra("title", "综合练习");
			in2.putExtra("kemu", 4);
			startActivity(in2);
			break;
		case R.id.rl_monikaoshi:
			// ExamNameActivity and MyScoreActivity are shared with KemuyiFragment, which passes
			// kemu 1 instead of 4.
			Intent in3 = new Intent(getBaseActivity(), ExamNameActivity.class);
			in3.putExtra("kemu", 4);
			startActivity(in3);
			break;
		case R.id.rl_shoucang:
			Intent in4 = new Intent(getBaseActivity(), MySave4Activity.class);
			in4.putExtra("kemu", 4);
			in4.putExtra("title", "我的收藏");
			startActivity(in4);
			break;
		case R.id.rl_wodecuoti:
			Intent in5 = new Intent(getBaseActivity(), MyWrongQuestion4Activity.class);
			in5.putExtra("kemu", 4);
			in5.putExtra("title", "我的错题");
			startActivity(in5);
			break;
		case R.id.rl_wodechegnji:
			Intent in6 = new Intent(getBaseActivity(), MyScoreActivity.class);
			in6.putExtra("kemu", 4);
			startActivity(in6);
			break;
		case R.id.rl_paicuoti:
			Intent in7 = new Intent(getBaseActivity(), MyExceptQuestion4Activity.class);
			in7.putExtra("title", "排除题");
			startActivity(in7);
			break;
		default:
			break;
		}
	}

}
