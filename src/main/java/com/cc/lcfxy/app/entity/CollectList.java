/*
 * One collection category: its name and how many questions it holds, both shown by CollectAdapter.
 */
package com.cc.lcfxy.app.entity;

/**
 * 收藏分类
 */
public class CollectList {

	private String name; // 名称
	private int number; // 题数

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
