/*
 * Shows a full-screen popup with a scroll wheel of course names and reports the chosen position
 * and name through Callback. The three-argument constructor copies each MemberAnjiaServerChild
 * name into trainTypes and preselects the first one. The wheel's change listener then tracks the
 * name under the wheel, and confirm passes the wheel index together with that name. Cancel,
 * confirm and a tap on the surrounding layout all dismiss the popup.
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
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServerChild;
import com.cc.lcfxy.app.view.TextItemView;
import com.cc.lcfxy.app.view.wheel.OnWheelChangedListener;
import com.cc.lcfxy.app.view.wheel.WheelView;
import com.cc.lcfxy.app.view.wheel.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 
 * 描述：课程选择器
 */
public class WheelCoursePicker {
	private RelativeLayout mLayout = null;
	private View mParent = null;
	private Context mContext = null;
	private WheelView wv_time = null;
	private PopupWindow mPopWindow = null;
	private TextView tv_cancel = null;
	private TextView tv_commit = null;
	private ArrayList<Calendar> dates = null;
	private Callback mCallback = null;
	private String[] trainTypes = null;
	private String mCurrentType;
	private List<MemberAnjiaServerChild> memberAnjiaServerList;

	public WheelCoursePicker(Context context, View parent) {
		mParent = parent;
		init(context);
	}

	public WheelCoursePicker(Context context, View parent, List<MemberAnjiaServerChild> memberAnjiaServerList) {
		mParent = parent;
		init(context);

		// A null or empty list leaves trainTypes null, so the adapter reports zero rows and
		// mCurrentType stays null. With names A and B, trainTypes becomes [A, B] and mCurrentType
		// starts as A.
		if (memberAnjiaServerList != null && memberAnjiaServerList.size() > 0) {
			this.memberAnjiaServerList = memberAnjiaServerList;
			mCurrentType = memberAnjiaServerList.get(0).getName();
			trainTypes = new String[memberAnjiaServerList.size()];
			for (int i = 0; i < memberAnjiaServerList.size(); i++) {
				trainTypes[i] = memberAnjiaServerList.get(i).getName();
			}
		}
	}

	private void init(Context context) {
		this.mContext = context;
		mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_hours_picker, null);
		wv_time = (WheelView) mLayout.findViewById(R.id.wv_time);
		// Full-screen focusable popup; a tap on the layout outside the wheel reaches the mLayout
		// listener and dismisses it.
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
					// The index comes straight from the wheel, while the name comes from
					// mCurrentType as last set by the change listener or the constructor.
					int index = wv_time.getCurrentItem();
					mCallback.onSelect(index, mCurrentType);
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
				// Looks up trainTypes by wheel position, so it depends on the array having been
				// filled by the list constructor.
				mCurrentType = trainTypes[wheel.getCurrentItem()];
			}
		});
		wv_time.setVisibleItems(5);
		wv_time.setViewAdapter(new TimeAdapter());
	}

	public void show() {
		mPopWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
	}

	public void setCallback(Callback callback) {
		this.mCallback = callback;
	}


	/**
	 * Reads trainTypes on every call instead of copying it, so names that the constructor fills in
	 * after init has set this adapter are still what the wheel shows.
	 */
	private class TimeAdapter extends AbstractWheelAdapter {

		@Override
		public int getItemsCount() {
			return trainTypes == null? 0 : trainTypes.length;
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
		public void onSelect(int index, String item);
	}
}
