/*
 * Shows a full-screen popup with one wheel of training-type labels and reports a selection index
 * and label through Callback. The labels come from a default array of three or from the array
 * passed to the second constructor, which must be assigned before init because TimeAdapter and the
 * change listener read the field. Commit sends the wheel's index, with index 2 remapped to 11,
 * plus the label tracked by the change listener. Cancel and backdrop taps only dismiss the popup.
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

public class WheelTrainTypePicker {
	private RelativeLayout mLayout = null;
	private View mParent = null;
	private Context mContext = null;
	private WheelView wv_time = null;
	private PopupWindow mPopWindow = null;
	private TextView tv_cancel = null;
	private TextView tv_commit = null;
	private String[] trainTypes = {"模拟训练","实车训练","模拟+实车训练"};
	/**
	 * Field initializers run before either constructor body, so this first takes the default
	 * array's first label.
	 */
	private String mCurrentType = trainTypes[0];
	private Callback mCallback = null;

	public WheelTrainTypePicker(Context context, View parent) {
		mParent = parent;
		init(context);
	}
	public WheelTrainTypePicker(Context context, View parent,String[] trainTypes) {
		mParent = parent;
		this.trainTypes = trainTypes;
		// With a null or empty array, mCurrentType keeps the default first label from the field
		// initializer.
		if (trainTypes != null && trainTypes.length > 0) {
			mCurrentType = trainTypes[0];
		}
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
				if (mCallback != null) {
					// The index is read from the wheel at commit time rather than tracked, and
					// only when a callback is set.
					int index = wv_time.getCurrentItem();
					// Only the third position is translated: 0 and 1 go out unchanged, and 2 goes
					// out as 11.
					if(index==2){
						index=11;
					}
					mCallback.onSelect(index, mCurrentType);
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
		wv_time.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mCurrentType = trainTypes[wheel.getCurrentItem()];
			}
		});
		// Unlike the other pickers, no starting item is set here, so the wheel's default position
		// applies while mCurrentType starts at the first label.
		wv_time.setVisibleItems(5);
		wv_time.setViewAdapter(new TimeAdapter());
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

	public void show() {
		mPopWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
	}

	public interface Callback {
		public void onSelect(int index, String type);
	}

	public void setCallback(Callback callback) {
		this.mCallback = callback;
	}
}
