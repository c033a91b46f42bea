/*
 * One advert: the picture to display and the address a tap on it leads to, both kept as strings.
 */
package com.cc.lcfxy.app.entity.cc;

/**
 * 广告
 */
public class Advert {

	private String picPath; // 图片
	private String picUrl; // 链接地址

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
