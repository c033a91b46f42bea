/*
 * Builds the same ten-row menu and banner screen as KemusiFragment on the shared framgment_kemu_1
 * layout, with its own title and targets. getContentView inflates the layout and calls init, which
 * binds the rows to this fragment as click listener and starts the banner request. onClick maps
 * each row id to a screen: the kemu-specific classes get only a title, and only the two shared
 * activities get a "kemu" extra, with the value 1.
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
import com.cc.lcfxy.app.act.MyExceptQuestion1Activity;
import com.cc.lcfxy.app.act.MySave1Activity;
import com.cc.lcfxy.app.act.MyScoreActivity;
import com.cc.lcfxy.app.act.MyWrongQuestion1Activity;
import com.cc.lcfxy.app.act.PracticeActivity;
import com.cc.lcfxy.app.act.ZhangjiePractice;
import com.cc.lcfxy.app.act.ZhuanXiang1Activity;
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
 * One listener and one switch handle every row, so a new row needs both a listener call in init
 * and a case in onClick.
 */
public class KemuyiFragment  extends BaseTitleFragment implements OnClickListener{
	private View mLayout;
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
	 * Gets its slides only from the success callback in loadBanner.
	 */
	private BannerLayout vp_pager;
	
	@Override
	protected View getContentView(LayoutInflater inflater) {
		mLayout = inflater.inflate(R.layout.framgment_kemu_1, null);
		init();
		return mLayout;
	}

	private void init() {
		setTitleText("科目一");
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
		// The casts require each id to exist in the layout with this view type. A null row makes
		// the listener calls below throw.
		this.vp_pager = (BannerLayout) mLayout.findViewById(R.id.vp_pager);
		this.rl_zhangjielianxi.setOnClickListener(this);
		this.rl_zhuanxianglianxi.setOnClickListener(this);
		this.rl_zonghelianxi.setOnClickListener(this);
		this.rl_monikaoshi.setOnClickListener(this);
		this.rl_kaoshibaodian.setOnClickListener(this);
		this.rl_shoucang.setOnClickListener(this);
		this.rl_wodecuoti.setOnClickListener(this);
		this.rl_wodechegnji.setOnClickListener(this);
		this.rl_paicuoti.setOnClickListener(this);
		// This row is registered last here, but order doesn't matter because each view holds only
		// one listener.
		this.rl_shipinxuexi.setOnClickListener(this);
		// The banner loads once when the view is created and is not repeated on resume.
		loadBanner();
	}
	
	private void loadBanner(){
		// Without a network, the request is skipped silently and no loading indicator is shown.
		if(isNetworkAvailable()){
			showLoading();
			// This fragment passes 3 as the final BannerDao argument, where KemusiFragment passes
			// 4.
			BannerDao.getBanner(new UIHandler<List<Advert>>() {
				@Override
				public void onError(Result<List<Advert>> rs) {
					showToast(rs.getMsg());
					cancelLoading();
				}

				@Override
				public void onSuccess(Result<List<Advert>> rs) {
					// The indicator is dismissed before conversion, as in onError, so both
					// outcomes close it.
					cancelLoading();
					List<Advert> al = rs.getData();
					ArrayList<BannerData> bannerDataArrayList = new ArrayList<BannerData>();
					// Each Advert maps to one BannerData from its picture path and URL, keeping
					// list order. The second setData argument is passed as true.
					for (Advert advert : al) {
						BannerData bannerData = new BannerData(advert.getPicPath(), advert.getPicUrl());
						bannerDataArrayList.add(bannerData);
					}
					vp_pager.setData(bannerDataArrayList,true);
				}
			},3);
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id. Unmatched ids reach default and do nothing.
		switch (v.getId()) {
		case R.id.rl_kaoshibaodian:
			// The web rows load fixed pages with the given title text.
			IntentUtil.startWebViewActivity((BaseActivity)getActivity(), "http://www.driving-app.example/pages/app/kaoshibaodian.jsp", "考试宝典");
			break;
		case R.id.rl_shipinxuexi:
			IntentUtil.startWebViewActivity((BaseActivity)getActivity(), "http://www.driving-app.example//pages/app/shipinyemian/keyi.jsp", "视频学习");
			break;
		case R.id.rl_zhangjielianxi:
			// ZhangjiePractice, ZhuanXiang1Activity and PracticeActivity get only a title extra.
			// Unlike KemusiFragment, no kemu value is sent to them.
			Intent in = new Intent(getBaseActivity(), ZhangjiePractice.class);
			in.putExtra("title", "章节练习");
			startActivity(in);
			break;
		case R.id.rl_zhuanxianglianxi:
			Intent in1 = new Intent(getBaseActivity(), ZhuanXiang1Activity.class);
			in1.putExtra("title", "专项练习");
			startActivity(in1);
			break;
		case R.id.rl_zonghelianxi:
			Intent in2 = new Intent(getBaseActivity(), PracticeActivity.class);
			in2.putExtra("title", "综合练习");
			startActivity(in2);
			break;
		case R.id.rl_monikaoshi:
			Intent in3 = new Intent(getBaseActivity(), ExamNameActivity.class);
			// ExamNameActivity receives kemu 1 here and 4 from KemusiFragment, which is how the
			// two launches differ.
			in3.putExtra("kemu", 1);
			startActivity(in3);
			break;
		case R.id.rl_shoucang:
			// The saved, wrong-question and exclusion screens have kemu-specific classes and
			// receive only their title.
			Intent in4 = new Intent(getBaseActivity(), MySave1Activity.class);
			in4.putExtra("title", "我的收藏");
			startActivity(in4);
			break;
		case R.id.rl_wodecuoti:
			Intent in5 = new Intent(getBaseActivity(), MyWrongQuestion1Activity.class);
			in5.putExtra("title", "我的错题");
			startActivity(in5);
			break;
		case R.id.rl_wodechegnji:
			Intent in6 = new Intent(getBaseActivity(), MyScoreActivity.class);
			// MyScoreActivity is shared with KemusiFragment, which sends kemu 4 instead of 1.
			in6.putExtra("kemu", 1);
			startActivity(in6);
			break;
		case R.id.rl_paicuoti:
			Intent in7 = new Intent(getBaseActivity(), MyExceptQuestion1Activity.class);
			in7.putExtra("title", "排除题");
			startActivity(in7);
			break;
		default:
			break;
		}
	}

}
