/*
 * Binds each member card record to a KahaoItemView, creating a view only when no recycled one is
 * given and otherwise handing the existing view the new record; a null list gives no rows.
 */
package com.cc.lcfxy.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cc.lcfxy.app.entity.cc.MemberAnjiaServer;
import com.cc.lcfxy.app.view.cc.KahaoItemView;

import java.util.List;

/**
 * 卡号列表
 */
public class KahaoAdapter extends BaseAdapter {

	private Context mContext;
	private List<MemberAnjiaServer> mData;

	public KahaoAdapter(Context context, List<MemberAnjiaServer> data) {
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
			// Every row is a KahaoItemView, so the cast below also holds for recycled rows.
			convertView = new KahaoItemView(mContext);
		}
		((KahaoItemView) convertView).setData(mData.get(position));
		return convertView;
	}
}
