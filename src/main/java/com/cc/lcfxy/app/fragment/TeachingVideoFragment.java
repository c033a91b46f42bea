/*
 * Loads one unpaged list of teaching videos each time the fragment resumes and lays the videos out
 * in four sections by video type, two tiles per row. Results flow from VideoDao into showData,
 * which rebuilds all four containers from scratch. Tapping a tile opens its video URL in a web
 * video screen.
 */
package com.cc.lcfxy.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.VideoDao;
import com.cc.lcfxy.app.entity.VideoEntity;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.VideoItemView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作为SparringFragment中的第一个
 * 
 */
public class TeachingVideoFragment extends BaseFragment {
	private View parentView;
	private LinearLayout ll_content1 = null;
	private LinearLayout ll_content2 = null;
	private LinearLayout ll_content3 = null;
	private LinearLayout ll_content4 = null;
	private String videoType = "";
	private String belongType = "1";
	private String type = "";
	private String title = "";

	@Override
	protected View getContentView(LayoutInflater inflater) {
		parentView = inflater.inflate(R.layout.fragment_teach_video_list, null);
		init();
		return parentView;
	}

	private void init(){
		ll_content1 = (LinearLayout) parentView.findViewById(R.id.ll_content1);
		ll_content2 = (LinearLayout) parentView.findViewById(R.id.ll_content2);
		ll_content3 = (LinearLayout) parentView.findViewById(R.id.ll_content3);
		ll_content4 = (LinearLayout) parentView.findViewById(R.id.ll_content4);
	}
	@Override
	public void onResume() {
		// Reloads on every resume, so returning to this tab refreshes the list. showData clears
		// the old rows first, so tiles are not doubled.
		loadData();
		super.onResume();
	}
	private View.OnClickListener mOnclickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Every tile is a VideoItemView, so the clicked view is cast back to read its video
			// URL.
			IntentUtil.startWebVideoActivityByVideoId(getBaseActivity(), ((VideoItemView)v).getData().getVideoUrl(), "");
		}
	};
	private void loadData(){
		if(isNetworkAvailable()){
			Map<String, String> map = new HashMap<String, String>();
			map.put("userId", LoginManager.getInstance().getUserIdOrEmpty());
			map.put("pageNo", "1");
			// Asking for page 1 with Integer.MAX_VALUE as the page size requests every video in
			// one page.
			map.put("pageSize", Integer.MAX_VALUE + "");
			map.put("videoType", videoType);
			map.put("belongType", "2");
			map.put("name", "");
			map.put("areaId", "");
			map.put("type", type);
			showLoading();
			VideoDao.videoList(map, new UIHandler<PageData>() {

				@Override
				public void onError(Result<PageData> rs) {
					showToast(rs.getMsg());
					cancelLoading();
				}

				@Override
				public void onSuccess(Result<PageData> rs) {
					cancelLoading();
					showData(rs.getData().getList());
				}
			});
		}
		
	}
	/**
	 * Row with a weight sum of 2. Tiles added with weight 1 and zero width each take half of the
	 * row.
	 */
	private LinearLayout getLinearLayout(){
		LinearLayout ll = new LinearLayout(getActivity());
		ll.setWeightSum(2);
		return ll;
	}
	private void showData(List<VideoEntity> data){
		ll_content1.removeAllViews();
		ll_content2.removeAllViews();
		ll_content3.removeAllViews();
		ll_content4.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
		itemParams.weight = 1;
		// Each section starts with one empty full-width row, even if it gets no tiles.
		LinearLayout ll1 = getLinearLayout();
		LinearLayout ll2 = getLinearLayout();
		LinearLayout ll3 = getLinearLayout();
		LinearLayout ll4 = getLinearLayout();
		ll_content1.addView(ll1, params);
		ll_content2.addView(ll2, params);
		ll_content3.addView(ll3, params);
		ll_content4.addView(ll4, params);
		
		for(int i = 0; i < data.size();i++){
			// Pictures come from CCApplication.pics in a cycle of 12 by list position: i = 12 gets
			// pics[0] again. Every item uses up a slot, including items whose type is shown in no
			// section.
			int index = i % 12;
			VideoEntity entity = data.get(i);
			entity.setPicpath(CCApplication.pics[index]);
			// Types 7, 8, 3 and 4 go to sections one to four. Any other type is not displayed.
			if(data.get(i).getVideoType() == 7){
				VideoItemView item = new VideoItemView(getActivity());
				item.setOnClickListener(mOnclickListener);
				item.setData(data.get(i));
				// A row holds two tiles. The third tile of this type starts a new row appended to
				// the section: tiles 1 and 2 share the first row, and tile 3 opens the second.
				if(ll1.getChildCount() == 2){
					ll1 = getLinearLayout();
					ll_content1.addView(ll1, params);
				}
				ll1.addView(item, itemParams);
			}
			
			if(data.get(i).getVideoType() == 8){
				VideoItemView item = new VideoItemView(getActivity());
				item.setOnClickListener(mOnclickListener);
				item.setData(data.get(i));
				if(ll2.getChildCount() == 2){
					ll2 = getLinearLayout();
					ll_content2.addView(ll2, params);
				}
				ll2.addView(item, itemParams);
			}
			
			if(data.get(i).getVideoType() == 3){
				VideoItemView item = new VideoItemView(getActivity());
				item.setOnClickListener(mOnclickListener);
				item.setData(data.get(i));
				if(ll3.getChildCount() == 2){
					ll3 = getLinearLayout();
					ll_content3.addView(ll3, params);
				}
				ll3.addView(item, itemParams);
			}
			
			if(data.get(i).getVideoType() == 4){
				VideoItemView item = new VideoItemView(getActivity());
				item.setOnClickListener(mOnclickListener);
				item.setData(data.get(i));
				if(ll4.getChildCount() == 2){
					ll4 = getLinearLayout();
					ll_content4.addView(ll4, params);
				}
				ll4.addView(item, itemParams);
			}
			
		}
	}
}
