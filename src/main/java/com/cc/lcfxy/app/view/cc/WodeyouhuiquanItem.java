/*
 * One coupon row: either constructor inflates layout_youhuiquan_item into the view, and setData
 * writes the coupon amount followed by 元.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.YouhuiquanItem;

/**
 * 优惠券列表的一行：显示优惠券金额
 */
public class WodeyouhuiquanItem extends LinearLayout {
	private View view;
	private TextView tv_youhuiquan;

	public WodeyouhuiquanItem(Context context) {
		super(context);
		init(context);
	}

	public WodeyouhuiquanItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.layout_youhuiquan_item, this);
		tv_youhuiquan = (TextView) view.findViewById(R.id.tv_youhuiquan);
	}

	public void setData(YouhuiquanItem youhuiquanItem) {
		// Concatenation prints the Float as it is, so an amount of 5 shows as 5.0元.
		tv_youhuiquan.setText(youhuiquanItem.getMoney() + "元");
	}
}
