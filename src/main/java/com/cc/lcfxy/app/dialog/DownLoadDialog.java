/*
 * Shows a full-screen prompt that asks the user to fetch the latest question bank and then reports
 * download progress, with buttons that drive the download on a LianCheFangFragment. The layout and
 * its views are built in the constructor, so setType, setText, onFialed and onStartDownLoad can be
 * called before the dialog is shown. setCallback must be called before any button is clicked,
 * because every click handler calls into mFragment. setType picks prompt or progress mode, setText
 * updates the progress line, and onFialed or onStartDownLoad show or hide the retry row.
 */
package com.cc.lcfxy.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.fragment.cc.LianCheFangFragment;
import com.rennevan.applib.MainApp;

/**
 * 
 * 描述：下载题库弹出提示框
 */
public class DownLoadDialog extends Dialog{
	private TextView tv_info = null;
	private RelativeLayout mLayout = null;
	private Context mContext;
	private Button btn_cancel = null;
	private Button btn_retry = null;
	private MainTabActivity mAct = null;
	private LinearLayout ll_cancel = null;
	private LinearLayout ll_retry = null;
	private int type = 0;
	private LianCheFangFragment mFragment = null;
	
	public DownLoadDialog(Context context) {
		super(context, R.style.dialog);
		init(context);
	}

	public DownLoadDialog(Context context, int theme) {
		super(context,theme);
		init(context);
	}

	protected DownLoadDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sizes the content to the full screen width and height reported by MainApp rather than
		// letting the layout wrap its content.
		this.setContentView(mLayout, new ViewGroup.LayoutParams(MainApp.getScreen().getWidthPixels(), MainApp.getScreen().getHeightPixels()));
	}
	
	private void init(Context context){
		// Because of this cast, the context must be a MainTabActivity; any other context throws
		// ClassCastException during construction.
		mAct = (MainTabActivity) context;
		mContext = context;
		mLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_download_pic, null);
		
		tv_info = (TextView) mLayout.findViewById(R.id.tv_info);
		ll_cancel = (LinearLayout) mLayout.findViewById(R.id.ll_cancel);
		ll_retry = (LinearLayout) mLayout.findViewById(R.id.ll_retry);
		btn_retry = (Button) mLayout.findViewById(R.id.btn_retry);
		btn_cancel = (Button) mLayout.findViewById(R.id.btn_cancel);

	}
	
	
	public void setCallback(LianCheFangFragment frag){
		mFragment = frag;
	}
	
	/**
	 * Type 0 is the prompt: btn_cancel starts the download and switches this same dialog to
	 * progress mode, while btn_retry cancels and closes. Any other value is progress mode:
	 * btn_cancel cancels and closes, and btn_retry hides the retry row and starts the download
	 * again. Each call replaces both listeners, so only the latest mode's handlers are active.
	 */
	public void setType(int type){
		if(type == 0){
			btn_cancel.setText("下 载");
			btn_retry.setText("取 消");
			btn_retry.setVisibility(View.VISIBLE);
			tv_info.setText("您需要下载最新题库...");
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mFragment.downLoadPic();
					setType(1);
					onStartDownLoad();
				}
			});
			btn_retry.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mFragment.cancelDownLoad();
					dismiss();
				}
			});
		}else{
			btn_cancel.setText("取 消");
			btn_retry.setText("重 试");
			tv_info.setText("题库更新中 0%...");
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mFragment.cancelDownLoad();
					dismiss();
				}
			});
			btn_retry.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ll_retry.setVisibility(View.GONE);
					mFragment.downLoadPic();
				}
			});
		}
	}
	
	public void setText(String text){
		tv_info.setText(text);
	}
	
	public void onFialed(){
		ll_retry.setVisibility(View.VISIBLE);
	}
	
	public void onStartDownLoad(){
		ll_retry.setVisibility(View.GONE);
	}
	
}
