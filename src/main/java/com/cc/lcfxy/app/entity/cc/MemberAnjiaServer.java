/*
 * Holds a member's Anjia study record: card number, name, status, update time and its list of
 * MemberAnjiaServerChild course items. Being Serializable, it can be written out whole, but
 * serializing it also serializes the child list, whose elements must then be serializable too.
 */
package com.cc.lcfxy.app.entity.cc;

import java.io.Serializable;
import java.util.List;

/**
 * 会员安驾学习
 */
public class MemberAnjiaServer implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id; // 主键
	private String cardNo; // 卡号
	private String name; // 名称
	private String remarks; // 备注
	/**
	 * Boxed Integer, so an unset status is null.
	 */
	private Integer status; // 状态
	/**
	 * Primitive long, so an unset update time reads as 0.
	 */
	private long updateDate; // 更新时间
	/**
	 * Null until set; the setter keeps the caller's list itself rather than a copy.
	 */
	private List<MemberAnjiaServerChild> memberAnjiaServerChildList; // 课程

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public long getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(long updateDate) {
		this.updateDate = updateDate;
	}

	public List<MemberAnjiaServerChild> getMemberAnjiaServerChildList() {
		return memberAnjiaServerChildList;
	}

	public void setMemberAnjiaServerChildList(List<MemberAnjiaServerChild> memberAnjiaServerChildList) {
		this.memberAnjiaServerChildList = memberAnjiaServerChildList;
	}
}
