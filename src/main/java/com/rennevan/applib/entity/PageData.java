package com.rennevan.applib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of rows. The list is raw so that callers can hand it on as their own element type;
 * it is never null, an empty list means there are no more rows.
 */
@SuppressWarnings("rawtypes")
public class PageData {

	/**
	 * Starts empty, so a page built without setList reads as having no more rows.
	 */
	private List list = new ArrayList();

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}
}
