/*
 * Adds nothing to OrderEntity apart from fixing its own serialization version id.
 */
package com.cc.lcfxy.app.entity.cc;

import com.cc.lcfxy.app.entity.OrderEntity;

/**
 * 下单结果，与订单（OrderEntity）是同一记录
 */
public class Order extends OrderEntity {

	private static final long serialVersionUID = 1L;
}
