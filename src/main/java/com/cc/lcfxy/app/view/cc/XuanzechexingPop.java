/*
 * Full-screen popup for choosing a car type. The constructor inflates the content and sets its
 * size, dimmed background and focus. initUI then checks the manual option and listens to the radio
 * group, and each change stores a type label and a price in the two fields. The confirm button
 * hands price and label to the callback and then closes; the close image only dismisses.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

public class XuanzechexingPop extends PopupWindow {
	/**
	 * Starts as "手动挡" to match the manual button checked below; setChecked runs before the
	 * listener is set, so the field keeps this value until the user picks.
	 */
	private String Chexing = "手动挡";
	/**
	 * Starts at the manual option's price, so confirming right away sends that price to getMoney.
	 */
	private String money = "100";
	public interface XuanzechexingPopCallback {
		public void getMoney(String money);
		
		public void getChexing(String chexing);
		
	}
	
	private View inflate;
	
	/**
	 * Set once at construction and called only from the confirm button.
	 */
	private final XuanzechexingPopCallback callback;

	public XuanzechexingPop(Context context ,XuanzechexingPopCallback callback) {
		super(context);
		this.callback = callback;
		init(context);
		initUI();
	}
	
	private void init(Context context) {
		// Inflated with a null root because the PopupWindow, not a parent view, holds this
		// content.
		inflate = LayoutInflater.from(context).inflate(R.layout.popupwindow_xuanzechexing, null);
		this.setContentView(inflate);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Black at alpha 136 of 255, about 53% opacity, dims the screen behind the popup.
		this.setBackgroundDrawable(new ColorDrawable(Color.argb(136, 0 ,0 ,0)));
		// With a background drawable set, a touch outside the content dismisses the popup. Being
		// focusable, it also gets key events such as back.
		this.setOutsideTouchable(true);
		this.setFocusable(true);
	}
	private void initUI() {
		ImageView popupwindow_dismiss = (ImageView) inflate.findViewById(R.id.popupwindow_dismiss);
		TextView tv_xuanzechexing_queding = (TextView) inflate.findViewById(R.id.tv_xuanzechexing_queding);
		RadioGroup rg_xuanzechexing_group = (RadioGroup) inflate.findViewById(R.id.rg_xuanzechexing_group);
		RadioButton rg_xuanzechexing_shoudong = (RadioButton) inflate.findViewById(R.id.rg_xuanzechexing_shoudong);
		rg_xuanzechexing_shoudong.setChecked(true);
		rg_xuanzechexing_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each listed button sets its label and the price "100"; an id not listed leaves
				// both fields unchanged.
				switch(checkedId){
				case R.id.rg_xuanzechexing_shoudong:
					Chexing = "手动挡";
					money = "100";
					break;
				case R.id.rg_xuanzechexing_zidong:
					money = "100";
					Chexing = "自动挡";
					break;
				case R.id.rg_xuanzechexing_zibeiche:
					money = "100";
					Chexing = "自备车";
					
					break;
				case R.id.rg_xuanzechexing_zhidongchexing:
					money = "100";
					Chexing = "指定车型";
					break;
				}
			}
		});
		
		popupwindow_dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				XuanzechexingPop.this.dismiss();
			}
		});
		tv_xuanzechexing_queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The price is delivered before the type label, and the popup closes after both
				// calls.
				callback.getMoney(money);
				callback.getChexing(Chexing);
				XuanzechexingPop.this.dismiss();
			}
		});
	}
}
