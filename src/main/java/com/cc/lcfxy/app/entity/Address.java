/*
 * Describes a delivery address, adding recipient, phone, postal code, city, street and detail line
 * to what SendAddress holds.
 */
package com.cc.lcfxy.app.entity;

/**
 * 快递地址
 */
public class Address extends SendAddress {

	private static final long serialVersionUID = 1L;
	private String name; // 收件人
	private String phone; // 手机号
	/**
	 * Despite its name, this field holds the postal code, not an email address.
	 */
	private String mail; // 邮政编码
	private String city; // 城市
	private String street; // 街道
	private String address; // 详细地址

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
