/*
 * Adds no fields, so a course record row is a MemberAnjiaServerChild under another type name.
 */
package com.cc.lcfxy.app.entity;

import com.cc.lcfxy.app.entity.cc.MemberAnjiaServerChild;

/**
 * 上课记录子表，与MemberAnjiaServerChild是同一记录
 */
public class CourseDetailItem extends MemberAnjiaServerChild {

	private static final long serialVersionUID = 1L;
}
