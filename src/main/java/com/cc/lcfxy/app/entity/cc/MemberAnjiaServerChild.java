/*
 * Holds one record that links a member-level record and a child record by Integer ids. It also
 * carries training counts and kilometres, hours, fee, type, status, card number, text fields and
 * audit data. MemberCard groups instances of this class in its moniCarList and realCarList, and
 * nothing here decides which list an entry belongs to. Accessors store and return values
 * unchecked.
 */
package com.cc.lcfxy.app.entity.cc;

import java.io.Serializable;

public class MemberAnjiaServerChild implements Serializable {

	private Integer id;      // 主键
	/**
	 * Both links are bare Integer ids rather than object references, so no related record can be
	 * reached from this object, and each id is null until set.
	 */
	private Integer memberAnjaServer; // 会员安驾学习
	private Integer anjaServerChildId; // 安驾学习
	private String name; // 名称
	/**
	 * Same count and distance layout as AnjiaxuexiItem: Integer counts and Float kilometres for
	 * simulated and real training, each null until set.
	 */
	private Integer mnNum; // 模拟训练次数
	private Float mnKum; // 模拟训练公里数
	private Integer jsNum; // 实车训练次数
	private Float jsKum; // 实车训练公里数
	private Integer hours; // 学时
	private Float meny; // 费用
	private Integer cartype; // 训练类型
	/**
	 * Integer status, null until set; this class gives its values no meaning.
	 */
	private Integer status; // 状态
	private String cardNo; // 卡号
	private String remarks; // 备注
	private String content; // 内容
	private Integer createBy; // 创建人
	/**
	 * Primitive long timestamps, unlike AnjiaxuexiItem's Date fields, so an unset createDate or
	 * updateDate reads 0.
	 */
	private long createDate; // 创建时间
	private Integer updateBy; // 修改人
	private long updateDate; // 修改时间
	/**
	 * userId sits beside memberAnjaServer, and nothing here checks that the two ids refer to the
	 * same member.
	 */
	private Integer userId;// 用户ID
	private Integer delFlag;// 删除标记

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCartype() {
		return cartype;
	}

	public void setCartype(Integer cartype) {
		this.cartype = cartype;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getUserId() {
		return this.userId;
	}

	public void setMemberAnjaServer(Integer memberAnjaServer) {
		this.memberAnjaServer = memberAnjaServer;
	}

	public Integer getMemberAnjaServer() {
		return this.memberAnjaServer;
	}

	public void setAnjaServerChildId(Integer anjaServerChildId) {
		this.anjaServerChildId = anjaServerChildId;
	}

	public Integer getAnjaServerChildId() {
		return this.anjaServerChildId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setMnNum(Integer mnNum) {
		this.mnNum = mnNum;
	}

	public Integer getMnNum() {
		return this.mnNum;
	}

	public void setMnKum(Float mnKum) {
		this.mnKum = mnKum;
	}

	public Float getMnKum() {
		return this.mnKum;
	}

	public void setJsNum(Integer jsNum) {
		this.jsNum = jsNum;
	}

	public Integer getJsNum() {
		return this.jsNum;
	}

	public void setJsKum(Float jsKum) {
		this.jsKum = jsKum;
	}

	public Float getJsKum() {
		return this.jsKum;
	}

	public void setHours(Integer hours) {
		this.hours = hours;
	}

	public Integer getHours() {
		return this.hours;
	}

	public void setMeny(Float meny) {
		this.meny = meny;
	}

	public Float getMeny() {
		return this.meny;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setCreateBy(Integer createBy) {
		this.createBy = createBy;
	}

	public Integer getCreateBy() {
		return this.createBy;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public long getCreateDate() {
		return this.createDate;
	}

	public void setUpdateBy(Integer updateBy) {
		this.updateBy = updateBy;
	}

	public Integer getUpdateBy() {
		return this.updateBy;
	}

	public void setUpdateDate(long updateDate) {
		this.updateDate = updateDate;
	}

	public long getUpdateDate() {
		return this.updateDate;
	}

	public void setDelFlag(Integer delFlag) {
		this.delFlag = delFlag;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getStatus() {
		return status;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
