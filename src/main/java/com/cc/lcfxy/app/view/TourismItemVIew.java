package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;

/**
 * Inflates layout_tourism_item into this LinearLayout and looks up its ImageView. It has no public
 * methods beyond the constructors.
 */
public class TourismItemVIew extends LinearLayout{
	private LayoutInflater inflater;
	private ImageView iv_tourism_item;
	private View rootView;
	
	public TourismItemVIew(Context context) {
		super(context);
		init(context);
	}

	public TourismItemVIew(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TourismItemVIew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	 private void init(Context context){
		 inflater=LayoutInflater.from(context);
		 // inflate with a root returns that root, so rootView is this view itself, and the image
		 // lookup searches the inflated children.
		 rootView=inflater.inflate(R.layout.layout_tourism_item, this);
		 iv_tourism_item=(ImageView) rootView.findViewById(R.id.iv_tourism_item);
		
	 }

}
