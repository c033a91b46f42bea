/*
 * Shows one exam score row: its position, the score, the time used, a nickname that QuestionUtil
 * derives from the score, and the date. initView inflates the row layout into this view and finds
 * its text fields, and setData fills them from a MyScore.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.MyScore;
import com.cc.lcfxy.app.util.CommonUtil;
import com.cc.lcfxy.app.util.QuestionUtil;

/**
 * 成绩展示项布局
 * 
 * 
 */
public class ScoreItemView extends LinearLayout {

	private TextView tv_index = null;
	private TextView tv_score = null;
	private TextView tv_time = null;
	private TextView tv_nick_name = null;
	private TextView tv_date = null;
	private MyScore mData = null;

	public ScoreItemView(Context context) {
		super(context);
		initView(context);
	}

	public ScoreItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ScoreItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.layout_score_item, this);
		tv_index = (TextView) findViewById(R.id.tv_index);
		tv_score = (TextView) findViewById(R.id.tv_score);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
		tv_date = (TextView) findViewById(R.id.tv_date);
	}

	public void setData(MyScore data, int index) {
		mData = data;
		tv_index.setText(index + "");
		tv_score.setText(data.getScroe() + "");
		// The time shown is 2700 minus the remaining time, formatted by getTime. For a rest time
		// of 2580 that gives 120, shown as 2分0秒.
		tv_time.setText(getTime(2700 - data.getRestTime()));
		tv_nick_name.setText(QuestionUtil.getNickName(data.getScroe()));
		// The date string is parsed as a long before formatting, so it must hold a number.
		tv_date.setText(CommonUtil.getDisplayDate(Long.valueOf(mData.getDate())));
	}

	/**
	 * Splits the total into minutes and leftover seconds with integer division and remainder; for
	 * example, 125 becomes 2分5秒.
	 */
	private String getTime(int time) {
		return time / 60 + "分" + time % 60 + "秒";
	}
}
