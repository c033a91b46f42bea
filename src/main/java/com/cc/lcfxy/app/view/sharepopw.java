/*
 * A full-screen share popup with four share targets and a cancel button, all sending taps to the
 * one listener the caller passes in, which tells them apart by view ID. Its own code closes it
 * only when the user releases a touch above ll_content. setPopTitle can change the heading after
 * construction.
 */
package com.cc.lcfxy.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

/**
 * 分享弹出窗
 */
public class sharepopw extends PopupWindow {
	private View mMenuView;
	private TextView tv_title;
	private TextView tv_qq;
	private TextView tv_qzone;
	private TextView tv_wx;
	private TextView tv_pengyouquan;
	private Button bt_cancel;

	public void setPopTitle(String str) {
		tv_title.setText(str);
	}

	public sharepopw(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 对话框布局
		mMenuView = inflater.inflate(R.layout.layout_share_pop, null);
		// 初始化按钮
		tv_title = (TextView) mMenuView.findViewById(R.id.tv_title);
		tv_qq = (TextView) mMenuView.findViewById(R.id.tv_qq);
		tv_qzone = (TextView) mMenuView.findViewById(R.id.tv_qzone);
		tv_wx = (TextView) mMenuView.findViewById(R.id.tv_wx);
		tv_pengyouquan = (TextView) mMenuView.findViewById(R.id.tv_pengyouquan);
		bt_cancel = (Button) mMenuView.findViewById(R.id.bt_cancel);

		// 设置按钮监听
		tv_pengyouquan.setOnClickListener(itemsOnClick);
		tv_qq.setOnClickListener(itemsOnClick);
		tv_qzone.setOnClickListener(itemsOnClick);
		tv_wx.setOnClickListener(itemsOnClick);
		bt_cancel.setOnClickListener(itemsOnClick);

		// 设置mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// getTop of ll_content is compared with the touch y inside mMenuView: if the
				// content starts at y 800, a release at y 300 dismisses the popup and one at y 900
				// does not. Every touch is consumed by returning true.
				int height = mMenuView.findViewById(R.id.ll_content).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}

		});

		// 设置弹出窗口View
		this.setContentView(mMenuView);
		// 设置弹出窗口宽度
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗口高度
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗口动画
		this.setAnimationStyle(R.style.popupAnimation);

		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体背景
		this.setBackgroundDrawable(dw);

	}
}
