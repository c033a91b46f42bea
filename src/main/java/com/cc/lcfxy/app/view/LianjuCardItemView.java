/*
 * Shows one practice-card entry. setData maps the entity's numeric card type and status onto fixed
 * labels in two TextViews. The layout is inflated into this LinearLayout once, at construction.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.LianjuEntity;

public class LianjuCardItemView extends LinearLayout {

	private View rootView;
	private TextView tv_lianju_card_title,tv_lianju_card_state;
	private ImageView iv_lianju_card_pic;
	private LayoutInflater inflater;
	
	public LianjuCardItemView(Context context) {
		super(context);
		init(context);
	}

	public LianjuCardItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LianjuCardItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.layout_lianjue_card_item, this);
		
		tv_lianju_card_title = (TextView)rootView.findViewById(R.id.tv_lianju_card_title);
		tv_lianju_card_state = (TextView)rootView.findViewById(R.id.tv_lianju_card_state);
		iv_lianju_card_pic = (ImageView)rootView.findViewById(R.id.iv_lianju_card_pic);
	}
	
	public void setData(LianjuEntity mData)
	{
		// The null check comes first because comparing the value with an int literal unboxes it,
		// and unboxing null throws.
		if(mData.getCardType() != null)
		{
			// Only types 1 to 4 are mapped. Any other value, like null, leaves the title
			// unchanged, which on a reused view means the previous entry's title stays.
			if(mData.getCardType() == 1)
			{
				tv_lianju_card_title.setText("体验卡");
			}
			else if(mData.getCardType() == 2)
			{
				tv_lianju_card_title.setText("银卡");
			}
			else if(mData.getCardType() == 3)
			{
				tv_lianju_card_title.setText("金卡");
			}
			else if(mData.getCardType() == 4)
			{
				tv_lianju_card_title.setText("钻石卡");
			}
		}
		
		if(mData.getStatus() != null)
		{
			// Statuses 0 to 3 are mapped the same way, and any other value keeps the old state
			// text.
			if(mData.getStatus() == 0)
			{
				tv_lianju_card_state.setText("未使用");
			}
			else if(mData.getStatus() == 1)
			{
				tv_lianju_card_state.setText("正在使用");
			}
			else if(mData.getStatus() == 2)
			{
				tv_lianju_card_state.setText("已作废");
			}
			else if(mData.getStatus() == 3)
			{
				tv_lianju_card_state.setText("退卡");
			}
		}
	}
}
