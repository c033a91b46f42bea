/*
 * Lists downloadable videos in a two-column grid and drives their downloads through the
 * DownLoadManager singleton. On every onResume it fetches the list from VideoDao with filters
 * taken from the intent, rebuilds the grid and indexes each item view by its video URL. The
 * manager reports progress and state changes to the UIHandler registered in init, and each report
 * is routed back to the matching view through that index. Long-pressing an item enters edit mode,
 * which records that item's download state; the select-all and action buttons then act on items
 * selected under that recorded state.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.VideoDao;
import com.cc.lcfxy.app.download.DownLoadManager;
import com.cc.lcfxy.app.entity.VideoEntity;
import com.cc.lcfxy.app.view.DownloadVideoItemView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDownLoadListActivity extends BaseTitleActivity {

	private LinearLayout ll_content = null;

	/**
	 * This and the next three strings are replaced in init with intent extras; the first three are
	 * sent as query filters in loadData, and title becomes the screen title.
	 */
	private String videoType = "";

	private String belongType = "1";

	private String type = "";

	private String title = "";

	/** 编辑状态下的option */

	private LinearLayout ll_options = null;

	private TextView tv_select_all = null;
	private TextView tv_download_or_delete = null;
	private TextView tv_cancel = null;

	/**
	 * Maps a video URL to its item view. showData rebuilds it, and showState uses it to find which
	 * view a manager callback belongs to.
	 */
	private Map<String, DownloadVideoItemView> views = null;

	/**
	 * 长按编辑某个item时记录的状态
	 */
	private int state = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.activity_download_video_list);

		init();
	}

	private void init() {

		views = new HashMap<String, DownloadVideoItemView>();

		mManager = DownLoadManager.getInstance();
		// Registers this activity's handler on the shared manager, so download events for any
		// video end up in showState.
		mManager.setUIHandler(mUIHandler);

		Intent in = getIntent();
		videoType = in.getStringExtra("videoType");
		belongType = in.getStringExtra("belongType");
		type = in.getStringExtra("type");
		title = in.getStringExtra("title");
		setTitleText(title);

		ll_content = (LinearLayout) findViewById(R.id.ll_content);

		ll_options = (LinearLayout) findViewById(R.id.ll_options);

		tv_select_all = (TextView) findViewById(R.id.tv_select_all);
		tv_download_or_delete = (TextView) findViewById(R.id.tv_download_or_delete);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);

		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				hideEditMode();

			}
		});

		tv_select_all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				selectAll();

			}
		});

		tv_download_or_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				downloadOrDelete();

			}
		});

	}

	private void selectAll() {

		for (String k : views.keySet()) {

			DownloadVideoItemView item = views.get(k);

			// Only items whose current state equals the recorded one are marked. For example,
			// after long-pressing an item that is not yet downloaded, finished items stay
			// unmarked.
			if (state == mManager.getState(item.getData())) {
				item.showSelect(true);
			}

		}
	}

	private void disselectAll() {

		for (String k : views.keySet()) {

			DownloadVideoItemView item = views.get(k);

			if (state == mManager.getState(item.getData())) {
				item.showSelect(false);
			}

		}

	}

	/**
	 * 选中的未下载视频开始下载，其余选中的删除
	 */
	private void downloadOrDelete() {
		for (String k : views.keySet()) {
			DownloadVideoItemView item = views.get(k);
			// The branch is chosen from the one recorded state, not from each item's own state, so
			// every selected item gets the same action.
			if (item.isSelect() && state == DownLoadManager.TYPE_UNDOWNLOAD) {
				mManager.downLoad(item.getData());
				item.showSelect(false);
			} else if (item.isSelect()) {
				mManager.cancel(item.getData());
				item.showSelect(false);
				// Setting the same entity again redraws the item after its download is cancelled.
				item.setData(item.getData());
			}
		}
		// Leaves edit mode and clears any remaining marks once the batch is done.
		hideEditMode();
	}

	private void hideEditMode() {

		isEditMode = false;
		ll_options.setVisibility(View.GONE);

		disselectAll();

	}

	private void showEditMode(VideoEntity entity) {

		// The recorded state also sets the action label: "下载" for an undownloaded item, and "删除"
		// for any other state.
		state = mManager.getState(entity);
		tv_download_or_delete.setText(state == DownLoadManager.TYPE_UNDOWNLOAD ? "下载" : "删除");
		ll_options.setVisibility(View.VISIBLE);
		isEditMode = true;
	}

	@Override
	protected void onResume() {

		// Runs on every resume, so the grid is rebuilt and download states refreshed whenever the
		// user comes back to this screen.
		loadData();

		super.onResume();
	}

	private void loadData() {

		if (isNetworkAvailable()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("userId", LoginManager.getInstance().getUserInfo().getId());
			map.put("pageNo", "1");
			// pageNo 1 with a page size of Integer.MAX_VALUE asks for every matching video in a
			// single page.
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
					// The unchecked cast assumes the page list holds VideoEntity objects.
					showData((List<VideoEntity>) rs.getData().getList());
					cancelLoading();
				}
			});
		}
	}

	private void showData(List<VideoEntity> data) {

		// The views and the index are cleared together, so stale items cannot receive download
		// callbacks.
		ll_content.removeAllViews();
		views.clear();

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

			// Pictures repeat in a cycle of twelve. For example, the item at i = 13 gets pics[1].
			int index = i % 12;
			VideoEntity entity = data.get(i);
			entity.setPicpath(CCApplication.pics[index]);

			// An even index starts a new row of two equally weighted cells. For example, i = 4
			// opens the third row and i = 5 fills its second cell.
			if (i % 2 == 0) {
				ll = new LinearLayout(this);
				ll.setWeightSum(2.0f);
				ll_content.addView(ll, params);
			}

			DownloadVideoItemView item = new DownloadVideoItemView(this);

			item.setData(data.get(i));

			item.setCallback(mCallback);

			// Videos that share a URL keep only the last view in the index.
			views.put(data.get(i).getVideoUrl(), item);

			ll.addView(item, itemParams);
			// Called after the put above, so the lookup in showState finds this item.
			showState(data.get(i));
		}
	}

	/**
	 * 显示视频的下载状态和进度
	 */
	private void showState(VideoEntity entity) {
		DownloadVideoItemView item = views.get(entity.getVideoUrl());
		// Callbacks for videos that are not in the current list are ignored.
		if (item == null) {
			return;
		}
		int progress = mManager.getProgress(entity);
		// Any state not handled below leaves the item as setData drew it.
		switch (mManager.getState(entity)) {
		case DownLoadManager.TYPE_DOWNLOAD_FINISHED:
			item.showPlay();
			item.showState("已下载");
			break;
		case DownLoadManager.TYPE_DOWNLOADING:
			item.showProgress(progress);
			item.showState("下载中 " + progress + "%");
			break;
		case DownLoadManager.TYPE_WAIT_DOWNLOAD:
			item.showProgress(progress);
			item.showState("已暂停 " + progress + "%");
			break;
		default:
			break;
		}
	}

	/**
	 * Every callback simply redraws the affected item from the manager's current state and
	 * progress.
	 */
	private DownLoadManager.UIHandler mUIHandler = new DownLoadManager.UIHandler() {

		@Override
		public void onStart(VideoEntity member) {
			showState(member);
		}

		@Override
		public void onWait(VideoEntity member) {
			showState(member);
		}

		@Override
		public void onPause(VideoEntity member) {
			showState(member);
		}

		@Override
		public void onFinished(VideoEntity member) {
			showState(member);
		}

		@Override
		public void onProgressChanged(VideoEntity member, int progress) {
			showState(member);
		}
	};

	// *************************** download control
	// ************************************//

	private DownLoadManager mManager = null;

	/**
	 * 是否正处于 编辑模式 下
	 */
	private boolean isEditMode = false;

	private DownloadVideoItemView.DownloadVideoItemCallback mCallback = new DownloadVideoItemView.DownloadVideoItemCallback() {

		/**
		 * 点击事件 --暂停-- 开始--继续下载
		 */
		@Override
		public void onclick(DownloadVideoItemView v, VideoEntity entity) {

			// In edit mode a tap only toggles the item's selection mark, whatever the item's
			// state.
			if (isEditMode) {
				v.showOrHideSelect();

			} else {

				int state = mManager.getState(entity);

				// State 1 pauses the download, while states 2 and 3 both start or resume it
				// through downLoad.
				switch (state) {
				case 1:

					mManager.pause(entity);
					break;
				case 2:

					mManager.downLoad(entity);

					break;
				case 3:

					mManager.downLoad(entity);
					break;
				default:

					break;
				}

			}
		}

		/**
		 * 显示编辑模式
		 */
		@Override
		public void onLongClick(DownloadVideoItemView v, VideoEntity entity) {

			// A long press enters edit mode, and the pressed item's state becomes the recorded
			// state.
			showEditMode(entity);
		}

	};
}
