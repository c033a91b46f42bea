/*
 * Holds one coupon: an int id and a boxed amount that stays null until set.
 */
package com.cc.lcfxy.app.entity.cc;

/**
 * 优惠券
 */
public class YouhuiquanItem {

	private int id; // 优惠券ID
	private Float money; // 金额

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Float getMoney() {
		return money;
	}

	public void setMoney(Float money) {
		this.money = money;
	}
}
