/*
 * Inflates a money-detail row into this LinearLayout and holds its title, date and price
 * TextViews.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

public class MoneyDetailItemView extends LinearLayout {

	private TextView tv_money_detail_title,tv_money_detail_date,tv_money_detail_price;
	private View rootView;
	private LayoutInflater inflater;
	
	public MoneyDetailItemView(Context context) {
		super(context);
		init(context);
	}

	public MoneyDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public MoneyDetailItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context)
	{
		inflater = LayoutInflater.from(context);
		// Inflating with this as the root attaches the row layout as a child, and the three
		// lookups then search that subtree. Every constructor goes through init, so the fields are
		// set before any other method uses them.
		rootView = inflater.inflate(R.layout.layout_money_detail_item, this);
		
		tv_money_detail_title = (TextView)rootView.findViewById(R.id.tv_money_detail_title);
		tv_money_detail_date = (TextView)rootView.findViewById(R.id.tv_money_detail_date);
		tv_money_detail_price = (TextView)rootView.findViewById(R.id.tv_money_detail_price);
	}
	
	public void setData()
	{
		
	}
}
