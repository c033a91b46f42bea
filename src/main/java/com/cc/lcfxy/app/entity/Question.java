/*
 * One exam question with its stem, picture, video, chapter, subject, score and options, plus two
 * flags the answering flow writes: showAnswer, set once the answer is revealed, and right. right
 * starts true and, for multiple choice, a submit only ever clears it, so a question counts as
 * right until a wrong pick is found. QuestionPopAdapter reads both flags to colour the overview
 * grid.
 */
package com.cc.lcfxy.app.entity;

import java.util.List;

/**
 * 题目
 */
public class Question {

	private int id; // 题目ID
	private int no; // 题号
	private int topic_type; // 题型
	/**
	 * 2 marks multiple choice, the same value Option uses in its option_type.
	 */
	private int option_type; // 选项类型，2为多选
	/**
	 * Holds the text that explains the answer, not the correct choice; correctness is kept on each
	 * Option.
	 */
	private String answer; // 答案解析
	private int type; // 科目
	private String name; // 题干
	private String pic_path; // 图片
	private String zhangjie; // 章节
	private String vedio_url; // 视频
	private List<Option> options; // 选项
	private boolean showAnswer; // 是否显示答案
	/**
	 * Because it starts true, a question whose answer is shown without any check still counts as
	 * right.
	 */
	private boolean right = true; // 是否答对，多选题提交时只会被置错
	private int score; // 分值

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public int getTopic_type() {
		return topic_type;
	}

	public void setTopic_type(int topic_type) {
		this.topic_type = topic_type;
	}

	public int getOption_type() {
		return option_type;
	}

	public void setOption_type(int option_type) {
		this.option_type = option_type;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic_path() {
		return pic_path;
	}

	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}

	public String getZhangjie() {
		return zhangjie;
	}

	public void setZhangjie(String zhangjie) {
		this.zhangjie = zhangjie;
	}

	public String getVedio_url() {
		return vedio_url;
	}

	public void setVedio_url(String vedio_url) {
		this.vedio_url = vedio_url;
	}

	public List<Option> getOptions() {
		return options;
	}

	public void setOptions(List<Option> options) {
		this.options = options;
	}

	public boolean isShowAnswer() {
		return showAnswer;
	}

	public void setShowAnswer(boolean showAnswer) {
		this.showAnswer = showAnswer;
	}

	public boolean isRight() {
		return right;
	}

	public void setRight(boolean right) {
		this.right = right;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
