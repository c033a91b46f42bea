/*
 * Shows one course offer with an action button. setData stores a CourseEntity and fills the name,
 * hours, remarks and price. The button opens CourseRechargeActivity with the stored entity. A
 * BuyCallBack passed to setBuyClick is kept in mCallBack.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.CourseRechargeActivity;
import com.cc.lcfxy.app.entity.CourseEntity;

public class MyApplicationDetailOtherView extends LinearLayout {
	private Context mContext;
	private CourseEntity mData;
	private BuyCallBack mCallBack;
	
	public static interface BuyCallBack{
		public void BuyOnclickListener();
	}

	public void setBuyClick(BuyCallBack buyCallBack) {
		mCallBack = buyCallBack;
	}

	public MyApplicationDetailOtherView(Context context) {
		super(context);
		init(context);
	}
	
	public MyApplicationDetailOtherView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MyApplicationDetailOtherView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private View rootView;
	private LayoutInflater inflater;
	private TextView tv_appoinr_other_title,tv_appoinr_other_hours,tv_appoinr_other_content,tv_appoinr_other_price;
	private Button btn_appoinr_other_quote;

	private void init(Context context)
	{
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		
		rootView = inflater.inflate(R.layout.layout_my_appoinr_detail_other_view, this);
		
		tv_appoinr_other_title = (TextView)rootView.findViewById(R.id.tv_appoinr_other_title);
		tv_appoinr_other_hours = (TextView)rootView.findViewById(R.id.tv_appoinr_other_hours);
		tv_appoinr_other_content = (TextView)rootView.findViewById(R.id.tv_appoinr_other_content);
		tv_appoinr_other_price = (TextView)rootView.findViewById(R.id.tv_appoinr_other_price);
		
		btn_appoinr_other_quote = (Button)rootView.findViewById(R.id.btn_appoinr_other_quote);
		btn_appoinr_other_quote.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mCallBack.BuyOnclickListener();
			}
		});
		btn_appoinr_other_quote.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// A click starts CourseRechargeActivity with the entity from the last setData
				// under the "data" extra, which requires CourseEntity to be Serializable or
				// Parcelable. Before any setData, the extra is null.
				Intent intent = new Intent(mContext, CourseRechargeActivity.class);
				intent.putExtra("data", mData);
				mContext.startActivity(intent);				
			}
		});
		
	}
	
	public void setData(CourseEntity data)
	{
		this.mData = data;
		tv_appoinr_other_title.setText(data.getName());
		// Hours are optional. Null clears the text instead of showing "null学时", and setting ""
		// explicitly also wipes an earlier value on a reused view.
		if(data.getHours() != null)
		{
			tv_appoinr_other_hours.setText(data.getHours()+"学时");
		}
		else
		{
			tv_appoinr_other_hours.setText("");
		}
		tv_appoinr_other_content.setText(data.getRemarks());
		// The price follows the full-width yuan sign, and the value is turned into text by
		// concatenation.
		tv_appoinr_other_price.setText("￥"+data.getMeny());
	}
}
