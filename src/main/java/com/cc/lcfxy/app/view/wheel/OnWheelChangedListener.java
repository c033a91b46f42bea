/*
 * Callback that WheelView calls after its current item changes, with the old and new indexes.
 */
package com.cc.lcfxy.app.view.wheel;

/**
 * 滚轮当前项改变监听
 */
public interface OnWheelChangedListener {
	public void onChanged(WheelView wheel, int oldValue, int newValue);
}
