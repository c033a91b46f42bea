/*
 * A learner card on sale, which is a MemberCard with a sale price added; carTypeName holds five
 * names, looked up by card type from 0 to 4.
 */
package com.cc.lcfxy.app.entity;

/**
 * 可购买的学车卡
 */
public class Parcarcard extends LianjuEntity {

	private static final long serialVersionUID = 1L;
	// 卡类型名称，按卡类型取
	public static String[] carTypeName = new String[] { "学车卡", "体验卡", "银卡", "金卡", "钻石卡" };

	private float saleAmt; // 售价

	public float getSaleAmt() {
		return saleAmt;
	}

	public void setSaleAmt(float saleAmt) {
		this.saleAmt = saleAmt;
	}
}
