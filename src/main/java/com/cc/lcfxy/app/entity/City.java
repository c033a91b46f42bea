/*
 * Pairs a region code with its display name; AddressAdapter shows the name and hands the whole
 * City to the screen that asked.
 */
package com.cc.lcfxy.app.entity;

/**
 * 地区（省市区）
 */
public class City {

	private String code; // 地区编码
	private String name; // 名称

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
