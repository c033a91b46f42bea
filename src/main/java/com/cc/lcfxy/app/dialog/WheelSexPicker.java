/*
 * Shows a full-screen, focusable popup holding a single wheel of two fixed labels and reports the
 * chosen label through Callback. The constructor builds everything through init, and show() then
 * displays it centred over the parent view; setCallback may be called before or after show(). A
 * wheel change listener keeps mCurrentType in step with the wheel, and the commit button hands
 * that stored label to the callback. Cancel and taps on the backdrop only dismiss the popup.
 */
package com.cc.lcfxy.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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

public class WheelSexPicker {
	private RelativeLayout mLayout = null;
	private View mParent = null;
	private Context mContext = null;
	private WheelView wv_time = null;
	private PopupWindow mPopWindow = null;
	private TextView tv_cancel = null;
	private TextView tv_commit = null;
	private ArrayList<Calendar> dates = null;
	private String[] trainTypes = {"男","女"};
	/**
	 * Starts on the first label to match setCurrentItem(0) in init, so committing without
	 * scrolling reports the first label.
	 */
	private String mCurrentType = trainTypes[0];
	private Callback mCallback = null;

	public WheelSexPicker(Context context, View parent) {
		mParent = parent;
		init(context);
	}

	private void init(Context context) {
		this.mContext = context;
		mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.layout_hours_picker, null);
		wv_time = (WheelView) mLayout.findViewById(R.id.wv_time);
		mPopWindow = new PopupWindow(mLayout, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		tv_cancel = (TextView) mLayout.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mPopWindow.dismiss();
			}
		});
		tv_commit = (TextView) mLayout.findViewById(R.id.tv_commit);
		tv_commit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The callback is optional; with none set, commit behaves like cancel.
				if (mCallback != null) {
					mCallback.onTimeSelect(mCurrentType);
				}
				mPopWindow.dismiss();
			}
		});
		// Clicks that reach the root layout close the popup without reporting a choice.
		mLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mPopWindow.dismiss();
			}
		});
		wv_time.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Reads the wheel's current item rather than newValue and indexes trainTypes with
				// it directly, so the index must stay below the array length of two.
				mCurrentType = trainTypes[wheel.getCurrentItem()];
			}
		});
		wv_time.setVisibleItems(3);
		wv_time.setViewAdapter(new TimeAdapter());
		wv_time.setCurrentItem(0);
	}

	private class TimeAdapter extends AbstractWheelAdapter {
		@Override
		public int getItemsCount() {
			return trainTypes.length;
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			// Reuses convertView when one is given; the cast assumes any reused view is a
			// TextItemView created here.
			if (convertView == null) {
				convertView = new TextItemView(mContext);
			}
			((TextItemView) convertView).setData(trainTypes[index]);

			return convertView;
		}

		@Override
		public View getEmptyItem(View convertView, ViewGroup parent) {
			// Padding rows get a blank label.
			if (convertView == null) {
				convertView = new TextItemView(mContext);
			}
			((TextItemView) convertView).setData("");

			return convertView;
		}
	}

	public void show() {
		mPopWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
	}

	public interface Callback {
		public void onTimeSelect(String type);
	}

	public void setCallback(Callback callback) {
		this.mCallback = callback;
	}
}
