/*
 * A practice garage with an id, an organisation number, a name, an address and a picture. It is
 * Serializable, so a whole instance can be put into an Intent extra or a Bundle.
 */
package com.cc.lcfxy.app.entity;

import java.io.Serializable;

/**
 * 练车房
 */
public class TrainGarage implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id; // ID
	/**
	 * houseNo is an organisation number kept separate from id.
	 */
	private String houseNo; // 机构编号
	private String title; // 名称
	private String address; // 地址
	private String picapp; // 图片

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHouseNo() {
		return houseNo;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPicapp() {
		return picapp;
	}

	public void setPicapp(String picapp) {
		this.picapp = picapp;
	}
}
