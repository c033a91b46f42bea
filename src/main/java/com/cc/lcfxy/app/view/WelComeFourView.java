/*
 * A welcome page whose one action is the start button. Tapping it calls finishPage on the CallBack
 * given through setCallBack.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;

public class WelComeFourView extends LinearLayout{
	private LayoutInflater inflater;
	private Button btn_start_app;
	private View rootView;
	private  CallBack callBack;
	public WelComeFourView(Context context) {
		super(context);
		init(context);
	}

	public WelComeFourView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public WelComeFourView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context){
		inflater=LayoutInflater.from(context);
		rootView=inflater.inflate(R.layout.layout_welcome_three, this);
		btn_start_app=(Button) rootView.findViewById(R.id.btn_start_app);
		// callBack is read when the tap happens, so setCallBack can come any time after
		// construction as long as it comes before the first tap.
		btn_start_app.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.finishPage();
			}
		});
	}

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	public static interface CallBack{
		public void finishPage();
	}
}
