/*
 * Holds a single card number string, with both accessors named getKahao.
 */
package com.cc.lcfxy.app.entity;

/**
 * 卡号实体类
 */
public class Kahao {
	
	// 卡号
	private String kahao;

	public String getKahao() {
		return kahao;
	}

	public void getKahao(String kahao) {
		this.kahao = kahao;
	}
	
	
	
	
}
