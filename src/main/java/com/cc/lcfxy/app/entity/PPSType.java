/*
 * A node of a region or major category tree: an id, a name, and child nodes of the same type, so
 * trees of any depth nest through children.
 */
package com.cc.lcfxy.app.entity;

import java.util.List;

/**
 * 地区或专业分类（带下级）
 */
public class PPSType {

	private String id; // ID
	private String name; // 名称
	private List<PPSType> children; // 下级

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<PPSType> getChildren() {
		return children;
	}

	public void setChildren(List<PPSType> children) {
		this.children = children;
	}
}
