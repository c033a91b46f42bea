/*
 * List item view for a coach in the "约教练" list. The constructors inflate the coach layout and look
 * up its fields. setData fills in the name, starting price, student count and the recommended and
 * VIP badges, and keeps the coach so the booking button can open SignupFromActivity with that
 * coach's id. The booking button is hidden right after inflation, so its handler only runs if
 * something else makes it visible.
 */
package com.cc.lcfxy.app.adapter.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.SignupFromActivity;
import com.cc.lcfxy.app.entity.Coach;

/**
 * 
 *  描述：安驾模块点击“约教练”item布局
 */
public class CoachView extends LinearLayout {

	private TextView tv_name, tv_price, tv_xueyuan, tv_tongguolv;
	private RatingBar rb_xingji;
	private ImageView img_tuijian,img_vip;
	private Button bt_yuyue;

	/**
	 * The context is kept so the button handler can start an activity from it.
	 */
	private Context mContext;
	private Coach coach;
	private View view = null;

	public CoachView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public CoachView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CoachView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		mContext = context;
		view = LayoutInflater.from(context).inflate(
				R.layout.layout_coach_item, this);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_price = (TextView) view.findViewById(R.id.tv_price);
		tv_tongguolv = (TextView) view.findViewById(R.id.tv_tongguolv);
		tv_xueyuan = (TextView) view.findViewById(R.id.tv_xueyuan);
		tv_price = (TextView) view.findViewById(R.id.tv_price);
		rb_xingji = (RatingBar) view.findViewById(R.id.rb_xingji);
		img_tuijian=(ImageView) view.findViewById(R.id.img_tuijian);
		img_vip=(ImageView) view.findViewById(R.id.img_vip);
		bt_yuyue = (Button) view.findViewById(R.id.bt_yuyue);
		// Hidden, but the click handler below is still attached.
		bt_yuyue.setVisibility(GONE);
		bt_yuyue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This uses the coach from the last non-null setData call; before any such call
				// the field is null.
				Intent i = new Intent(mContext,SignupFromActivity.class);
				i.putExtra("coachId", coach.getUserId()+"");
				mContext.startActivity(i);
			}
		});
	}

	public void setData(Coach coach) {
		// A null coach is ignored, and both the earlier texts and the stored coach remain.
		if(coach!=null){
			this.coach=coach;
			tv_name.setText(coach.getName());
			// A certificate price of 3000, for example, displays as "3000元起".
			tv_price.setText(coach.getCertificatePrice()+"元起");
			tv_xueyuan.setText("学员  "+coach.getStunum());
			// A flag of 0 hides the badge and any other value shows it; the same rule applies to
			// the VIP badge.
			img_tuijian.setVisibility(coach.getIsrecommend()==0? GONE : VISIBLE);
			img_vip.setVisibility(coach.getIsvip()==0? GONE : VISIBLE);
		}
	}

}
