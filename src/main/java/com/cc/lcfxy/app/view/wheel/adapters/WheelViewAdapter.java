/*
 * Supplies WheelView's rows: the item count, a view per index, and a filler view for rows past
 * either end.
 */
package com.cc.lcfxy.app.view.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮数据适配器
 */
public interface WheelViewAdapter {
	public int getItemsCount();

	public View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 列表首尾之外的空行
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);
}
