/*
 * The profile of the signed-in user together with the login token. An id of "0" stands for no
 * logged-in user, so a non-null UserInfo does not by itself mean anyone is logged in. Every field
 * is a plain string with no checks, and fields not yet set stay null.
 */
package com.cc.lcfxy.app.entity;

/**
 * 用户信息
 */
public class UserInfo {

	private String id; // 用户ID，"0"为未登录
	/**
	 * Kept next to the profile fields, so the token goes along wherever a UserInfo is stored or
	 * printed.
	 */
	private String tokenValue; // 登录令牌
	private String userName; // 用户名
	private String name; // 姓名
	/**
	 * card is the identity card number, not a learner card.
	 */
	private String card; // 身份证号
	private String headPic; // 头像
	private String phone; // 手机号
	private String email; // 邮箱
	private String address; // 地址
	private String areaId; // 地区

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTokenValue() {
		return tokenValue;
	}

	public void setTokenValue(String tokenValue) {
		this.tokenValue = tokenValue;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
}
