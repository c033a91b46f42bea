/*
 * Builds a dialog whose content view is inflated once in init, which every constructor calls, so
 * the view and its child references exist before onCreate runs. onCreate then installs that view
 * with layout params sized to the full screen width and height read from MainApp. Tapping the
 * cancel area closes the dialog through dismiss, while tv_info and the second area are only looked
 * up and kept in fields here.
 */
package com.cc.lcfxy.app.dialog.cc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.rennevan.applib.MainApp;

public class ShanChuDialog extends Dialog {

	private View view;
	
	private TextView tv_info;
	
	private LinearLayout ll_cancel;
	private LinearLayout ll_retry;
	
	public ShanChuDialog(Context context) {
		super(context);
		init(context);
	}

	public ShanChuDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	protected ShanChuDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Explicit width and height are needed because the view was inflated without a parent, so
		// the sizes in the layout's root element are not applied.
		setContentView(view,new ViewGroup.LayoutParams(MainApp.getScreen().getWidthPixels(), MainApp.getScreen().getHeightPixels()));
	}
	
	private void init(Context context) {
		// With a null parent the root element's layout attributes are dropped, which is why
		// onCreate supplies the size.
		view = LayoutInflater.from(context).inflate(R.layout.dialog_shanchu, null);
	
		tv_info = (TextView)view.findViewById(R.id.tv_info);
		
		ll_cancel = (LinearLayout)view.findViewById(R.id.ll_cancel);
		ll_retry = (LinearLayout)view.findViewById(R.id.ll_remove);
		
		ll_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
	}
	
}
