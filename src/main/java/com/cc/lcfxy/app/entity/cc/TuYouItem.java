/*
 * Holds one TuYou activity: id, title, detail page address, city, area, summary, picture and
 * status; TravelCar reuses it unchanged.
 */
package com.cc.lcfxy.app.entity.cc;

/**
 * 途游活动
 */
public class TuYouItem {

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int id; // 活动ID
	private String title; // 标题
	private String url; // 详情页
	private String city; // 城市
	private String area; // 区域
	private String remarks; // 简介
	private String img; // 图片
	/**
	 * A primitive int, so an activity whose status was never set reads 0, outside the three listed
	 * states.
	 */
	private int status; // 状态：1未开始 2进行中 3已结束

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
