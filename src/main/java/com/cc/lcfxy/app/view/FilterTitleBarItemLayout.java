/*
 * Renders one tab of a filter title bar: a title text next to an arrow image, inflated into this
 * RelativeLayout at construction. setSelect switches both parts between a highlighted look and a
 * normal look. setText and setData change only the title, so the caller of setSelect keeps track
 * of which tab is selected.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

public class FilterTitleBarItemLayout extends RelativeLayout{

	private TextView tv_title = null;
	private ImageView img_title = null;
	
	private Context mContext = null;
	
	public FilterTitleBarItemLayout(Context context) {
		super(context);
		init(context);
	}
	
	public FilterTitleBarItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public FilterTitleBarItemLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		mContext = context;
		
		View layout =  LayoutInflater.from(mContext).inflate(R.layout.layout_filter_title_bar_item, this);
		tv_title = (TextView)layout.findViewById(R.id.tv_title);
		img_title = (ImageView)layout.findViewById(R.id.img_title);
	}
	
	public void setData(String title,boolean isShowDivider)
	{
		tv_title.setText(title);
	}
	
	public void setSelect(boolean isSelect)
	{
		if(isSelect)
		{
			// The selected state uses the common_orange colour and the _h arrow. The else branch
			// restores font_black and the _n arrow, so calling with false fully undoes a call with
			// true.
			tv_title.setTextColor(mContext.getResources().getColor(R.color.common_orange));
			img_title.setBackgroundResource(R.drawable.icon_arrow_explain_down_h);
		}
		else
		{
			tv_title.setTextColor(mContext.getResources().getColor(R.color.font_black));
			img_title.setBackgroundResource(R.drawable.icon_arrow_explain_down_n);
		}
	}
	
	public void setText(String title)
	{
		// Changes only the title text and leaves the colour and arrow as they are.
		tv_title.setText(title);
	}
}
