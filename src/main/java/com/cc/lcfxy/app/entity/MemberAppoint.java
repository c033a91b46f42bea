/*
 * Holds one member appointment as a mutable bean: scheduling data, coach, sign time, evaluation
 * and audit fields, each with a plain getter and setter that store or return the value unchecked.
 * The only accessor with logic is getCreateDate, which turns the stored Date into a formatted
 * string, so createDate is written as a Date but read back as text. The fields after evalLevel
 * carry names beside the ids they relate to and are filled independently of those ids.
 */
package com.cc.lcfxy.app.entity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 会员预约
 */
public class MemberAppoint {
    /**
     * Every reference-typed field starts as null; a boxed number such as this one throws
     * NullPointerException if it is unboxed into an int before it has been set.
     */
    private Integer id;
    private Integer userId;
    private Integer appointType;
    /**
     * setAppointDate and getAppointDate pass the same Date object in and out, so changing the
     * returned Date also changes this appointment.
     */
    private Date appointDate;
    private String appointAddress;
    private String drivingId;
    private Integer projectId;
    private Integer appointHours;
    private Float monery;
    private Integer status;
    private String failReson;
    private Integer coachId;
    private String coachNm;
    private Date signTime;
    private String remarks;
    private Integer createBy;
    /**
     * Set as a Date but only ever read back through getCreateDate as a formatted string; no
     * accessor returns the Date itself.
     */
    private Date createDate;
    private Integer updateBy;
    private Date updateDate;
    private Integer appointMethod;
    private String houseno;
    private Integer devno;
    private String evalResult;
    private Integer evalLevel;

    /**
     * From here down, name and text fields stand beside ids held above: userName beside userId,
     * and projectName and projectReamrk beside projectId. Nothing in the class keeps each pair
     * consistent, so changing an id leaves its name stale until that is set too.
     */
    private String userName;// 会员姓名
    private String housename;
    private String projectName; // 课程名称
    private String projectReamrk; // 课程内容

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAppointType() {
        return appointType;
    }

    public void setAppointType(Integer appointType) {
        this.appointType = appointType;
    }

    public Date getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(Date appointDate) {
        this.appointDate = appointDate;
    }

    public String getAppointAddress() {
        return appointAddress;
    }

    public void setAppointAddress(String appointAddress) {
        this.appointAddress = appointAddress;
    }

    public String getDrivingId() {
        return drivingId;
    }

    public void setDrivingId(String drivingId) {
        this.drivingId = drivingId;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getAppointHours() {
        return appointHours;
    }

    public void setAppointHours(Integer appointHours) {
        this.appointHours = appointHours;
    }

    public Float getMonery() {
        return monery;
    }

    public void setMonery(Float monery) {
        this.monery = monery;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getFailReson() {
        return failReson;
    }

    public void setFailReson(String failReson) {
        this.failReson = failReson;
    }

    public Integer getCoachId() {
        return coachId;
    }

    public void setCoachId(Integer coachId) {
        this.coachId = coachId;
    }

    public String getCoachNm() {
        return coachNm;
    }

    public void setCoachNm(String coachNm) {
        this.coachNm = coachNm;
    }

    public Date getSignTime() {
        return signTime;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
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

 // date格式化
    public  String getCreateDate() {
        // A new formatter on each call means SimpleDateFormat's internal state is never shared
        // between threads. The pattern yields a 19-character, zero-padded, 24-hour string in the
        // JVM's default time zone.
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         
        // createDate must have been set first, because a null Date cannot be formatted and the
        // call throws instead of returning null.
        return format1.format(createDate);
        
    }

    /**
     * The setter takes a Date while the getter returns a String, so tools that copy a value from
     * the getter back into the setter see mismatched types.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Integer getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Integer updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Unlike getCreateDate, this returns the raw Date, so callers that show both timestamps have
     * to format them differently.
     */
    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getAppointMethod() {
        return appointMethod;
    }

    public void setAppointMethod(Integer appointMethod) {
        this.appointMethod = appointMethod;
    }

    public String getHouseno() {
        return houseno;
    }

    public void setHouseno(String houseno) {
        this.houseno = houseno;
    }

    public Integer getDevno() {
        return devno;
    }

    public void setDevno(Integer devno) {
        this.devno = devno;
    }

    public String getEvalResult() {
        return evalResult;
    }

    public void setEvalResult(String evalResult) {
        this.evalResult = evalResult;
    }

    public Integer getEvalLevel() {
        return evalLevel;
    }

    public void setEvalLevel(Integer evalLevel) {
        this.evalLevel = evalLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHousename() {
        return housename;
    }

    public void setHousename(String housename) {
        this.housename = housename;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectReamrk() {
        return projectReamrk;
    }

    public void setProjectReamrk(String projectReamrk) {
        this.projectReamrk = projectReamrk;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
