/*
 * Holds how many learner cards the member has; it is a boxed Integer, so it is null until set.
 */
package com.cc.lcfxy.app.entity;

/**
 * 学车卡数量
 */
public class CardNumber {

	private Integer memberCardcount; // 学车卡张数

	public Integer getMemberCardcount() {
		return memberCardcount;
	}

	public void setMemberCardcount(Integer memberCardcount) {
		this.memberCardcount = memberCardcount;
	}
}
