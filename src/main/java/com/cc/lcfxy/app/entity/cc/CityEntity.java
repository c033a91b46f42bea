/*
 * Holds a city's code and display name as two plain string properties, both null until set.
 */
package com.cc.lcfxy.app.entity.cc;

/**
 * 城市
 */
public class CityEntity {

	private String code; // 城市编码
	private String remarks; // 城市名称

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
