/*
 * List item view for a safety coach. setData shows the name, hourly sparring price, years of
 * driving with the vehicle brand, and the recommended and VIP badges, and stores the coach for the
 * two click handlers. The booking button hands the coach to CoachYuyueFragment through a static
 * field and opens the booking screen through IntentUtil. A tap anywhere else on the item opens
 * SafeCoachDetailActivity with the coach id.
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
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.act.SafeCoachDetailActivity;
import com.cc.lcfxy.app.entity.Coach;
import com.cc.lcfxy.app.fragment.CoachYuyueFragment;
import com.cc.lcfxy.app.util.IntentUtil;

/**
 * 
 *  描述：安驾模块点击“安全教练”item布局
 */
public class SafetyCoachView extends LinearLayout {

	private TextView tv_name, tv_price, tv_content;
	private RatingBar rb_xingji;
	private Button bt_yuyue;
	private ImageView img_tuijian,img_vip;

	private Coach coach;
	private View view = null;

	public SafetyCoachView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public SafetyCoachView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SafetyCoachView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * The context is final so the handlers can capture it. The booking handler casts it to
	 * BaseActivity, so this view must be created with such an activity as its context.
	 */
	private void initView(final Context context) {
		view = LayoutInflater.from(context).inflate(
				R.layout.layout_safety_coach_item, this);
		tv_content = (TextView) view.findViewById(R.id.tv_content);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_price = (TextView) view.findViewById(R.id.tv_price);
		tv_price = (TextView) view.findViewById(R.id.tv_price);
		rb_xingji = (RatingBar) view.findViewById(R.id.rb_xingji);
		img_tuijian=(ImageView) view.findViewById(R.id.img_tuijian);
		img_vip=(ImageView) view.findViewById(R.id.img_vip);
		bt_yuyue = (Button) view.findViewById(R.id.bt_yuyue);
		bt_yuyue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The coach is passed on through a static field of CoachYuyueFragment, which is
				// set before the booking activity is started. It points at whichever coach was
				// tapped last.
				CoachYuyueFragment.coach=coach;
				IntentUtil.startYuYueActivity((BaseActivity) context, 0, coach.getName(), coach.getAddr());
			}
		});
		// A tap on the whole item opens the detail screen. Both handlers use the coach from the
		// last non-null setData call, which is null before that.
		view.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, SafeCoachDetailActivity.class);
				// The id is sent as a string, so user id 42 becomes "42".
				in.putExtra("coachId", coach.getUserId()+"");
				context.startActivity(in);
			}
		});
	}

	public void setData(Coach coach) {
		// A null coach is ignored, and the previous content and stored coach are kept.
		if(coach!=null){
			this.coach=coach;
			tv_name.setText(coach.getName());
			// A sparring price of 150, for example, displays as "150/小时".
			tv_price.setText(coach.getSparringPrice()+"/小时");
			// Years of driving and brand are joined with no separator: 5 and the brand name give
			// "5年驾龄" followed directly by the brand.
			tv_content.setText(coach.getCoachAge()+"年驾龄"+coach.getVehicleBrand());
			rb_xingji.setRating(Float.parseFloat("1")); //TODO 评分  
			// Same badge rule as in CoachView: a flag of 0 hides the badge and anything else shows
			// it.
			img_tuijian.setVisibility(coach.getIsrecommend()==0? GONE : VISIBLE);
			img_vip.setVisibility(coach.getIsvip()==0? GONE : VISIBLE);
		}
	}

}
