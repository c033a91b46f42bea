/*
 * Full-screen popup sheet with take-photo, pick-from-album and cancel buttons. The caller's single
 * click listener gets all three clicks, and lifting a touch above the pop_layout area closes the
 * window. The window covers the whole screen over a dark translucent background, takes focus and
 * uses the popupAnimation style.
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

import com.cc.lcfxy.app.R;

/**
 * 选择图片弹出窗：拍照、从相册选择、取消
 */
public class Picpopw extends PopupWindow {
	private View mMenuView;
	private Button btn_take_photo;
	private Button btn_pick_photo;
	private Button btn_quxiao;

	public Picpopw(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.layout_pic_pop, null);
		btn_take_photo = (Button) mMenuView.findViewById(R.id.btn_take_photo);
		btn_pick_photo = (Button) mMenuView.findViewById(R.id.btn_pick_photo);
		btn_quxiao = (Button) mMenuView.findViewById(R.id.btn_quxiao);

		// The caller's listener tells the three buttons apart by view id.
		btn_take_photo.setOnClickListener(itemsOnClick);
		btn_pick_photo.setOnClickListener(itemsOnClick);
		btn_quxiao.setOnClickListener(itemsOnClick);

		// A touch lifted above pop_layout is outside the sheet and closes it.
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// getTop is the sheet's top edge inside mMenuView, in the same coordinates as
				// event.getY, so a smaller y means the touch fell on the dimmed area above it.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returns true for every action so the rest of the gesture keeps arriving here and
				// its ACTION_UP is seen.
				return true;
			}

		});

		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.popupAnimation);
		// ARGB colour: black at alpha 0xb0, about 69% opaque, dimming what lies behind.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
	}
}
