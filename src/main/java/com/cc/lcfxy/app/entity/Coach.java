package com.cc.lcfxy.app.entity;

import java.io.Serializable;

/**
 * 教练类
 */
public class Coach implements Serializable {

	/**
	 * 主键
	 */
	private int id;
	/**
	 * 教练昵称
	 */
	private String name;
	/**
	 * 教练头像
	 */
	private String headerPicapp;
	/**
	 * 是否推荐教练
	 */
	private Integer isstar;

	// 用户ID
	private Integer userId;
	// 教练编号
	private String coachNo;
	// 从业资格证审核时间
	private long certiDate;
	// 教练类型
	private Integer coachType;
	// 教练电话
	private String phone;
	// 审核状态
	private Integer auditStatus;
	// 手机用户昵称
	private String userName;
	// 联系地址
	private String addr;
	// 身份证号
	private String card;
	// 陪练照片
	private String sparringPic;
	// 从业资格证照片
	private String coachCardPic;
	// 从业资格证费用
	private Integer certificatePrice;
	// 陪练费用
	private Integer sparringPrice;
	// 学员人数
	private Integer stunum;
	// 已通过人数
	private Integer passnum;
	// 未通过人数
	private Integer nopassnum;
	// 教练热度
	private Integer popularity;
	// 是否活动用户
	private Integer isvip;
	// 是否推荐
	private Integer isrecommend;
	// 经度
	private String lng;
	// 纬度
	private String lat;
	// 评价星级
	private Integer starlevel;
	// 省ID
	private String shenId;
	// 市ID
	private String shiId;
	// 县ID
	private String xianId;
	// house_no
	private String houseNo;

	// Integer类型 coach_age
	private Integer coachAge;
	// 驾校id
	private Integer drivingId;
	// 驾校名称
	private String drivingName;
	// 车辆品牌
	private String vehicleBrand;
	// 车型
	private String vehicleMode;
	// 车辆出产年份
	private Integer vehicleYear;
	// 车牌号码
	private String plateNumber;
	// 籍贯
	private String origin;
	// 驾照号码（用于记分）
	private String drvingNo;
	// 驾照编号
	private String driverNumber;
	// 头像
	private String headerPic;
	// 驾照照片
	private String drvingPic;
	// 行车证
	private String driverPic;
	// remarks
	private String remarks;
	// 标记状态字段
	private Integer flagStatusint;
	// 创建人
	private Integer createBy;
	// 创建时间
	private long createDate;
	// 修改人
	private Integer updateBy;
	// 修改时间
	private long updateDate;

	
	/**
	 * @return the id
	 */
	public int getId() {
		// id is a primitive int, so an object never given an id reports 0, not null.
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the headerPicapp
	 */
	public String getHeaderPicapp() {
		return headerPicapp;
	}

	/**
	 * @param headerPicapp the headerPicapp to set
	 */
	public void setHeaderPicapp(String headerPicapp) {
		this.headerPicapp = headerPicapp;
	}

	/**
	 * @return the isstar
	 */
	public Integer getIsstar() {
		// Boxed Integer, null until set; unboxing it straight into an int throws
		// NullPointerException. The same holds for every Integer getter here.
		return isstar;
	}

	/**
	 * @param isstar the isstar to set
	 */
	public void setIsstar(Integer isstar) {
		this.isstar = isstar;
	}

	public void setUserId(Integer value) {
		this.userId = value;
	}

	public Integer getUserId() {
		return this.userId;
	}

	public void setCoachNo(String value) {
		this.coachNo = value;
	}

	public String getCoachNo() {
		return this.coachNo;
	}

	public void setCertiDate(long l) {
		// certiDate is a primitive long, so it reads 0 until set. The number is stored as given,
		// with no conversion.
		this.certiDate = l;
	}

	public long getCertiDate() {
		return this.certiDate;
	}

	public Integer getCoachType() {
		return coachType;
	}

	public void setCoachType(Integer coachType) {
		this.coachType = coachType;
	}

	public void setPhone(String value) {
		this.phone = value;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setAuditStatus(Integer value) {
		this.auditStatus = value;
	}

	public Integer getAuditStatus() {
		return this.auditStatus;
	}

	public void setCoachAge(Integer value) {
		this.coachAge = value;
	}

	public Integer getCoachAge() {
		return this.coachAge;
	}

	public void setDrivingId(Integer value) {
		this.drivingId = value;
	}

	public Integer getDrivingId() {
		return this.drivingId;
	}

	public void setDrivingName(String value) {
		this.drivingName = value;
	}

	public String getDrivingName() {
		return this.drivingName;
	}

	public void setVehicleBrand(String value) {
		this.vehicleBrand = value;
	}

	public String getVehicleBrand() {
		return this.vehicleBrand;
	}

	public void setVehicleMode(String value) {
		this.vehicleMode = value;
	}

	public String getVehicleMode() {
		return this.vehicleMode;
	}

	public void setVehicleYear(Integer value) {
		this.vehicleYear = value;
	}

	public Integer getVehicleYear() {
		return this.vehicleYear;
	}

	public void setPlateNumber(String value) {
		this.plateNumber = value;
	}

	public String getPlateNumber() {
		return this.plateNumber;
	}

	public void setOrigin(String value) {
		this.origin = value;
	}

	public String getOrigin() {
		return this.origin;
	}

	public void setDrvingNo(String value) {
		this.drvingNo = value;
	}

	/**
	 * drvingNo and driverNumber are separate fields; setting one never changes the other.
	 */
	public String getDrvingNo() {
		return this.drvingNo;
	}

	public void setDriverNumber(String value) {
		this.driverNumber = value;
	}

	public String getDriverNumber() {
		return this.driverNumber;
	}

	public void setHeaderPic(String value) {
		this.headerPic = value;
	}

	/**
	 * headerPic and headerPicapp are separate fields with separate accessors.
	 */
	public String getHeaderPic() {
		return this.headerPic;
	}

	/**
	 * drvingPic and driverPic are separate fields; each accessor touches only its own.
	 */
	public String getDrvingPic() {
		return drvingPic;
	}

	public void setDrvingPic(String drvingPic) {
		this.drvingPic = drvingPic;
	}

	public String getDriverPic() {
		return driverPic;
	}

	public void setDriverPic(String driverPic) {
		this.driverPic = driverPic;
	}

	public void setRemarks(String value) {
		this.remarks = value;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setCreateBy(Integer value) {
		this.createBy = value;
	}

	public Integer getCreateBy() {
		return this.createBy;
	}

	public void setCreateDate(long l) {
		// createDate and updateDate are primitive longs, 0 until set, stored as passed with no
		// conversion.
		this.createDate = l;
	}

	public long getCreateDate() {
		return this.createDate;
	}

	public void setUpdateBy(Integer value) {
		this.updateBy = value;
	}

	public Integer getUpdateBy() {
		return this.updateBy;
	}

	public void setUpdateDate(long l) {
		this.updateDate = l;
	}

	public long getUpdateDate() {
		return this.updateDate;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		// name, userName and coachName are three separate fields; no setter copies a value into
		// another.
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the addr
	 */
	public String getAddr() {
		return addr;
	}

	/**
	 * @param addr
	 *            the addr to set
	 */
	public void setAddr(String addr) {
		this.addr = addr;
	}

	/**
	 * @return the card
	 */
	public String getCard() {
		return card;
	}

	/**
	 * @param card
	 *            the card to set
	 */
	public void setCard(String card) {
		this.card = card;
	}

	/**
	 * @return the sparringPic
	 */
	public String getSparringPic() {
		return sparringPic;
	}

	/**
	 * @param sparringPic
	 *            the sparringPic to set
	 */
	public void setSparringPic(String sparringPic) {
		this.sparringPic = sparringPic;
	}

	/**
	 * @return the coachCardPic
	 */
	public String getCoachCardPic() {
		return coachCardPic;
	}

	/**
	 * @param coachCardPic
	 *            the coachCardPic to set
	 */
	public void setCoachCardPic(String coachCardPic) {
		this.coachCardPic = coachCardPic;
	}

	/**
	 * @return the certificatePrice
	 */
	public Integer getCertificatePrice() {
		// Prices are stored as given with no unit conversion or range check.
		return certificatePrice;
	}

	/**
	 * @param certificatePrice
	 *            the certificatePrice to set
	 */
	public void setCertificatePrice(Integer certificatePrice) {
		this.certificatePrice = certificatePrice;
	}

	/**
	 * @return the sparringPrice
	 */
	public Integer getSparringPrice() {
		return sparringPrice;
	}

	/**
	 * @param sparringPrice
	 *            the sparringPrice to set
	 */
	public void setSparringPrice(Integer sparringPrice) {
		this.sparringPrice = sparringPrice;
	}

	/**
	 * @return the stunum
	 */
	public Integer getStunum() {
		return stunum;
	}

	/**
	 * @param stunum
	 *            the stunum to set
	 */
	public void setStunum(Integer stunum) {
		this.stunum = stunum;
	}

	/**
	 * @return the passnum
	 */
	public Integer getPassnum() {
		// passnum, nopassnum and stunum are set independently; nothing here keeps them consistent.
		return passnum;
	}

	/**
	 * @param passnum
	 *            the passnum to set
	 */
	public void setPassnum(Integer passnum) {
		this.passnum = passnum;
	}

	/**
	 * @return the nopassnum
	 */
	public Integer getNopassnum() {
		return nopassnum;
	}

	/**
	 * @param nopassnum
	 *            the nopassnum to set
	 */
	public void setNopassnum(Integer nopassnum) {
		this.nopassnum = nopassnum;
	}

	/**
	 * @return the popularity
	 */
	public Integer getPopularity() {
		return popularity;
	}

	/**
	 * @param popularity
	 *            the popularity to set
	 */
	public void setPopularity(Integer popularity) {
		this.popularity = popularity;
	}

	/**
	 * @return the isvip
	 */
	public Integer getIsvip() {
		return isvip;
	}

	/**
	 * @param isvip
	 *            the isvip to set
	 */
	public void setIsvip(Integer isvip) {
		this.isvip = isvip;
	}

	/**
	 * @return the isrecommend
	 */
	public Integer getIsrecommend() {
		return isrecommend;
	}

	/**
	 * @param isrecommend
	 *            the isrecommend to set
	 */
	public void setIsrecommend(Integer isrecommend) {
		this.isrecommend = isrecommend;
	}

	/**
	 * @return the lng
	 */
	public String getLng() {
		// Longitude and latitude are kept as text; nothing here parses or range-checks them.
		return lng;
	}

	/**
	 * @param lng
	 *            the lng to set
	 */
	public void setLng(String lng) {
		this.lng = lng;
	}

	/**
	 * @return the lat
	 */
	public String getLat() {
		return lat;
	}

	/**
	 * @param lat
	 *            the lat to set
	 */
	public void setLat(String lat) {
		this.lat = lat;
	}

	/**
	 * @return the starlevel
	 */
	public Integer getStarlevel() {
		// starlevel is stored as given, with no range check.
		return starlevel;
	}

	/**
	 * @param starlevel
	 *            the starlevel to set
	 */
	public void setStarlevel(Integer starlevel) {
		this.starlevel = starlevel;
	}

	/**
	 * @return the shenId
	 */
	public String getShenId() {
		return shenId;
	}

	/**
	 * @param shenId
	 *            the shenId to set
	 */
	public void setShenId(String shenId) {
		this.shenId = shenId;
	}

	/**
	 * @return the shiId
	 */
	public String getShiId() {
		return shiId;
	}

	/**
	 * @param shiId
	 *            the shiId to set
	 */
	public void setShiId(String shiId) {
		this.shiId = shiId;
	}

	/**
	 * @return the xianId
	 */
	public String getXianId() {
		return xianId;
	}

	/**
	 * @param xianId
	 *            the xianId to set
	 */
	public void setXianId(String xianId) {
		this.xianId = xianId;
	}

	/**
	 * @return the houseNo
	 */
	public String getHouseNo() {
		return houseNo;
	}

	/**
	 * @param houseNo
	 *            the houseNo to set
	 */
	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	/**
	 * @return the coachName
	 */
	public String getCoachName() {
		// coachName is declared below its accessors; Java lets a method use a field declared later
		// in the class.
		return coachName;
	}

	/**
	 * @param coachName
	 *            the coachName to set
	 */
	public void setCoachName(String coachName) {
		this.coachName = coachName;
	}

	private String coachName;

	/**
	 * @return the flagStatusint
	 */
	public Integer getFlagStatusint() {
		// flagStatusint is a boxed Integer, null until set.
		return flagStatusint;
	}

	/**
	 * @param flagStatusint
	 *            the flagStatusint to set
	 */
	public void setFlagStatusint(Integer flagStatusint) {
		this.flagStatusint = flagStatusint;
	}

}
