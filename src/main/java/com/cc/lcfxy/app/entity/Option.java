/*
 * One answer choice of a question: its text, order label and score, whether it is a correct
 * answer, and two flags the answering screen sets, one for whether the user picked it and one for
 * whether it has been answered.
 */
package com.cc.lcfxy.app.entity;

/**
 * 题目选项
 */
public class Option {

	/**
	 * Repeats the question's option type on each choice; 2 marks multiple choice, where several
	 * options of one question can be picked.
	 */
	private int option_type; // 题目类型，2为多选
	private String content; // 内容
	private boolean right; // 是否正确答案
	private float score; // 分值
	private String sort; // 选项序号
	private boolean select; // 是否被选中
	private boolean answer; // 是否已作答

	public int getOption_type() {
		return option_type;
	}

	public void setOption_type(int option_type) {
		this.option_type = option_type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isRight() {
		return right;
	}

	public void setRight(boolean right) {
		this.right = right;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public boolean isAnswer() {
		return answer;
	}

	public void setAnswer(boolean answer) {
		this.answer = answer;
	}
}
