/*
 * List item view for one purchased course. It shows the course name and puts the lesson hours in
 * either the simulator column or the real-car column. setData picks the column from the course's
 * car type and clears the other one.
 */
package com.cc.lcfxy.app.adapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServerChild;

public class MyCourseItemView extends LinearLayout{

	private TextView tv_moni, tv_shiche;//模拟器/练车 课时
	private TextView tv_coursename;//课程名称
	public MyCourseItemView(Context context) {
		super(context);
		init(context);
	}

	public MyCourseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyCourseItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * 初始化页面
	 * @param context 
	 */
	private void init(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_mycourse_item, this);
		tv_moni=(TextView) view.findViewById(R.id.tv_moni);
		tv_shiche=(TextView) view.findViewById(R.id.tv_shiche);
		tv_coursename=(TextView) view.findViewById(R.id.tv_coursename);
	}
	
	/**
	 * 赋值给控件
	 * @param memberAnjiaServerChild
	 * 
	 */
	public void setData(MemberAnjiaServerChild memberAnjiaServerChild){
		tv_coursename.setText(memberAnjiaServerChild.getName());
		// A car type of 1 means simulator: 10 hours would show "10课时" in tv_moni. Any other value
		// goes to tv_shiche.
		if(memberAnjiaServerChild.getCartype()==1){//如果是模拟器
			tv_moni.setText(memberAnjiaServerChild.getHours()+"课时");
			// Clearing the other column removes any text left there by an earlier setData call on
			// the same view.
			tv_shiche.setText("");
		}else{//如果是练车课时
			tv_shiche.setText(memberAnjiaServerChild.getHours()+"课时");
			tv_moni.setText("");
		}
	}
}
