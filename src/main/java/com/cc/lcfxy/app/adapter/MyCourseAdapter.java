/*
 * Binds each course record under one card to a MyCourseItemView. The backing list can be swapped
 * with setChildList, so the same adapter can show another card's courses without being rebuilt,
 * and a null list shows no rows.
 */
package com.cc.lcfxy.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cc.lcfxy.app.adapter.view.MyCourseItemView;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServerChild;

import java.util.List;

/**
 * 我的课程列表（一张卡下的课程）
 */
public class MyCourseAdapter extends BaseAdapter {

	private Context mContext;
	private List<MemberAnjiaServerChild> mData;

	public MyCourseAdapter(Context context, List<MemberAnjiaServerChild> data) {
		mContext = context;
		mData = data;
	}

	/**
	 * 换成另一张卡的课程；null时列表为空。之后需调用notifyDataSetChanged
	 * 
	 * @param childList
	 */
	public void setChildList(List<MemberAnjiaServerChild> childList) {
		// The list is kept by reference, not copied, so later changes by the caller also show up
		// on the next refresh.
		mData = childList;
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
			convertView = new MyCourseItemView(mContext);
		}
		((MyCourseItemView) convertView).setData(mData.get(position));
		return convertView;
	}
}
