/*
 * A full-screen settings popup with two on/off switches, one for expanding the course explanation
 * and one for auto-jumping to the next lesson, plus a cancel button. It reads UserSetting from
 * CCApplication once and shows each flag as an on or off icon. On each toggle it flips the flag,
 * swaps the icon and saves the whole setting through LocalKeeper. The cancel button, or releasing
 * a touch above the pop_layout area, closes it.
 */
package com.cc.lcfxy.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.entity.UserSetting;
import com.cc.lcfxy.app.util.LocalKeeper;

/**
 * 设置弹出窗
 */
@SuppressWarnings("deprecation")
public class popw extends PopupWindow {
	private View mMenuView;
	private ImageView img_cancel ;
	private ImageView img_zhankai ;
	private ImageView img_zidong ;
	private Context context;
	private UserSetting userSetting = null;
	public popw(Activity context) {
		super(context);
		this.context = context;
		CCApplication.getInstance();
		// The returned object is kept in userSetting, changed in place by the toggles and written
		// out after each one.
		userSetting = CCApplication.getUserSetting();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.layout_setting_pop, null);
		img_cancel = (ImageView) mMenuView.findViewById(R.id.img_cancel);
		img_zhankai = (ImageView) mMenuView.findViewById(R.id.img_zhankai);
		img_zidong = (ImageView) mMenuView.findViewById(R.id.img_zidong);
		
		// The icons are set from the stored flags before any tap, so the popup opens showing the
		// current state.
		img_zhankai.setBackgroundResource(userSetting.getIsExpandExplain() ? R.drawable.icon_turnon : R.drawable.icon_turnoff);
		img_zidong.setBackgroundResource(userSetting.getIsAuotoJumpNext() ? R.drawable.icon_turnon : R.drawable.icon_turnoff);

		img_cancel.setOnClickListener(click);
		img_zhankai.setOnClickListener(click);
		img_zidong.setOnClickListener(click);
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// Compared with the touch y inside mMenuView: if pop_layout's top is at 600 px, a
				// release at y 400 dismisses the popup and one at y 700 keeps it. Returning true
				// consumes every touch event.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}


		});

	}
	/**
	 * 设置按钮监听
	 */
	private View.OnClickListener click=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.img_cancel:
				dismiss();
				break;
			case R.id.img_zidong://设置自动跳下一课
				// Each switch flips: the icon and the flag take the opposite of the stored value,
				// and then the whole setting is written. Two taps therefore restore the starting
				// state and write twice.
				if(!userSetting.getIsAuotoJumpNext()){
					img_zidong.setBackgroundResource(R.drawable.icon_turnon);
					userSetting.setIsAuotoJumpNext(true);
				}
				else{
					img_zidong.setBackgroundResource(R.drawable.icon_turnoff);
					userSetting.setIsAuotoJumpNext(false);
				}
				LocalKeeper.writeUserSetting(context, userSetting);
				break;
			case R.id.img_zhankai://设置展开课程说明
				if(!userSetting.getIsExpandExplain()){
					img_zhankai.setBackgroundResource(R.drawable.icon_turnon);
					userSetting.setIsExpandExplain(true);
				}
				else{
					img_zhankai.setBackgroundResource(R.drawable.icon_turnoff);
					userSetting.setIsExpandExplain(false);
				}
				LocalKeeper.writeUserSetting(context, userSetting);
				break;
			default:
				break;
			}
		}
	};
}
