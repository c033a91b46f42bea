/*
 * Holds one learning card: card number and type, owner, total and remaining hours, activation and
 * expiry times, status flags, mailing choice, price and image, plus lists of related package and
 * training records. Every field apart from serialVersionUID has a plain getter and setter that
 * store and return values unchecked. No logic ties hours, activation and expiry together. The
 * three lists are held by reference, so callers that share a list see each other's changes.
 */
package com.cc.lcfxy.app.entity.cc;

import java.io.Serializable;
import java.util.List;

/**
 * 学车卡实体类
 */
public class MemberCard implements Serializable {

	/**
	 * A fixed serialVersionUID keeps Java serialization matching across compatible edits of this
	 * class, instead of deriving the id from the class's shape. Change it only when old serialized
	 * forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	private String cardNo;// 卡号
	private Integer cardType;// 卡类型
	private Integer userId;// 用户ID
	/**
	 * Total and remaining hours are independent Integers. Nothing here keeps kuseTime at or below
	 * totailTime or updates one when the other changes, so callers own that rule.
	 */
	private Integer totailTime;// 总学时
	private Integer kuseTime;// 剩余学时
	private Integer status;// 状态
	/**
	 * Primitive long times, like createDate, updateDate and expiryTime, read 0 when never set; the
	 * card itself never compares activation with expiry.
	 */
	private long activaTime;// 激活时间
	private String remarks;// 备注
	private Integer createBy;// 创建人
	private long createDate;// 创建时间
	private Integer updateBy;// 更新人
	private long updateDate; // 更新时间
	/**
	 * Boxed, unlike activaTime, so an unset activation status is null while its time is 0; code
	 * that reads both must handle the two defaults differently.
	 */
	private Integer activationStatus ; // 是否激活
	private long expiryTime;  // 到期时间
	private String ctype; // 驾校类型
	private String cnum; // 驾校编号

	/**
	 * Display values filled separately from the ids above, such as userName beside userId and
	 * cardTypeDesc beside cardType; setting an id does not update them.
	 */
	private String userName; // 会员姓名
	private String userNm;// 驾校名称
	private String cardTypeDesc;// 学车卡分类名称
	private String usetime; // 可使用时间
	private String activationPassword ; // 激活密码
	private Integer isSend; // 是否邮寄
	private Integer sendAddressId; // 地址Id
	
	/**
	 * Java serialization of a card holding a non-null list succeeds only if MemberAnjiaServer is
	 * serializable, as MemberAnjiaServerChild in the two lists below is.
	 */
	private List<MemberAnjiaServer>  memberAnjiaServerList; // 虚拟安驾学习数据
	
	
	
	/**
	 * Both lists hold MemberAnjiaServerChild entries. The caller decides which list an entry goes
	 * into, since nothing here reads cartype.
	 */
	private List<MemberAnjiaServerChild> moniCarList; // 模拟车数据
	private List<MemberAnjiaServerChild> realCarList; // 实车数据
	
	private Float money; // 价格
	private String cardPic;// 卡片图片
	
	public String getCardPic() {
		return cardPic;
	}

	public void setCardPic(String cardPic) {
		this.cardPic = cardPic;
	}

	public Float getMoney() {
		return money;
	}

	public void setMoney(Float money) {
		this.money = money;
	}

	public void setMoniCarList(List<MemberAnjiaServerChild> moniCarList) {
		this.moniCarList = moniCarList;
	}

	public void setRealCarList(List<MemberAnjiaServerChild> realCarList) {
		this.realCarList = realCarList;
	}
	private Integer paymentStatus; //支付状态
	
	private String subject;  // 科目
    private String dllb;  // 档类
    

	/**
	 * Kept as a String, so any kilometre arithmetic needs parsing first.
	 */
	private String mileage;  // 车本公里数
    
	public List<MemberAnjiaServerChild> getMoniCarList() {
		return moniCarList;
	}

	public List<MemberAnjiaServerChild> getRealCarList() {
		return realCarList;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public String getActivationPassword() {
		return activationPassword;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setActivationPassword(String activationPassword) {
		this.activationPassword = activationPassword;
	}
    
	public Integer getIsSend() {
		return isSend;
	}

	public void setIsSend(Integer isSend) {
		this.isSend = isSend;
	}

	public Integer getSendAddressId() {
		return sendAddressId;
	}

	public void setSendAddressId(Integer sendAddressId) {
		this.sendAddressId = sendAddressId;
	}

	public String getCardTypeDesc() {
		return cardTypeDesc;
	}

	public void setCardTypeDesc(String cardTypeDesc) {
		this.cardTypeDesc = cardTypeDesc;
	}

	public String getUserNm() {
		return userNm;
	}

	public void setUserNm(String userNm) {
		this.userNm = userNm;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardType(Integer cardType) {
		this.cardType = cardType;
	}

	public Integer getCardType() {
		return cardType;
	}

	public void setTotailTime(Integer totailTime) {
		this.totailTime = totailTime;
	}

	public Integer getTotailTime() {
		return totailTime;
	}

	public void setKuseTime(Integer kuseTime) {
		this.kuseTime = kuseTime;
	}

	public Integer getKuseTime() {
		return kuseTime;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getStatus() {
		return status;
	}

    public void setActivaTime(long activaTime) {
        this.activaTime = activaTime;
    }

    public long getActivaTime() {
        return activaTime;
    }

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Integer getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(Integer paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setCreateBy(Integer createBy) {
		this.createBy = createBy;
	}

	public Integer getCreateBy() {
		return createBy;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public Integer getActivationStatus() {
		return activationStatus;
	}

	public void setActivationStatus(Integer activationStatus) {
		this.activationStatus = activationStatus;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setUpdateBy(Integer updateBy) {
		this.updateBy = updateBy;
	}

	public Integer getUpdateBy() {
		return updateBy;
	}

	public void setUpdateDate(long updateDate) {
		this.updateDate = updateDate;
	}

	public long getUpdateDate() {
		return updateDate;
	}

    public long getExpiryTime() {
        return expiryTime;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCnum() {
        return cnum;
    }

    public void setCnum(String cnum) {
        this.cnum = cnum;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    /**
     * The setter stores any long, including one earlier than activaTime; no ordering check is
     * made.
     */
    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

	public List<MemberAnjiaServer> getMemberAnjiaServerList() {
		return memberAnjiaServerList;
	}

	public void setMemberAnjiaServerList(List<MemberAnjiaServer> memberAnjiaServerList) {
		this.memberAnjiaServerList = memberAnjiaServerList;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDllb() {
		return dllb;
	}

	public void setDllb(String dllb) {
		this.dllb = dllb;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

}
