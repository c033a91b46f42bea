/*
 * Holds the user's available CC coin balance, which is null until set.
 */
package com.cc.lcfxy.app.entity;

/**
 * 账户明细
 */
public class AccountDetail {

	private Integer kuseCc; // 可用CC币

	public Integer getKuseCc() {
		return kuseCc;
	}

	public void setKuseCc(Integer kuseCc) {
		this.kuseCc = kuseCc;
	}
}
