/*
 * Holds one driving school's listing: contact details, pictures, price, student count and its
 * class types as a nested list of DrivingClas. Every property is a plain getter and setter pair
 * with no checks, so any of them may be null when read.
 */
package com.cc.lcfxy.app.entity.cc;

import java.util.List;

/**
 * 驾校
 */
public class Driving {

	/**
	 * A String id, unlike the Integer id of DrivingClas.
	 */
	private String id; // 驾校ID
	private String drivingName; // 驾校名称
	private String addr; // 地址
	private String picapp; // 图片
	private String picappxiangqing; // 详情图片
	private String helpername; // 联系人
	private String helperphone; // 联系人电话
	private String helperimg; // 联系人头像
	private String remarks; // 简介
	private String tel1; // 电话1
	private String tel2; // 电话2
	/**
	 * Boxed Float rather than float, so an absent price stays null instead of reading as 0;
	 * callers must check it before unboxing.
	 */
	private Float price; // 价格
	private Integer stunum; // 学员数
	/**
	 * Null until setDrivingClasList is called.
	 */
	private List<DrivingClas> drivingClasList; // 班型

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDrivingName() {
		return drivingName;
	}

	public void setDrivingName(String drivingName) {
		this.drivingName = drivingName;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getPicapp() {
		return picapp;
	}

	public void setPicapp(String picapp) {
		this.picapp = picapp;
	}

	public String getPicappxiangqing() {
		return picappxiangqing;
	}

	public void setPicappxiangqing(String picappxiangqing) {
		this.picappxiangqing = picappxiangqing;
	}

	public String getHelpername() {
		return helpername;
	}

	public void setHelpername(String helpername) {
		this.helpername = helpername;
	}

	public String getHelperphone() {
		return helperphone;
	}

	public void setHelperphone(String helperphone) {
		this.helperphone = helperphone;
	}

	public String getHelperimg() {
		return helperimg;
	}

	public void setHelperimg(String helperimg) {
		this.helperimg = helperimg;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getTel1() {
		return tel1;
	}

	public void setTel1(String tel1) {
		this.tel1 = tel1;
	}

	public String getTel2() {
		return tel2;
	}

	public void setTel2(String tel2) {
		this.tel2 = tel2;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public Integer getStunum() {
		return stunum;
	}

	public void setStunum(Integer stunum) {
		this.stunum = stunum;
	}

	public List<DrivingClas> getDrivingClasList() {
		return drivingClasList;
	}

	/**
	 * Keeps the given list itself, so later changes to that list show through getDrivingClasList.
	 */
	public void setDrivingClasList(List<DrivingClas> drivingClasList) {
		this.drivingClasList = drivingClasList;
	}
}
