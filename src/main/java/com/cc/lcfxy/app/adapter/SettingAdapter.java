/*
 * Shows each string of a fixed array as one settings row; item ids are positions, and a null array
 * shows no rows.
 */
package com.cc.lcfxy.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

/**
 * 设置列表，每个字符串一行
 */
public class SettingAdapter extends BaseAdapter {

	private Context mContext;
	private String[] mData;

	public SettingAdapter(Context context, String[] data) {
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.length;
	}

	@Override
	public Object getItem(int position) {
		return mData[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_setting_item, null);
		}
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		// The row text is the array entry at the same index, so position 2 of {"A", "B", "C"}
		// shows "C".
		tv_name.setText(mData[position]);
		return convertView;
	}
}
