/*
 * Shows a full-screen popup with a scroll wheel of four fixed licence classes and returns the
 * chosen class string through Callback. The change listener stores the class under the wheel in
 * mCurrentType, and the confirm button passes it on only when a callback is set. Cancel, confirm
 * and a tap on the surrounding layout all dismiss the popup.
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
 * 描述：自定义驾照类型选择器
 */
public class WheelJiazhaoPicker {
	private RelativeLayout mLayout = null;
	private View mParent = null;
	private Context mContext = null;
	private WheelView wv_time = null;
	private PopupWindow mPopWindow = null;
	private TextView tv_cancel = null;
	private TextView tv_commit = null;
	private ArrayList<Calendar> dates = null;
	private Callback mCallback = null;
	private String[] trainTypes = new String[] { "C1", "C2", "C3", "B" };
	/**
	 * Starts on the first class, so confirming without turning the wheel returns C1, matching the
	 * wheel's initial position 0.
	 */
	private String mCurrentType = trainTypes[0];

	public WheelJiazhaoPicker(Context context, View parent) {
		mParent = parent;
		init(context);
	}

	private void init(Context context) {
		this.mContext = context;
		mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_hours_picker, null);
		wv_time = (WheelView) mLayout.findViewById(R.id.wv_time);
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
					mCallback.onTimeSelect(mCurrentType);
				}
				mPopWindow.dismiss();
			}
		});
		// mLayout fills the popup, so a tap on the layout itself dismisses the popup without
		// calling back.
		mLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopWindow.dismiss();
			}
		});
		wv_time.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The wheel has exactly as many rows as trainTypes, so each position from 0 to 3
				// maps to one class.
				mCurrentType = trainTypes[wheel.getCurrentItem()];
			}
		});
		// Three visible rows, fewer than the five shown by the other pickers in this package.
		wv_time.setVisibleItems(3);
		wv_time.setViewAdapter(new TimeAdapter());
		wv_time.setCurrentItem(0);
	}

	public void show() {
		mPopWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
	}

	public void setCallback(Callback callback) {
		this.mCallback = callback;
	}

	private class TimeAdapter extends AbstractWheelAdapter {

		@Override
		public int getItemsCount() {
			return trainTypes.length;
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = new TextItemView(mContext);
			}
			((TextItemView) convertView).setData(trainTypes[index]);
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

	public interface Callback {
		/**
		 * onTimeSelect receives the selected licence class string, e.g. C2 when the wheel rests on
		 * position 1.
		 */
		public void onTimeSelect(String item);
	}
}
