/*
 * Renders one answer choice of a question with its sort label and text, and reports taps to an
 * OptionsCallback together with the bound Option. setData binds the option and applies neutral
 * styling. The show methods then recolour the row or replace its label to mark the option right,
 * wrong, selected or normal. showSelect and showNormal also write the selection flag back into the
 * Option, keeping the view and data in step. setData must run before showSelect, showNormal or a
 * tap, since those read mData.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.Callback.OptionsCallback;
import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.Option;

public class OptionsLayout extends LinearLayout{

	private TextView tv_option_title = null;
	private TextView tv_content = null;
	private OptionsCallback mCallback = null;
	private Option mData = null;
	private Context mContext = null;
	public OptionsLayout(Context context) {
		super(context);
		init(context);
	}

	public OptionsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public OptionsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		mContext = context;
		View layout = LayoutInflater.from(context).inflate(R.layout.layout_option, this);
		tv_option_title = (TextView) layout.findViewById(R.id.tv_option_title);
		tv_content = (TextView) layout.findViewById(R.id.tv_content);
		// The whole row is the click target, and taps are ignored until a callback has been set.
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(mCallback != null)
				{
					mCallback.onOptionSelect(OptionsLayout.this, mData);
				}
			}
		});
	}
	public void setCallback(OptionsCallback callback)
	{
		this.mCallback = callback;
	}
	public void setData(Option option, int index) {
		mData = option;
		// Rows alternate background by position: index 1 or 3 gets white, and index 0 or 2 gets
		// gray.
		if(1 == index%2)
		{
			setBackgroundResource(R.color.white);
		}else
		{
			setBackgroundResource(R.color.common_bg_gray);
		}
		tv_option_title.setText(option.getSort());
		tv_content.setText(option.getContent());
		tv_option_title.setBackgroundResource(R.drawable.bg_option);
		tv_option_title.setTextColor(mContext.getResources().getColor(R.color.common_black));
		tv_content.setTextColor(mContext.getResources().getColor(R.color.common_black));
	}
	public void showRight()
	{
		// The label's letter is cleared so that the icon drawn as its background shows on its own;
		// setData restores the letter and the background when the row is bound again.
		tv_option_title.setBackgroundResource(R.drawable.icon_correct);
		tv_option_title.setText("");
		tv_content.setTextColor(mContext.getResources().getColor(R.color.common_right_opt));
	}
	public void showWrong()
	{
		tv_option_title.setBackgroundResource(R.drawable.icon_error);
		tv_option_title.setText("");
		tv_content.setTextColor(mContext.getResources().getColor(R.color.common_wrong_opt));
	}
	/**
	 * Unlike showRight, this keeps the label's letter and background and only recolours the text.
	 * QuestionLayout uses it for a right option the user did not pick.
	 */
	public void showRightMultiply()
	{
		tv_option_title.setTextColor(mContext.getResources().getColor(R.color.common_right_opt));
		tv_content.setTextColor(mContext.getResources().getColor(R.color.common_right_opt));
	}
	public void showSelect()
	{
		mData.setSelect(true);
		tv_option_title.setTextColor(mContext.getResources().getColor(R.color.common_orange));
		tv_content.setTextColor(mContext.getResources().getColor(R.color.common_orange));
	}
	public void showNormal()
	{
		mData.setSelect(false);
		tv_option_title.setTextColor(mContext.getResources().getColor(R.color.font_black));
		tv_content.setTextColor(mContext.getResources().getColor(R.color.font_black));
	}
	public Option getData()
	{
		return this.mData;
	}
}
