/*
 * Shows one booked-service entry. setData fills the name and remarks, formats the update time as a
 * date string, and maps the numeric status onto one of three labels. The layout is inflated into
 * this LinearLayout at construction, so setData can be called right away.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyAppoinrView extends LinearLayout {
	private TextView tv_appoinr_title,tv_appoinr_hours_detail,tv_appoinr_date,tv_my_appoinr_state;
	private View rootView;
	private LayoutInflater inflater;
	
	public MyAppoinrView(Context context) {
		super(context);
		init(context);
	}

	public MyAppoinrView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public MyAppoinrView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.layout_my_application_item, this);
		
		tv_appoinr_title = (TextView)rootView.findViewById(R.id.tv_appoinr_title);
		tv_appoinr_hours_detail = (TextView)rootView.findViewById(R.id.tv_appoinr_hours_detail);
		tv_appoinr_date = (TextView)rootView.findViewById(R.id.tv_appoinr_date);
		tv_my_appoinr_state = (TextView)rootView.findViewById(R.id.tv_my_appoinr_state);
	}
	
	public void setData(MemberAnjiaServer data)
	{
		tv_appoinr_title.setText(data.getName());
		tv_appoinr_hours_detail.setText(data.getRemarks());
		
		// A new SimpleDateFormat is built on each call, so no instance is shared. The pattern
		// gives a two-digit year and 24-hour time in the device's default time zone.
		DateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss");						
		// getUpdateDate is taken as milliseconds since the epoch, which is what new Date(long)
		// expects.
		Date date = new Date(data.getUpdateDate());
		format.format(new Date(data.getUpdateDate()));
		tv_appoinr_date.setText(format.format(date));
		// Null is checked before the comparisons unbox the status. Only 0, 1 and 2 are mapped, and
		// any other value leaves the label unchanged.
		if(data.getStatus() != null)
		{
			if(data.getStatus() == 0)
			{
				tv_my_appoinr_state.setText("待练习");
			}
			else if(data.getStatus() == 1)
			{
				tv_my_appoinr_state.setText("正在练习");
			}
			else if(data.getStatus() == 2)
			{
				tv_my_appoinr_state.setText("已练完");
			}
		}
	}
}
