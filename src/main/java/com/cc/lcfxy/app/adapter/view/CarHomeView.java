/*
 * List item view for a training yard. Each constructor inflates the item layout into this
 * LinearLayout and hides the booking button. setData then fills in the yard's title, address and
 * picture, the picture being loaded asynchronously through the shared ImageLoader.
 */
package com.cc.lcfxy.app.adapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.TrainGarage;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 
 *  描述：车场列表自定义view 
 */
public class CarHomeView extends LinearLayout {

	private TextView tv_name, tv_content;
	private RatingBar rb_xingji;
	private Button bt_yuyue;
	private ImageView img_pic;

	private TrainGarage mData = null;
	private View view = null;

	public CarHomeView(Context context) {
		super(context);
		initView(context);

	}

	public CarHomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CarHomeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		// Because this view is passed as the root, the layout is attached to this view and the
		// returned view is this view itself.
		view = LayoutInflater.from(context).inflate(R.layout.layout_car_home_item, this);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		rb_xingji = (RatingBar) view.findViewById(R.id.rb_xingji);
		tv_content = (TextView) view.findViewById(R.id.tv_content);
		bt_yuyue = (Button) view.findViewById(R.id.bt_yuyue);
		img_pic = (ImageView) view.findViewById(R.id.img_pic);
		// The booking button stays hidden for yard items and gets no click handler.
		bt_yuyue.setVisibility(GONE);
	}
	
	public void setData(TrainGarage train) {
		mData = train;
		// A null yard leaves the previous texts and picture in place, though mData is still
		// cleared.
		if (train != null) {
			tv_name.setText(train.getTitle());
			tv_content.setText(train.getAddress());
			// The image URL is the server's upload path followed by the yard's picture name, shown
			// with the default image options.
			ImageLoader.getInstance().displayImage(
					"http://www.app-server.example/upload/" + train.getPicapp(),
					img_pic, ImageUtil.getDefaultImageOptions());
		}
	}
}
