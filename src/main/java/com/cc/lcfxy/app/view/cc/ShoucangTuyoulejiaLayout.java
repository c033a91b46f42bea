/*
 * Row view for one TravelCar record. Each constructor inflates the same item layout into itself
 * and keeps its image and two text views. setData then fills them from one record and loads the
 * picture through the shared ImageLoader.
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
import com.cc.lcfxy.app.entity.cc.TravelCar;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShoucangTuyoulejiaLayout extends LinearLayout {
	private ImageView iv_anjiaxuexi_pic;
	private TextView tv_anjiaxuexi_kecheng;
	private TextView tv_anjiaxuexi_neirong;

	public ShoucangTuyoulejiaLayout(Context context) {
		super(context);
		init(context);
	}

	public ShoucangTuyoulejiaLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ShoucangTuyoulejiaLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Inflating with this as root attaches the layout to this LinearLayout, so the returned
		// view is this and the lookups search its children.
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_shoucangtuyoulejia_item, this);
		iv_anjiaxuexi_pic = (ImageView) view.findViewById(R.id.iv_anjiaxuexi_pic);
		tv_anjiaxuexi_kecheng = (TextView) view
				.findViewById(R.id.tv_anjiaxuexi_kecheng);
		tv_anjiaxuexi_neirong = (TextView) view
				.findViewById(R.id.tv_anjiaxuexi_neirong);

	}

	public void setData(TravelCar travelCar) {
		// The record's title goes to the neirong text, while its remarks go to the kecheng text
		// below.
		tv_anjiaxuexi_neirong.setText(travelCar.getTitle());
		tv_anjiaxuexi_kecheng.setText(travelCar.getRemarks());
		// The image name is appended to a fixed upload URL prefix and loaded asynchronously with
		// the shared default display options.
		ImageLoader.getInstance().displayImage( "http://www.img-host.example/upload/" + travelCar.getImg(),
				iv_anjiaxuexi_pic, ImageUtil.getDefaultImageOptions());
	}

}
