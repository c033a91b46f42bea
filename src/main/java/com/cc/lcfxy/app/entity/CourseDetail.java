/*
 * Holds one course record with its counts, distances, status and two child lists, exposed through
 * getters and setters. Every field is a boxed number, String, Date or List, so any value never set
 * reads back as null. The create and update dates are stored as Date, but their getters return
 * formatted text, while signUpDate is returned as the Date itself. The fields updateBy,
 * createDate, updateDate, signUpDate, projName and projContent are declared after the methods.
 */
package com.cc.lcfxy.app.entity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//上课记录主表
public class CourseDetail {
  //用户ID
  private Integer userId;
  //USER_NAME
  private String name;
  //kum
  private Float mnKum;
  //码五数量 MN_NUM
  private Integer mnNum;
  //码六里程 meny 
  private Float meny;
  //教练小时 hours
  private Integer hours;
  //教练里程 jsKum
  private Float jsKum;
  //教练次数 jsNum
  private Integer jsNum;
//备注   String remarks
  private String remarks;
  
  // 创建人 create_by
  private Integer createBy;
  //状态
  private Integer status;
  //cardNo
  private String cardNo;
  //上课记录子表
  private List<CourseDetailItem> memberAnjiaServerChildList;
  //值班记录子表
  private List<LianjuRecord> memberLianjuRecordList;  
  
  

public Integer getUserId() {
	return userId;
}

public void setUserId(Integer userId) {
	this.userId = userId;
}

public String getName() {
	return name;
}

public void setName(String name) {
	this.name = name;
}

public Integer getMnNum() {
	return mnNum;
}

public void setMnNum(Integer mnNum) {
	this.mnNum = mnNum;
}

public Float getMnKum() {
	return mnKum;
}

public void setMnKum(Float mnKum) {
	this.mnKum = mnKum;
}

public Integer getJsNum() {
	return jsNum;
}

public void setJsNum(Integer jsNum) {
	this.jsNum = jsNum;
}

public Float getJsKum() {
	return jsKum;
}

public void setJsKum(Float jsKum) {
	this.jsKum = jsKum;
}

public Integer getHours() {
	return hours;
}

public void setHours(Integer hours) {
	this.hours = hours;
}

public Float getMeny() {
	return meny;
}

public void setMeny(Float meny) {
	this.meny = meny;
}

public String getRemarks() {
	return remarks;
}

public void setRemarks(String remarks) {
	this.remarks = remarks;
}

public Integer getCreateBy() {
	return createBy;
}

public void setCreateBy(Integer createBy) {
	this.createBy = createBy;
}

public Integer getUpdateBy() {
	return updateBy;
}

public void setUpdateBy(Integer updateBy) {
	this.updateBy = updateBy;
}

public Integer getStatus() {
	return status;
}

public void setStatus(Integer status) {
	this.status = status;
}

public String getCardNo() {
	return cardNo;
}

public void setCardNo(String cardNo) {
	this.cardNo = cardNo;
}

/**
 * A new SimpleDateFormat is built on each call, using the device's default time zone and a 24-hour
 * pattern; a null date gives an empty string rather than null.
 */
public String getCreateDate() {
	 DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	return  createDate==null?"":format1.format(createDate);
}

/**
 * The setter takes a Date while the getter returns text, so a value cannot be passed back through
 * this pair unchanged.
 */
public void setCreateDate(Date createDate) {
	this.createDate = createDate;
}

/**
 * Uses the same formatting and the same null rule as getCreateDate.
 */
public String getUpdateDate() {
	 DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	return  updateDate==null?"":format1.format(updateDate);
}

public void setUpdateDate(Date updateDate) {
	this.updateDate = updateDate;
}

/**
 * Unlike the other two dates, this one is returned as the stored Date without formatting.
 */
public Date getSignUpDate() {
	return signUpDate;
}

public void setSignUpDate(Date signUpDate) {
	this.signUpDate = signUpDate;
}

public String getProjName() {
	return projName;
}

public void setProjName(String projName) {
	this.projName = projName;
}

public String getProjContent() {
	return projContent;
}

public void setProjContent(String projContent) {
	this.projContent = projContent;
}

/**
 * Returns the stored list itself, so changes made through it show in this record.
 */
public List<CourseDetailItem> getMemberAnjiaServerChildList() {
	return memberAnjiaServerChildList;
}

/**
 * Keeps the given list itself rather than a copy.
 */
public void setMemberAnjiaServerChildList(
		List<CourseDetailItem> memberAnjiaServerChildList) {
	this.memberAnjiaServerChildList = memberAnjiaServerChildList;
}

/**
 * Like the other list getter, this returns the stored list, or null if none was set.
 */
public List<LianjuRecord> getMemberLianjuRecordList() {
	return memberLianjuRecordList;
}

public void setMemberLianjuRecordList(List<LianjuRecord> memberLianjuRecordList) {
	this.memberLianjuRecordList = memberLianjuRecordList;
}

// 负责人 update by
private Integer updateBy;
  
  //创建时间 create_date
  private Date createDate;
  
  //修改时间 update_date
  private Date updateDate;
  //报名时间
  private Date signUpDate;
  //活动项目
  private String projName;
  //活动内容(项目类别)
  private String projContent;
}
