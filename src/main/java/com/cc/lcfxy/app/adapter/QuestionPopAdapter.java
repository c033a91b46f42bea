/*
 * Fills the question overview grid. Each cell shows a number starting at 1 and is coloured by the
 * question's state: black while the answer is hidden, the right-answer colour once it is shown and
 * right, and the wrong-answer colour once it is shown and not right. A shown question counts as
 * right unless its flag was cleared, because Question starts with right set to true.
 */
package com.cc.lcfxy.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.Question;

import java.util.List;

/**
 * 题目总览的格子：题号，已答的题按对错着色
 */
public class QuestionPopAdapter extends BaseAdapter {

	private List<Question> mData;
	private Context mContext;

	public QuestionPopAdapter(List<Question> data, Context context) {
		mData = data;
		mContext = context;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_question_pop_item, null);
		}
		TextView tv_question_number = (TextView) convertView.findViewById(R.id.tv_question_number);
		Question question = mData.get(position);
		// 序号与题目在列表中的位置对应，点击第position格即跳到第position题
		tv_question_number.setText((position + 1) + "");
		// Every branch sets a colour, so a recycled cell never keeps the colour of the question it
		// showed before.
		if (!question.isShowAnswer()) {
			tv_question_number.setTextColor(mContext.getResources().getColor(R.color.common_black));
		} else if (question.isRight()) {
			tv_question_number.setTextColor(mContext.getResources().getColor(R.color.common_right_opt));
		} else {
			tv_question_number.setTextColor(mContext.getResources().getColor(R.color.common_wrong_opt));
		}
		return convertView;
	}
}
