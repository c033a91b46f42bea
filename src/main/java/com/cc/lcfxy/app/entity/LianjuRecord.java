/*
 * One practice session record: start and end time, duration and remarks. All four are kept as
 * strings, with no parsing or checks here.
 */
package com.cc.lcfxy.app.entity;

/**
 * 练车记录
 */
public class LianjuRecord {

	private String stdate; // 开始时间
	private String edate; // 结束时间
	private String timeStage; // 时长
	private String remarks; // 备注

	public String getStdate() {
		return stdate;
	}

	public void setStdate(String stdate) {
		this.stdate = stdate;
	}

	public String getEdate() {
		return edate;
	}

	public void setEdate(String edate) {
		this.edate = edate;
	}

	public String getTimeStage() {
		return timeStage;
	}

	public void setTimeStage(String timeStage) {
		this.timeStage = timeStage;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
