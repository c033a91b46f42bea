/*
 * Adds nothing to MemberCard; Parcarcard builds on it to add a sale price.
 */
package com.cc.lcfxy.app.entity;

import com.cc.lcfxy.app.entity.cc.MemberCard;

/**
 * 练车卡，与学车卡（MemberCard）是同一记录
 */
public class LianjuEntity extends MemberCard {

	private static final long serialVersionUID = 1L;
}
