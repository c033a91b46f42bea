/*
 * Inflates tab_item_view into itself, then setData fills the icon and title and showSelect marks
 * the tab as chosen or not.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

/**
 * One tab of the main screen's bottom bar: an icon over its title.
 */
public class MainTabItemView extends LinearLayout {

	private ImageView iv_img;
	private TextView tv_title;

	public MainTabItemView(Context context) {
		super(context);
		// Attached to this view, so the layout's children become children of this LinearLayout.
		LayoutInflater.from(context).inflate(R.layout.tab_item_view, this);
		iv_img = (ImageView) findViewById(R.id.iv_img);
		tv_title = (TextView) findViewById(R.id.tv_title);
	}

	public void setData(String title, int drawableRes) {
		tv_title.setText(title);
		iv_img.setImageResource(drawableRes);
	}

	public void showSelect(boolean select) {
		setSelected(select);
		// setSelected lets state-list drawables in the icon react, while the title colour is set
		// by hand: orange when selected, gray otherwise.
		tv_title.setTextColor(getResources().getColor(select ? R.color.common_orange : R.color.common_font_gray));
	}
}
