/*
 * Displays one downloadable video as a tappable row. setData binds a VideoEntity, loads its
 * thumbnail and title, hides every overlay and sets a fixed not-downloaded label. After that, the
 * owner drives the row with showProgress, showState, showPlay and showSelect as the download moves
 * on. Those calls must come after setData, because setData resets them. Taps and long taps go to
 * the registered DownloadVideoItemCallback along with this view and the bound entity, so the owner
 * can update the same row.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.VideoEntity;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DownloadVideoItemView extends LinearLayout {

	private Context mContext;
	private View rootView;
	private LayoutInflater inflater;
	
	private VideoEntity mData = null;
	
	private ImageView iv_video;
	private TextView tv_video;
	
	private ImageView iv_progress = null;
	private ImageView iv_select = null;
	private ImageView iv_play = null;
	
	private TextView tv_state = null;
	
	/**
	 * Mirrors whether iv_select is visible; showSelect changes both together.
	 */
	private boolean isSelect = false;
	private DownloadVideoItemCallback mCallback = null;
	
	public interface DownloadVideoItemCallback
	{
		void onclick(DownloadVideoItemView itemView,VideoEntity data);
		void onLongClick(DownloadVideoItemView itemView,VideoEntity data);
	}
	
	public DownloadVideoItemView(Context context) {
		super(context);
		init(context);
	}

	public DownloadVideoItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public DownloadVideoItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		rootView = inflater.inflate(R.layout.layout_download_video_item_view, this);
		
		iv_video = (ImageView)rootView.findViewById(R.id.iv_video);
		tv_video = (TextView)rootView.findViewById(R.id.tv_video);
		
		tv_state = (TextView)rootView.findViewById(R.id.tv_state);		
		iv_progress = (ImageView)rootView.findViewById(R.id.iv_progress);
		iv_play = (ImageView)rootView.findViewById(R.id.iv_play);
		iv_select = (ImageView)rootView.findViewById(R.id.iv_select);
		
		setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View view) {
				// With no callback set, the long press is still consumed.
				if(mCallback != null)
				{
					mCallback.onLongClick(DownloadVideoItemView.this, mData);
				}

				// Returning true marks the long press as handled, so the plain click listener does
				// not also fire for it.
				return true;
			}
		});
		
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(mCallback != null)
				{
					// mData is null until setData runs, so a tap before binding passes null to the
					// callback.
					mCallback.onclick(DownloadVideoItemView.this, mData);
				}
			}
		});
	}
	

	public void setData(final VideoEntity data)
	{
		mData = data;
		
        // The image loader fills iv_video asynchronously from the entity's picture path.
        ImageLoader.getInstance().displayImage(data.getPicpath(), iv_video, ImageUtil.getDisplayImageOptions(R.drawable.bg_pic_video));
        tv_video.setText(data.getVideoName());
	
		// Resetting all overlays matters when a row is bound to another video; otherwise an
		// earlier progress bar, play icon or tick would remain visible.
		iv_play.setVisibility(View.GONE);
		iv_select.setVisibility(View.GONE);
		iv_progress.setVisibility(View.GONE);
		tv_state.setText("未下载");
		
	}
	
	public void setCallback(DownloadVideoItemCallback callback)
	{
		mCallback = callback;
	}
	public VideoEntity getData()
	{
		return mData;
	}
	
	public void showProgress(int progress)
	{
		// The width is a share of a 159dp track. If dip2px returns 318, progress 50 gives
		// 318*50/100 = 159 px. Multiplying before dividing keeps small values: progress 1 gives 3
		// px, while dividing progress by 100 first would give 0. Values above 100 make the bar
		// wider than the track.
		int w = CommonUtil.dip2px(mContext, 159) * progress / 100;
			
		// Height follows the parent; only the width carries the progress.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w,RelativeLayout.LayoutParams.MATCH_PARENT);
		iv_progress.setLayoutParams(params);
		iv_progress.setVisibility(View.VISIBLE);
	}

	public void showState(String state)
	{
		tv_state.setText(state);
	}
	
	public void showPlay()
	{
		iv_play.setVisibility(View.VISIBLE);
	}
	
	public boolean isSelect()
	{
		return isSelect;
	}

	public void showSelect(boolean isShow)
	{
		isSelect = isShow;
		iv_select.setVisibility(isShow ? View.VISIBLE:View.GONE);
	}
	
	public void showOrHideSelect()
	{
		// Flips the stored flag through showSelect, so the flag and the tick stay in step.
		showSelect(!isSelect);
	}
}
