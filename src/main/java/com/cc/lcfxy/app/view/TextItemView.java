/*
 * Wraps one TextView inflated from layout_wheel_text_item. setData only replaces its text and
 * keeps no other state.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

/**
 * 轮播文字View
 */
public class TextItemView extends RelativeLayout
{
	private TextView tv_title = null;		//文字

	public TextItemView(Context context)
	{
		super(context);
		init(context);
	}
	
	public TextItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public TextItemView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * 初始化
	 * @param context
	 */
	private void init(Context context)
	{
		// Every constructor calls this, so tv_title is set however the view is built, whether in
		// code or from XML with attributes.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_wheel_text_item, this);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		
	}
	
	/**
	 * 设置数据
	 * @param text
	 */
	public void setData(String text)
	{
		tv_title.setText(text);
	}
}
