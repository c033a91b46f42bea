/*
 * Adds nothing to Order apart from fixing its own serialization version id.
 */
package com.cc.lcfxy.app.entity.cc;

/**
 * 我的订单
 */
public class MyOrder extends Order {

	private static final long serialVersionUID = 1L;
}
