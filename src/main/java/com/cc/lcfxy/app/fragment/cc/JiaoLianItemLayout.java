/*
 * A list-row view for one coach: it inflates its own layout and shows the coach's photo, name,
 * years of driving and star rating. All three constructors run the same `init`, so the row works
 * whether it is built in code or from XML. `setData` can be called again on a reused row to show a
 * different coach.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.Coach;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rennevan.applib.view.CircularImageView;

public class JiaoLianItemLayout extends LinearLayout {
	public JiaoLianItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public JiaoLianItemLayout(Context context) {
		super(context);
		init(context);
	}

	public JiaoLianItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 头像
	 */
	private CircularImageView civ_headimage = null;
	/**
	 * 名字
	 */
	private TextView tv_name = null;

	/**
	 * 驾龄
	 */
	private TextView tv_jialing = null;

	/**
	 * 评分
	 */
	private RatingBar rb_pingfen = null;

	private void init(Context context) {
		// Passing `this` as the root attaches the layout's views as children of this
		// `LinearLayout`.
		View root = LayoutInflater.from(context).inflate(
				R.layout.layout_jiaolian_item, this);
		tv_name = (TextView) root.findViewById(R.id.tv_name);
		tv_jialing = (TextView) root.findViewById(R.id.tv_jialing);
		rb_pingfen = (RatingBar) root.findViewById(R.id.rb_pingfen);
		civ_headimage = (CircularImageView) root
				.findViewById(R.id.civ_headimage);
	}

	public void setData(Coach coach) {
		tv_name.setText(coach.getCoachName());
		// The label is "驾龄：" + age + "年", so an age of 3 shows "驾龄：3年".
		tv_jialing.setText("驾龄：" + coach.getCoachAge() + "年");
		// The rating is truncated to whole stars, so 4.7 shows 4 stars; a missing rating shows 5.
		if (coach.getStarlevel() != null) {
			rb_pingfen.setRating(coach.getStarlevel().intValue());
		} else {
			rb_pingfen.setRating(5);
		}
		// The coach's stored picture name is appended to the server's upload path; the default
		// image options apply while the picture loads or if it fails.
		ImageLoader.getInstance().displayImage(
				"http://www.app-server.example/upload/" + coach.getHeaderPicapp(), civ_headimage,
				ImageUtil.getDefaultImageOptions());
	}

}
