/*
 * Tile view for one VideoEntity: either constructor inflates layout_video_item_view into the view,
 * and setData loads the picture and sets the name.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.VideoEntity;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One video tile: picture over the video's name. getData returns the entity last set, for the
 * caller's click listener.
 */
public class VideoItemView extends LinearLayout {

	private View rootView;
	/**
	 * Null until setData is called, so getData returns null for a tile never filled.
	 */
	private VideoEntity mData = null;

	private ImageView iv_video;
	private TextView tv_video;

	public VideoItemView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * The AttributeSet constructor lets the view be declared in XML layouts.
	 */
	public VideoItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_item_view, this);
		iv_video = (ImageView) rootView.findViewById(R.id.iv_video);
		tv_video = (TextView) rootView.findViewById(R.id.tv_video);
	}

	public void setData(VideoEntity data) {
		mData = data;
		// Loading is asynchronous, bg_pic_video shows while loading, for an empty address and on
		// failure, and data must not be null.
		ImageLoader.getInstance().displayImage(data.getPicpath(), iv_video, ImageUtil.getDisplayImageOptions(R.drawable.bg_pic_video));
		tv_video.setText(data.getVideoName());
	}

	public VideoEntity getData() {
		return mData;
	}
}
