/*
 * Shows a full-screen popup with two wheels and reports the chosen pair through
 * TimePickerCallback: one wheel offers each of the next seven days, and the other offers an hour
 * from 1 to 24. init fills the date list first, because DateAdapter reads it, then wires the
 * buttons and the change listeners that copy each wheel's position into mCurrentCalendar and
 * mCurrentTime. Commit passes those two fields to the callback and dismisses; cancel and backdrop
 * taps only dismiss. show() displays the popup centred over the parent view.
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
import java.util.Locale;

public class WheelTimePicker {
	private static final int MAX_FLOOR_CNT = 99;
	private RelativeLayout mLayout = null;
	private View mParent = null;
	private Context mContext = null;
	private WheelView wv_date = null;
	private WheelView wv_time = null;
	private PopupWindow mPopWindow = null;
	private TextView tv_cancel = null;
	private TextView tv_commit = null;
	private ArrayList<Calendar> dates = null;
	/**
	 * Holds a reference to an entry of dates, not a copy, so the callback receives the same
	 * Calendar instance the wheel displays.
	 */
	private Calendar mCurrentCalendar = null;
	/**
	 * One-based hour, kept as the wheel index plus one.
	 */
	private int mCurrentTime = 1;
	private TimePickerCallback mCallback = null;

	public WheelTimePicker(Context context, View parent) {
		mParent = parent;
		init(context);
	}

	private void init(Context context) {
		// Must run before the date adapter is set, since DateAdapter indexes into dates.
		initDateData();
		this.mContext = context;
		mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.layout_time_picker, null);
		wv_date = (WheelView) mLayout.findViewById(R.id.wv_date);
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
				if (mCallback != null) {
					mCallback.onTimeSelect(mCurrentCalendar, mCurrentTime);
				}
				mPopWindow.dismiss();
			}
		});
		mLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mPopWindow.dismiss();
			}
		});
		// The listeners are added before the setCurrentItem calls below, so any change
		// notification those calls raise updates the fields too.
		wv_date.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mCurrentCalendar = dates.get(wheel.getCurrentItem());
			}
		});
		wv_time.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Example: the third row, index 2, gives 3, matching its label.
				mCurrentTime = wheel.getCurrentItem() + 1;
			}
		});
		wv_time.setVisibleItems(5);
		wv_date.setVisibleItems(5);
		wv_date.setViewAdapter(new DateAdapter());
		wv_time.setViewAdapter(new TimeAdapter());
		wv_time.setCurrentItem(2);
		wv_date.setCurrentItem(2);
	}

	private class DateAdapter extends AbstractWheelAdapter {
		@Override
		public int getItemsCount() {
			return dates == null ? 0 : dates.size();
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = new TextItemView(mContext);
			}

			// The label is the Chinese weekday name followed by month and day; MONTH is
			// zero-based, so a Calendar on January 5 yields month 1 and day 5.
			Calendar cl = dates.get(index);
			((TextItemView) convertView).setData(cl.getDisplayName(
					Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.CHINA) + (cl.get(Calendar.MONTH) + 1) + "月" + cl.get(Calendar.DAY_OF_MONTH) + "日");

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

	private class TimeAdapter extends AbstractWheelAdapter {
		@Override
		public int getItemsCount() {
			// Fixed at 24 rows, indices 0 to 23, shown and reported as hours 1 to 24.
			return 24;
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = new TextItemView(mContext);
			}
			((TextItemView) convertView).setData((index + 1) + " 点");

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

	public void show() {
		mPopWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
	}

	public interface TimePickerCallback {
		public void onTimeSelect(Calendar cl, int time);
	}

	public void setCallback(TimePickerCallback callback) {
		this.mCallback = callback;
	}

	private void initDateData() {
		dates = new ArrayList<Calendar>();
		// i runs from 1 to 7, so the list starts tomorrow, not today; if today is the 10th, the
		// entries are the 11th through the 17th, with month rollover handled by Calendar.add.
		for (int i = 1; i < 8; i++) {
			Calendar cl = Calendar.getInstance();
			cl.add(Calendar.DAY_OF_MONTH, i);
			dates.add(cl);
		}
		// The default selection is the first entry, tomorrow.
		mCurrentCalendar = dates.get(0);
	}
}
