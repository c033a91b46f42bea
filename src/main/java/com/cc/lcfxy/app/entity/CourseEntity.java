/*
 * Adds nothing to AnjiaServer; it only gives the record a distinct type name.
 */
package com.cc.lcfxy.app.entity;

import com.cc.lcfxy.app.entity.cc.AnjiaServer;

/**
 * 课程，与安驾学习课程（AnjiaServer）是同一记录
 */
public class CourseEntity extends AnjiaServer {

	private static final long serialVersionUID = 1L;
}
