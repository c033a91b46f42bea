/*
 * Shows one row for each collection category, with its name and its question count; a null list
 * shows no rows. Rows are recycled, so each getView call rewrites both text fields.
 */
package com.cc.lcfxy.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.CollectList;

import java.util.List;

/**
 * 收藏分类列表：名称和题数
 */
public class CollectAdapter extends BaseAdapter {

	private Context mContext;
	private List<CollectList> mData;

	public CollectAdapter(Context context, List<CollectList> data) {
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_collect_item, null);
		}
		TextView tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
		TextView tv_number = (TextView) convertView.findViewById(R.id.tv_number);
		tv_collect.setText(mData.get(position).getName());
		// Concatenation turns the int count into text; passing the bare int to setText would make
		// it be read as a string resource id.
		tv_number.setText(mData.get(position).getNumber() + "");
		return convertView;
	}
}
