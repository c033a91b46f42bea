/*
 * A list row with a title and an arrow icon. setData writes the text and switches between a
 * selected look (arrow shown, yellow text) and a normal look (arrow hidden, black text).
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

/**
 * 文字Item布局
 */
public class TextItemLayout extends RelativeLayout
{
	private TextView	tv_title	= null;					//文字
	private ImageView	iv_arrow	= null;					//箭头
	private String		mTitle		= null;					//文字
	private Context		mContext	= null;					//上下文

	public TextItemLayout(Context context)
	{
		super(context);
		init(context);
	}
	
	public TextItemLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public TextItemLayout(Context context, AttributeSet attrs, int defStyle)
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
		mContext = context;
		// Inflating with this as root attaches the layout's views as children of this
		// RelativeLayout, so findViewById on the result finds them.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_text_item, this);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
	}
	
	/**
	 * 设置数据
	 * @param title
	 * @param isSelect
	 */
	public void setData(String title, boolean isSelect)
	{
		tv_title.setText(title);
		mTitle = title;
		// INVISIBLE, unlike GONE, keeps the arrow's space, so the title does not shift when the
		// selection changes.
		if(!isSelect){
			iv_arrow.setVisibility(View.INVISIBLE);
			tv_title.setTextColor(mContext.getResources().getColor(R.color.font_black));
		}else{
			iv_arrow.setVisibility(View.VISIBLE);
			tv_title.setTextColor(mContext.getResources().getColor(R.color.yellow));
		}
	}
}
