/*
 * Inflates layout_send_address_item into this LinearLayout as its children; both constructors go
 * through the same init, so the row is built the same way in code or from XML.
 */
package com.cc.lcfxy.app.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;

/**
 * One row of the delivery address list.
 */
public class SendAddressItemView extends LinearLayout {

	public SendAddressItemView(Context context) {
		super(context);
		init(context);
	}

	public SendAddressItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.layout_send_address_item, this);
	}
}
