/*
 * Lays out a row of equal-width items supplied by a Callback and reports each tap back with the
 * item's position. setCallback stores the callback and rebuilds the children at once. The callback
 * must therefore already answer getCount and getItemView when it is passed in.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FilterTitleBarLayout extends LinearLayout{

	public interface Callback
	{
		int getCount();
		void onItemClick(int index,View view);
		View getItemView(int index);
	}
	
	private ArrayList<View> views = null;
	private OnClickListener mClickListener = null;
	
	private Callback mCallback = null;
	
	private int index = -1;
	
	public FilterTitleBarLayout(Context context) {
		super(context);
	}

	public FilterTitleBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FilterTitleBarLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void init()
	{
		// A width of 0 with weight 1 splits the horizontal space evenly among all items; four
		// items each get a quarter.
		LayoutParams params = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		
		mClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {

				if(mCallback != null)
				{
					mCallback.onItemClick(Integer.parseInt(view.getTag().toString()), view);
				}
			}
		};
		
		// Clearing first lets setCallback be called again without adding the items twice.
		removeAllViews();
		// mCallback must be non-null here, and getCount is called again on each pass.
		for(int i = 0;i<mCallback.getCount();i++)
		{
			View v = mCallback.getItemView(i);
			// The position is stored as the tag and parsed back in the click listener, so item
			// code must not overwrite the tag.
			v.setTag(i);
			v.setOnClickListener(mClickListener);
			addView(v,params);
		}
	}
	public void setCallback(Callback callback)
	{
		mCallback = callback;
		
		init();
	}
	
	public void setSelect(int index)
	{
		
	}
	private void onItemSelect(int index)
	{
		
	}
}
