/*
 * One mock exam result: when it was taken, the candidate's name, the subject, the seconds left on
 * the clock, and the score.
 */
package com.cc.lcfxy.app.entity;

/**
 * 模拟考试成绩
 */
public class MyScore {

	private long date; // 考试时间
	private String name; // 考生姓名
	private int kemu; // 科目
	private int restTime; // 剩余时间（秒）
	/**
	 * The score field and its accessors are spelled scroe, so callers use getScroe and setScroe.
	 */
	private int scroe; // 分数

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getKemu() {
		return kemu;
	}

	public void setKemu(int kemu) {
		this.kemu = kemu;
	}

	public int getRestTime() {
		return restTime;
	}

	public void setRestTime(int restTime) {
		this.restTime = restTime;
	}

	public int getScroe() {
		return scroe;
	}

	public void setScroe(int scroe) {
		this.scroe = scroe;
	}
}
