/*
 * Declares no fields or methods of its own; it only fixes its own serialization version id.
 */
package com.cc.lcfxy.app.entity.cc;

/**
 * 安驾学习课程子项，与MemberAnjiaServerChild是同一记录
 */
public class AnjiaServerChild extends MemberAnjiaServerChild {

	private static final long serialVersionUID = 1L;
}
