/*
 * Fetches a video list from VideoDao, using filters taken from the intent, and shows it as a
 * two-column grid of VideoItemView cells. The data is reloaded on every onResume, and each load
 * removes the old grid before building the new one. Tapping a cell opens the web video screen for
 * that cell's video URL.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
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

public class VideoListActivity extends BaseTitleActivity {
	
	private LinearLayout ll_content = null;
	
	private String videoType = "";
	
	/**
	 * This and the next two filters are overwritten with intent extras in init, so these defaults
	 * only remain until onCreate runs.
	 */
	private String belongType = "1";
	
	private String type = "";
	
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentLayout(R.layout.activity_video_list);
		
		init();
	}
	
	private void init(){
		
		Intent in = getIntent();
		videoType = in.getStringExtra("videoType");
		belongType = in.getStringExtra("belongType");
		type = in.getStringExtra("type");
		title = in.getStringExtra("title");
		setTitleText(title);
		
		ll_content = (LinearLayout) findViewById(R.id.ll_content);
		
	}
	
	@Override
	protected void onResume() {
		
		// Reloading here, rather than in onCreate, refreshes the grid each time the activity comes
		// back to the foreground.
		loadData();
		
		super.onResume();
	}
	
	private void loadData(){
		// Without a network nothing is requested, and the grid keeps its current contents.
		if (isNetworkAvailable()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("userId", LoginManager.getInstance().getUserInfo()
					.getId());
			map.put("pageNo", "1");
			// A single page of Integer.MAX_VALUE items requests the whole list at once.
			map.put("pageSize", "2147483647");
			map.put("videoType", videoType);
			map.put("belongType", belongType);
			map.put("name", "");
			map.put("areaId", "");
			map.put("type", type);

			showLoading();
			VideoDao.videoList(map, new UIHandler<PageData>() {

				@Override
				public void onError(Result<PageData> rs) {
					cancelLoading();

				}

				@SuppressWarnings("unchecked")
				@Override
				public void onSuccess(Result<PageData> rs) {
					cancelLoading();
					// The unchecked cast assumes the page list holds VideoEntity objects.
					showData((List<VideoEntity>) rs.getData().getList());

				}
			});
		}
	}
	
	
	private void showData(List<VideoEntity> data) {

		ll_content.removeAllViews();

		LinearLayout.LayoutParams params =

		new LinearLayout.LayoutParams(

		LinearLayout.LayoutParams.MATCH_PARENT,

		LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams itemParams =

		new LinearLayout.LayoutParams(
				0,

				LinearLayout.LayoutParams.WRAP_CONTENT);
		itemParams.weight = 1.0f;
		LinearLayout ll = null;
		for (int i = 0; i < data.size(); i++) {

			// Pictures cycle through twelve entries; for example, the item at index 25 gets
			// pics[1].
			int index = i % 12;
			VideoEntity entity = data.get(i);
			entity.setPicpath(CCApplication.pics[index]);

			// Even indexes open a new weighted row of two cells. For example, indexes 6 and 7
			// share the fourth row, and with an odd count the last row holds a single cell.
			if (i % 2 == 0) {
				ll = new LinearLayout(this);
				ll.setWeightSum(2.0f);
				ll_content.addView(ll, params);
			}

			VideoItemView item = new VideoItemView(this);
			item.setOnClickListener(mOnclickListener);
			item.setData(data.get(i));
			ll.addView(item, itemParams);
		}
	}	
	
	private View.OnClickListener mOnclickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			// The cast holds because this listener is attached only to the VideoItemView cells
			// built in showData.
			VideoItemView v = (VideoItemView) view;
			IntentUtil.startWebVideoActivityByVideoId(
					VideoListActivity.this, v.getData().getVideoUrl(), "");

		}
	}; 
	
}
