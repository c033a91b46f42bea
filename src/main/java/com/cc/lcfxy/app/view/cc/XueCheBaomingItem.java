/*
 * Row view for one driving school and its list of classes. init inflates the school layout and
 * keeps its views. setData fills in the name, address and image. It then rebuilds the class
 * section, inflating one row per DrivingClas through getItemView and adding each at a fixed
 * height.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.Driving;
import com.cc.lcfxy.app.entity.cc.DrivingClas;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class XueCheBaomingItem extends LinearLayout {

	private ImageView iv_xuechebaoming;
	private TextView tv_xuechebaoming_jiaxiao;
	private TextView tv_xuechebaoming_dizhi;
	private TextView tv_xuechebaoming_juli;
	private LinearLayout ll_kechengjieshao;
	private View view;
	private Context mContext;

	public XueCheBaomingItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public XueCheBaomingItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XueCheBaomingItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.mContext = context;
		view = LayoutInflater.from(context).inflate(
				R.layout.layout_xuechebaoming, this);
		iv_xuechebaoming = (ImageView) view
				.findViewById(R.id.iv_xuechebaoming);
		tv_xuechebaoming_jiaxiao = (TextView) view
				.findViewById(R.id.tv_xuechebaoming_jiaxiao);
		tv_xuechebaoming_dizhi = (TextView) view
				.findViewById(R.id.tv_xuechebaoming_dizhi);
		tv_xuechebaoming_juli = (TextView) view
				.findViewById(R.id.tv_xuechebaoming_juli);
		ll_kechengjieshao = (LinearLayout) view
				.findViewById(R.id.ll_kechengjieshao);
	}

	public void setData(Driving data) {
		tv_xuechebaoming_jiaxiao.setText(data.getDrivingName());
		tv_xuechebaoming_dizhi.setText(data.getAddr());
		// Clearing first is needed because a reused row would otherwise keep the previous school's
		// class rows and add the new ones after them.
		ll_kechengjieshao.removeAllViews();
		// One shared params object gives every class row full width and a height of 70 passed
		// through CommonUtil.dip2px.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, CommonUtil.dip2px(mContext, 70));
		// The picapp value is appended to a fixed upload URL prefix and loaded asynchronously.
		ImageLoader.getInstance().displayImage( "http://www.img-host.example/upload/" + data.getPicapp(),
				iv_xuechebaoming, ImageUtil.getDefaultImageOptions());
		// A null or empty class list leaves the section empty after the clear above.
		if (data.getDrivingClasList() != null
				&& data.getDrivingClasList().size() > 0) {
			for (int i = 0; i < data.getDrivingClasList().size(); i++) {
				ll_kechengjieshao.addView(
						getItemView(data.getDrivingClasList().get(i)), params);
			}
		}
	}

	private View getItemView(DrivingClas clas) {
		// Inflated with a null root and not attached, so the row's size comes only from the params
		// passed to addView in setData.
		View v = LayoutInflater.from(mContext).inflate(
				R.layout.layout_kechengjieshao, null);
		TextView tv_kechengjiashao_mingcheng = (TextView) v
				.findViewById(R.id.tv_kechengjiashao_mingcheng);
		TextView tv_kechengjiashao_neirong = (TextView) v
				.findViewById(R.id.tv_kechengjiashao_neirong);
		TextView tv_kechengjiashao_money = (TextView) v
				.findViewById(R.id.tv_kechengjiashao_money);
		tv_kechengjiashao_mingcheng.setText(clas.getName());
		// Car types and upcars are joined by a single space.
		tv_kechengjiashao_neirong.setText(clas.getCartyps() + " " + clas.getUpcars());
		// The price is followed by the 元 sign, so 3000 shows as "3000元".
		tv_kechengjiashao_money.setText(clas.getPrice()+"元");
		return v;
	}

}
