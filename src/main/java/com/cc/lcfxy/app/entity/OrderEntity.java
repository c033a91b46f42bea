/*
 * An order as shown to the user: number, goods name, content, amount, quantity, creation time and
 * status. The status is an int that indexes statusNames, so 0 is cancelled, 1 awaiting payment, 2
 * paid and 3 completed. statusName holds its own text, and nothing here derives it from status.
 */
package com.cc.lcfxy.app.entity;

import java.io.Serializable;

/**
 * 订单
 */
public class OrderEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	// 订单状态名称，按状态值取
	public static String[] statusNames = new String[] { "已取消", "待支付", "已支付", "已完成" };

	private int id; // 订单ID
	private String orderNo; // 订单号
	private String name; // 商品名称
	private String content; // 订单内容
	/**
	 * money and num are boxed and stay null until set, while the primitive fields default to zero.
	 */
	private Float money; // 金额
	private long createDate; // 下单时间
	/**
	 * Only values 0 to 3 have an entry in statusNames; indexing it with any other status throws.
	 */
	private int status; // 状态，见statusNames
	private String statusName; // 状态名称
	private Integer num; // 数量

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Float getMoney() {
		return money;
	}

	public void setMoney(Float money) {
		this.money = money;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}
}
