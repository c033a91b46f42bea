/*
 * Holds one message-centre entry: id, kind, creation time, title, text and sender picture.
 */
package com.cc.lcfxy.app.entity.cc;

/**
 * 消息中心条目
 */
public class InfocenterItem {

	private int id; // 消息ID
	/**
	 * A primitive int, so an entry whose type was never set reads as 0, which is none of the three
	 * listed kinds.
	 */
	private int type; // 类型：1预约 2订单 3报名
	/**
	 * Kept as a raw long rather than a Date; it reads 0 until set.
	 */
	private long createDate; // 创建时间
	private String title; // 标题
	private String message; // 内容
	private String senderImage; // 发送者头像

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getSenderImage() {
		return senderImage;
	}

	public void setSenderImage(String senderImage) {
		this.senderImage = senderImage;
	}
}
