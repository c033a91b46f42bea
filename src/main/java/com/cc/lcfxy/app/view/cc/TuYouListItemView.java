/*
 * Row view for one TuYouItem record. Each constructor inflates the item layout into this view and
 * keeps the image and four text views. setData writes one record into them and turns the numeric
 * status into a fixed label.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.TuYouItem;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TuYouListItemView extends LinearLayout{

	private Context mContext = null;
	private ImageView iv_tuyou_title;
	private TextView tv_tuyou_title;
	private TextView tv_tuyou_state;
	private TextView tv_tuyou_address;
	private TextView tv_tuyou_detail;

	public TuYouListItemView(Context context) {
		super(context);
		init(context);
	}
	
	public TuYouListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}
	
	public TuYouListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		View layout = LayoutInflater.from(context).inflate(R.layout.layout_tuyou_item,this);
		iv_tuyou_title = (ImageView) layout.findViewById(R.id.iv_tuyou_title);
		tv_tuyou_title = (TextView) layout.findViewById(R.id.tv_tuyou_title);
		tv_tuyou_state = (TextView) layout.findViewById(R.id.tv_tuyou_state);
		tv_tuyou_address = (TextView) layout.findViewById(R.id.tv_tuyou_address);
		tv_tuyou_detail = (TextView) layout.findViewById(R.id.tv_tuyou_detail);
	}

	/**
	 * 设置自定义控件界面，展示控件信息
	 * @param tuYouItem
	 */
	public void setData(TuYouItem tuYouItem) {


		// The image name is appended to a fixed upload URL prefix and loaded asynchronously into
		// the title image.
		ImageLoader.getInstance().displayImage( "http://www.img-host.example/upload/" + tuYouItem.getImg(),iv_tuyou_title, ImageUtil.getDefaultImageOptions());
		tv_tuyou_title.setText(tuYouItem.getTitle());
		// City and area are joined by a dash, so city A and area B show as "A—B".
		tv_tuyou_address.setText(tuYouItem.getCity() + "—" + tuYouItem. getArea());
		tv_tuyou_detail.setText(tuYouItem.getRemarks());
		// Only codes 1, 2 and 3 set the state text (not started, in progress, ended). Any other
		// code leaves the text the view already held, which on a reused row is the previous item's
		// label.
		switch (tuYouItem.getStatus()){
			case 1:
				tv_tuyou_state.setText("活动未开始");
				break;
			case 2:
				tv_tuyou_state.setText("活动进行中");
				break;
			case 3:
				tv_tuyou_state.setText("活动已结束");
				break;
		}
	}
}
