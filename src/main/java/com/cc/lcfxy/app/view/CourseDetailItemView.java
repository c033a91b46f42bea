/*
 * Shows one labelled line of course detail. The layout is inflated into this LinearLayout once, at
 * construction, and setData then fills a name label and its content text. All three constructors
 * go through init, so both TextViews exist before any setData call.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

public class CourseDetailItemView extends LinearLayout {

	private View rootView;
	private LayoutInflater inflater;
	private Context mContext;
	
	private TextView tv_appoinr_course_1,tv_appoinr_course_content_1;
	
	public CourseDetailItemView(Context context) {
		super(context);
		init(context);
	}

	public CourseDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public CourseDetailItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		mContext = context;
		
		inflater = LayoutInflater.from(mContext);
		
		// Passing this as the root attaches the inflated layout as a child and returns this layout
		// itself, so the lookups below search its subtree.
		rootView = inflater.inflate(R.layout.layout_course_detail_item, this);
		
		tv_appoinr_course_1 = (TextView)rootView.findViewById(R.id.tv_appoinr_course_1);
		tv_appoinr_course_content_1 = (TextView)rootView.findViewById(R.id.tv_appoinr_course_content_1);
	}
	
	public void setData(String name,String content)
	{
		// A colon is appended here, so callers pass the bare name; for example "Price" is shown as
		// "Price:".
		tv_appoinr_course_1.setText(name + ":");
		tv_appoinr_course_content_1.setText(content);
	}
}
