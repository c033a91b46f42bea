/*
 * Confirmation dialog with a message and two buttons. The four-argument constructor stores the
 * message and the callback, and onCreate builds the view and shows the message. The cancel button
 * only closes the dialog. The confirm button calls queren on the callback and then closes it.
 */
package com.cc.lcfxy.app.view.cc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

public class TuichuDialog extends Dialog {

	private String mcontent;
	private TuichuCallback mcallback;
	
	public interface TuichuCallback{
		public void queren();
	}
	
	public  TuichuDialog(Context context,TuichuCallback callback,String content,String queren) {
		super(context);
		mcallback = callback;
		this.mcontent = content;
	}

	public TuichuDialog(Context context, int theme) {
		super(context, theme);
	}

	protected TuichuDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must run before setContentView, because window features cannot be
		// requested once content is set.
		setContentView(R.layout.dialog_tuichu);
		TextView tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
		TextView tv_queren = (TextView) findViewById(R.id.tv_queren);
		TextView tv_content = (TextView) findViewById(R.id.tv_content);
		tv_content.setText(mcontent);
		// Back presses and outside touches no longer close the dialog, so the user has to pick one
		// of the two buttons.
		this.setCancelable(false);
		
		tv_quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TuichuDialog.this.dismiss();
				
			}
		});
		
		tv_queren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The callback runs before dismiss, while the dialog is still showing.
				mcallback.queren();
				
				TuichuDialog.this.dismiss();
			}
		});
	}

}
