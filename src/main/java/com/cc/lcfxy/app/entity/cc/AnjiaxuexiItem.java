/*
 * Holds one study package: simulated and real training counts and kilometres, hours, fee, ordering
 * and grouping fields, and a list of child entries. Every field has a plain setter and getter.
 * Nothing computes totals from the child list or checks that counts and distances agree.
 */
package com.cc.lcfxy.app.entity.cc;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AnjiaxuexiItem implements Serializable{
	private String name;
	/**
	 * Counts are Integer and distances are Float, so each simulated pair and each real pair
	 * combines a whole-number count with a fractional distance. All four start as null.
	 */
	private Integer mnNum;  // 模拟训练次数
	private Float mnKum; // 模拟训练公里数
	private Integer jsNum; // 实车训练次数
	private Float jsKum; // 实车训练公里数
	private Integer hours; // 学时
	private Float meny; // 费用
	private String remarks; // 备注
	private Integer createBy; // 创建人
	/**
	 * A Date here, whereas MemberAnjiaServerChild and MemberCard keep their creation and update
	 * times as primitive long.
	 */
	private Date createDate; // 创建时间
	private Integer updateBy; // 修改人
	private Date updateDate; // 修改时间
	private Integer sort; // 排序
	private Integer code; // 类型
	private String projName; // 阶段
	private String projContent; // 项目
	/**
	 * The setter stores the caller's list and the getter returns that same list, so additions made
	 * through either side show up in both. The list is null until set, and Java serialization of
	 * this object needs every element to be serializable.
	 */
	private List<AnjiaServerChild> anjiaServerChildList;


	public void setAnjiaServerChildList(List<AnjiaServerChild> anjiaServerChildList) {
		this.anjiaServerChildList = anjiaServerChildList;
	}


	public List<AnjiaServerChild> getAnjiaServerChildList() {
		return anjiaServerChildList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMnNum(Integer mnNum) {
		this.mnNum = mnNum;
	}

	public void setMnKum(Float mnKum) {
		this.mnKum = mnKum;
	}

	public void setJsNum(Integer jsNum) {
		this.jsNum = jsNum;
	}

	public void setJsKum(Float jsKum) {
		this.jsKum = jsKum;
	}

	public void setHours(Integer hours) {
		this.hours = hours;
	}

	public void setMeny(Float meny) {
		this.meny = meny;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setCreateBy(Integer createBy) {
		this.createBy = createBy;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setUpdateBy(Integer updateBy) {
		this.updateBy = updateBy;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setProjName(String projName) {
		this.projName = projName;
	}

	public void setProjContent(String projContent) {
		this.projContent = projContent;
	}

	public String getName() {
		return name;
	}

	public Integer getMnNum() {
		return mnNum;
	}

	public Float getMnKum() {
		return mnKum;
	}

	public Integer getJsNum() {
		return jsNum;
	}

	public Float getJsKum() {
		return jsKum;
	}

	public Integer getHours() {
		return hours;
	}

	public Float getMeny() {
		return meny;
	}

	public String getRemarks() {
		return remarks;
	}

	public Integer getCreateBy() {
		return createBy;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Integer getUpdateBy() {
		return updateBy;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public Integer getSort() {
		return sort;
	}

	public Integer getCode() {
		return code;
	}

	public String getProjName() {
		return projName;
	}

	public String getProjContent() {
		return projContent;
	}
}
