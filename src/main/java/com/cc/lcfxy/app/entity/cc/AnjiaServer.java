/*
 * A safe-driving course that adds an id, a type name and content to AnjiaxuexiItem; CourseEntity
 * extends it without adding fields. The id is a boxed Integer, so it stays null until set.
 */
package com.cc.lcfxy.app.entity.cc;

/**
 * 安驾学习课程
 */
public class AnjiaServer extends AnjiaxuexiItem {

	private static final long serialVersionUID = 1L;
	private Integer id; // 主键
	private String typeName; // 类型名称
	private String content; // 内容

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
