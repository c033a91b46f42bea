/*
 * List item view for one message in the information center. init inflates the item layout and
 * looks up the picture, title, time and message views. setData fills them from an InfocenterItem,
 * loading the sender's picture asynchronously and formatting the creation time with
 * CommonUtil.getRealDate. For message types 1, 2 and 3 a category label is appended after the
 * time.
 */
package com.cc.lcfxy.app.adapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.InfocenterItem;
import com.cc.lcfxy.app.util.CommonUtil;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rennevan.applib.view.CircularImageView;

public class InfoCenterView extends LinearLayout {

	private CircularImageView ci_info_picture;// 图片
	private TextView tv_info_title;// 标题
	private TextView tv_info_hour;// 时间
	private TextView tv_info_context;// 提示信息
	private TextView tv_info_type;
	public InfoCenterView(Context context) {
		super(context);
		init(context);
	}
	public InfoCenterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public InfoCenterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	/**
	 * 初始化页面
	 * 
	 * @param context
	 */
	private void init(Context context) {
		// Inflating with this view as root attaches the item layout directly to it.
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_infocenter_item, this);
		ci_info_picture = (CircularImageView) view
				.findViewById(R.id.ci_info_picture);
		tv_info_title = (TextView) view.findViewById(R.id.tv_info_title);
		tv_info_hour = (TextView) view.findViewById(R.id.tv_info_hour);
		tv_info_context = (TextView) view.findViewById(R.id.tv_info_context);
	}

	/**
	 * 把数据传过来，然后和界面连接起来
	 */
	public void setData(InfocenterItem infocenterItem) {
		// setData has no null check, so the caller must pass a non-null item. The sender picture
		// falls back to the head-portrait drawable.
		ImageLoader.getInstance().displayImage(
				"http://www.app-server.example/upload/"+infocenterItem.getSenderImage(), ci_info_picture,
				ImageUtil.getDisplayImageOptions(R.drawable.icon_headportrait));
		// The creation date is converted with Long.valueOf and formatted by
		// CommonUtil.getRealDate; this plain date is what remains for types other than 1 to 3.
		tv_info_hour.setText(CommonUtil.getRealDate(Long.valueOf(infocenterItem.getCreateDate())));
		tv_info_title.setText(infocenterItem.getTitle());
		tv_info_context.setText(infocenterItem.getMessage());
		// Types 1, 2 and 3 overwrite the time text with the same date plus four spaces and a
		// label: 预约消息, 订单消息 or 报名消息 respectively.
		if (infocenterItem.getType()==1) {
			tv_info_hour.setText(CommonUtil.getRealDate(Long.valueOf(infocenterItem.getCreateDate()))+"    预约消息");
		} else if (infocenterItem.getType()==2) {
			tv_info_hour.setText(CommonUtil.getRealDate(Long.valueOf(infocenterItem.getCreateDate()))+"    订单消息");
		} else if (infocenterItem.getType()==3) {
			tv_info_hour.setText(CommonUtil.getRealDate(Long.valueOf(infocenterItem.getCreateDate()))+"    报名消息");
		}
	}
}
