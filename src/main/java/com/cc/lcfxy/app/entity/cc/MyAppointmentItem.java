/*
 * Plain mutable record of one appointment list item: project, user, coach, place, device and
 * institution codes, times, amount, status, evaluation text and audit fields, each behind a
 * get/set pair with no checks or logic. The boxed Integer, Float and String fields stay null until
 * set. The int and long fields start at 0, so a zero in those cannot be told apart from a value
 * that was never set. The only non-default starting value is sex, which is 1.
 */
package com.cc.lcfxy.app.entity.cc;

public class MyAppointmentItem
{

	/**
	 * Primitive int, so a fresh item reports id 0 rather than null.
	 */
	private int id;
	private Integer projectId;// 项目
	private Integer userId;
	private Integer coachId;
	private Integer appointType;// 预约类型
	private String appointAddress;// 约车地址
	/**
	 * Boxed, unlike id: getDevno returns null when no device number was set, so unboxing it
	 * straight into an int throws NullPointerException.
	 */
	private Integer devno;// 设备编号
	private String houseno;// 机构编号
	private String memberlink;
	private String coachNm;
	private String houseaddr;
	/**
	 * These three longs, like appointDate, signTime and createlong, cannot hold null and default
	 * to 0, so a missing value reads as 0.
	 */
	private long elong;
	private long slong;
	private long uplonglong;
	/**
	 * Starts at 1 instead of null, so getSex returns 1 until setSex is called; setSex(null) can
	 * still clear it.
	 */
	private Integer sex = 1;
	private String housename;
	
	private String remarks;
	private String upaddress;
	private String evalContent;
	private String projectReamrk;
	private String evalQuection;
	private Integer evalLevel;
	public Integer getDevno()
	{
		return devno;
	}

	public void setDevno(Integer devno)
	{
		this.devno = devno;
	}

	/**
	 * Declared after the devno accessors; where a field is declared inside the class has no effect
	 * on behaviour.
	 */
	private long appointDate;// 预约时间
	private Integer appointHours;// 预约时间时长
	private String drivingId;// 驾校code
	/**
	 * Boxed Float, so the amount may be null; arithmetic on getMonery() without a null check
	 * throws.
	 */
	private Float monery;// 金额
	private Integer status;// 预约编码
	private String failReson;// 失败原因
	private String cardNo;
	private long signTime;// 签约时间
	private String projectName;// 项目名称

	/**
	 * createBy and uplongBy are boxed and may be null, while createlong is a long that reads 0
	 * when unset.
	 */
	private Integer createBy;// 创建ID
	private long createlong;
	private Integer uplongBy;
	private String userName;
	private Integer appointMethod;

	public Integer getAppointHours()
	{
		return appointHours;
	}

	public void setAppointHours(Integer appointHours)
	{
		this.appointHours = appointHours;
	}

	public long getUplonglong()
	{
		return uplonglong;
	}

	public void setUplonglong(long uplonglong)
	{
		this.uplonglong = uplonglong;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}

	public String getCardNo()
	{
		return cardNo;
	}

	public void setCardNo(String cardNo)
	{
		this.cardNo = cardNo;
	}

	public String getMemberlink()
	{
		return memberlink;
	}

	public void setMemberlink(String memberlink)
	{
		this.memberlink = memberlink;
	}

	public Integer getSex()
	{
		return sex;
	}

	public void setSex(Integer sex)
	{
		this.sex = sex;
	}

	public void setUserId(Integer userId)
	{
		this.userId = userId;
	}

	public Integer getUserId()
	{
		return userId;
	}

	public String getCoachNm()
	{
		return coachNm;
	}

	public String getEvalContent()
	{
		return evalContent;
	}

	public void setEvalContent(String evalContent)
	{
		this.evalContent = evalContent;
	}

	public void setCoachNm(String coachNm)
	{
		this.coachNm = coachNm;
	}

	public void setAppointType(Integer appointType)
	{
		this.appointType = appointType;
	}

	public Integer getAppointType()
	{
		return appointType;
	}

	public long getAppointDate()
	{
		return appointDate;
	}

	public void setAppointDate(long appointDate)
	{
		this.appointDate = appointDate;
	}

	public void setAppointAddress(String appointAddress)
	{
		this.appointAddress = appointAddress;
	}

	public String getAppointAddress()
	{
		return appointAddress;
	}

	public void setDrivingId(String drivingId)
	{
		this.drivingId = drivingId;
	}

	public String getDrivingId()
	{
		return drivingId;
	}

	public void setProjectId(Integer projectId)
	{
		this.projectId = projectId;
	}

	public Integer getProjectId()
	{
		return projectId;
	}

	public void setMonery(Float monery)
	{
		this.monery = monery;
	}

	public Float getMonery()
	{
		return monery;
	}

	public void setStatus(Integer status)
	{
		this.status = status;
	}

	public Integer getStatus()
	{
		return status;
	}

	public void setFailReson(String failReson)
	{
		this.failReson = failReson;
	}

	public String getFailReson()
	{
		return failReson;
	}

	public void setCoachId(Integer coachId)
	{
		this.coachId = coachId;
	}

	public Integer getCoachId()
	{
		return coachId;
	}

	public void setSignTime(long signTime)
	{
		this.signTime = signTime;
	}

	public long getSignTime()
	{
		return signTime;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setCreateBy(Integer createBy)
	{
		this.createBy = createBy;
	}

	public Integer getCreateBy()
	{
		return createBy;
	}

	public void setCreatelong(long createlong)
	{
		this.createlong = createlong;
	}

	public long getCreatelong()
	{
		return createlong;
	}

	public void setUplongBy(Integer uplongBy)
	{
		this.uplongBy = uplongBy;
	}

	public Integer getUplongBy()
	{
		return uplongBy;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public Integer getAppointMethod()
	{
		return appointMethod;
	}

	public void setAppointMethod(Integer appointMethod)
	{
		this.appointMethod = appointMethod;
	}

	public String getHouseno()
	{
		return houseno;
	}

	public void setHouseno(String houseno)
	{
		this.houseno = houseno;
	}

	/**
	 * Reads evalResult, which is declared at the very end of the class; Java lets a method use a
	 * field declared after it.
	 */
	public String getEvalResult()
	{
		return evalResult;
	}

	public void setEvalResult(String evalResult)
	{
		this.evalResult = evalResult;
	}

	public Integer getEvalLevel()
	{
		return evalLevel;
	}

	public void setEvalLevel(Integer evalLevel)
	{
		this.evalLevel = evalLevel;
	}

	public String getHousename()
	{
		return housename;
	}

	public void setHousename(String housename)
	{
		this.housename = housename;
	}

	public String getHouseaddr()
	{
		return houseaddr;
	}

	public void setHouseaddr(String houseaddr)
	{
		this.houseaddr = houseaddr;
	}

	public String getProjectName()
	{
		return projectName;
	}

	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}

	public String getProjectReamrk()
	{
		return projectReamrk;
	}

	public void setProjectReamrk(String projectReamrk)
	{
		this.projectReamrk = projectReamrk;
	}

	public long getSlong()
	{
		return slong;
	}

	public void setSlong(long slong)
	{
		this.slong = slong;
	}

	public long getElong()
	{
		return elong;
	}

	public void setElong(long elong)
	{
		this.elong = elong;
	}

	public String getEvalQuection()
	{
		return evalQuection;
	}

	public void setEvalQuection(String evalQuection)
	{
		this.evalQuection = evalQuection;
	}

	public String getUpaddress()
	{
		return upaddress;
	}

	public void setUpaddress(String upaddress)
	{
		this.upaddress = upaddress;
	}

	/**
	 * Null until setEvalResult is called, like the other String fields.
	 */
	private String evalResult;
}
