/*
 * Bare holder of five private strings; it declares no methods or accessors.
 */
package com.cc.lcfxy.app.entity.cc;

public class TuYouDetail
{
	private String address;
	private String title;
	private String detail;
	private String state;
	private String iv;
}
