/*
 * Shows a full-screen popup with a scroll wheel of hour amounts and passes the chosen amount to a
 * TimePickerCallback. setData builds the offered amounts in mData from a total hour count. The
 * adapter and the change listener both read mData, so setData should run before show. The confirm
 * button sends mCurrentTime, which setData resets to the first entry and the change listener
 * updates as the wheel turns.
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
 * 描述：学时选择器
 */
public class WheelHoursPicker {
	private RelativeLayout mLayout = null;
	private View mParent = null;
	private Context mContext = null;
	private WheelView wv_time = null;
	private PopupWindow mPopWindow = null;
	private TextView tv_cancel = null;
	private TextView tv_commit = null;
	private ArrayList<Calendar> dates = null;
	private ArrayList<Integer> mData = new ArrayList<Integer>();
	private Calendar mCurrentCalendar = null;
	private int mCurrentTime = 2;
	private TimePickerCallback mCallback = null;

	public WheelHoursPicker(Context context, View parent) {
		mParent = parent;
		init(context);
	}

	/**
	 * Builds the options from count: an odd count first offers 1, then even steps up to the
	 * largest even number not above count. For count 5 the list is [1, 2, 4]; for 4 it is [2, 4];
	 * for 1 it is [1]. For 0 the list is empty and mCurrentTime keeps its previous value.
	 */
	public void setData(int count){
		mData.clear();
		
		int tempHours = count;
		
		// 奇数时先提供 1 小时，其余按每 2 小时递增
		if(count%2 != 0){
			mData.add(1);
			tempHours = count - 1;
		}
		
		int temp = tempHours / 2;
		for(int i=0; i < temp; i++){
			mData.add((i + 1) * 2);
		}
		
		if(mData.size() > 0){
			mCurrentTime = mData.get(0);
		}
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

		wv_time.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Maps the wheel position to the amount at that position in mData, e.g. position 2
				// of [1, 2, 4] gives 4.
				mCurrentTime = mData.get(wheel.getCurrentItem());
			}
		});
		wv_time.setVisibleItems(5);
		wv_time.setViewAdapter(new TimeAdapter());
		// Puts the wheel on the first row; at this point mData is still empty until setData runs.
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
			// Row count follows mData at each call, so the wheel shows whatever setData built most
			// recently.
			return mData.size();
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = new TextItemView(mContext);
			}
			((TextItemView) convertView).setData(mData.get(index) + "小时");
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
