package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout. The constructor inflates the layout, then calls initParam with
 * the extra arguments, initView, bindComponentEvent and initData, in that order. The hooks run
 * before the subclass's field initialisers, so fields they set must have none.
 */
public abstract class BasePopupWindow extends PopupWindow {
	protected Context mContext;
	protected View convertView;

	public BasePopupWindow(Context context, int layoutId, Object... params) {
		super(context);
		// Set before the hooks so they can use it.
		this.mContext = context;
		convertView = LayoutInflater.from(context).inflate(layoutId, null);
		setContentView(convertView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Full width, as tall as the content.
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// params is an empty array when no extras were passed.
		initParam(params);
		initView(convertView);
		bindComponentEvent();
		initData();
	}

	protected abstract void initParam(Object... param);

	protected abstract void initView(View convertView);

	protected abstract void bindComponentEvent();

	public abstract void initData();
}
