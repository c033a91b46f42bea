/*
 * Shows one practice-record entry: the start date, a time line built from start, end and hour
 * count, and an optional remarks block. setData decides the remarks block's visibility for each
 * record, so a reused view does not keep the previous record's remarks.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.LianjuRecord;

public class LianjuReCordItemView extends LinearLayout {

	private TextView tv_lianju_detail_date,tv_lianju_detail_time,tv_lianju_detail_project;
	private LinearLayout ll_content;
	private View rootView;
	private LayoutInflater inflater;
	private Context mContext;
	
	public LianjuReCordItemView(Context context) {
		super(context);
		init(context);
	}

	public LianjuReCordItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LianjuReCordItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context)
	{
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		
		rootView = inflater.inflate(R.layout.layout_lianju_detail, this);
		
		tv_lianju_detail_date = (TextView)rootView.findViewById(R.id.tv_lianju_detail_date);
		tv_lianju_detail_time = (TextView)rootView.findViewById(R.id.tv_lianju_detail_time);
		
		tv_lianju_detail_project = (TextView)rootView.findViewById(R.id.tv_lianju_detail_project);
		ll_content = (LinearLayout)rootView.findViewById(R.id.ll_content);
	}
	
	public void setData(LianjuRecord data)
	{
		// The date line shows only the start value.
		tv_lianju_detail_date.setText(data.getStdate());
		// With start A, end B and stage 2, this produces "A-B  2小时", with two spaces before the
		// hours.
		tv_lianju_detail_time.setText(data.getStdate() +"-"+ data.getEdate()+"  "+data.getTimeStage()+"小时");
		
		// TextUtils.isEmpty treats null and "" alike, so either one hides the whole remarks
		// container instead of showing an empty row.
		if(TextUtils.isEmpty(data.getRemarks()))
		{
			ll_content.setVisibility(View.GONE);
		}
		else
		{
			ll_content.setVisibility(View.VISIBLE);
			tv_lianju_detail_project.setText(data.getRemarks());
		}
	}
}
