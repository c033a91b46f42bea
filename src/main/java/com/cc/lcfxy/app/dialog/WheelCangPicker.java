/*
 * Shows a full-screen popup with a scroll wheel of numbered cabins and hands the chosen cabin
 * number to a TimePickerCallback. The wheel's change listener keeps mCurrentTime in step with the
 * wheel position, and the confirm button reads that value when it fires the callback. Cancel,
 * confirm and a tap on the surrounding layout all dismiss the popup. Only confirm calls back, and
 * only when a callback has been set.
 */
package com.cc.lcfxy.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.view.TextItemView;
import com.cc.lcfxy.app.view.wheel.OnWheelChangedListener;
import com.cc.lcfxy.app.view.wheel.WheelView;
import com.cc.lcfxy.app.view.wheel.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 
 * 描述：舱号选择器
 */
public class WheelCangPicker {
	private RelativeLayout mLayout = null;
	private View mParent = null;
	private Context mContext = null;
	private WheelView wv_time = null;
	private PopupWindow mPopWindow = null;
	private TextView tv_cancel = null;
	private TextView tv_commit = null;
	private ArrayList<Calendar> dates = null;
	private Calendar mCurrentCalendar = null;
	private int mCurrentTime = 1;
	private TimePickerCallback mCallback = null;

	public WheelCangPicker(Context context, View parent) {
		mParent = parent;
		init(context);
	}

	private void init(Context context) {
		this.mContext = context;
		mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_hours_picker, null);
		wv_time = (WheelView) mLayout.findViewById(R.id.wv_time);
		// The popup fills the screen, so a tap on the layout around the wheel reaches the mLayout
		// listener below and dismisses it.
		mPopWindow = new PopupWindow(mLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		tv_cancel = (TextView) mLayout.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mPopWindow.dismiss();
			}
		});
		tv_commit = (TextView) mLayout.findViewById(R.id.tv_commit);
		tv_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mCallback != null) {
					mCallback.onTimeSelect(mCurrentCalendar, mCurrentTime);
				}
				mPopWindow.dismiss();
			}
		});
		mLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopWindow.dismiss();
			}
		});
		wv_time.setViewAdapter(new TimeAdapter());
		wv_time.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Wheel positions start at 0 while cabin labels start at 1, so position 0 gives 1
				// and position 58 gives 59. The initial value of 1 matches the starting position 0
				// set below.
				mCurrentTime = wheel.getCurrentItem()+1;
			}
		});
		wv_time.setVisibleItems(5);
		wv_time.setCurrentItem(0);
	}

	public void show() {
		mPopWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
	}

	public void setCallback(TimePickerCallback callback) {
		this.mCallback = callback;
	}

	private class TimeAdapter extends AbstractWheelAdapter {

		@Override
		public int getItemsCount() {
			// Fixed count of 59 rows, which getItem labels 1 to 59.
			return 59;
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			// Reuses a recycled row view when the wheel passes one in; otherwise it creates a
			// TextItemView.
			if (convertView == null) {
				convertView = new TextItemView(mContext);
			}
			((TextItemView) convertView).setData((index+1) + " 号舱");
			return convertView;
		}

		@Override
		public View getEmptyItem(View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = new TextItemView(mContext);
			}
			((TextItemView) convertView).setData("");
			return convertView;
		}
	}

	public interface TimePickerCallback {
		public void onTimeSelect(Calendar c, int time);
	}
}
