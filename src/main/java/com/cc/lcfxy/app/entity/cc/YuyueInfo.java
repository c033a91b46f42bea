/*
 * Serializable holder for one booking being put together: the chosen Coach and TrainGarage
 * objects, display strings for each choice and, for three of them, a matching int ID. Java
 * serialization of an instance only succeeds if the Coach, TrainGarage and MemberAnjiaServerChild
 * values it holds are serializable themselves; a null field is not a problem.
 */
package com.cc.lcfxy.app.entity.cc;

import com.cc.lcfxy.app.entity.Coach;
import com.cc.lcfxy.app.entity.TrainGarage;

import java.io.Serializable;

public class YuyueInfo implements Serializable
{

	private Coach jiaolian;

	/**
	 * A String here, unlike the Integer appointType in MyAppointmentItem, so a value moved between
	 * the two must be converted.
	 */
	private String appointType;
	private String huiyuanka;
	private String xunlianneirong;
	/**
	 * Reads xunlianneirongID, declared just below; the text and its ID have separate setters, so
	 * nothing keeps them in step.
	 */
	public int getXunlianneirongID()
	{
		return xunlianneirongID;
	}

	public void setXunlianneirongID(int xunlianneirongID)
	{
		this.xunlianneirongID = xunlianneirongID;
	}

	/**
	 * An int, so it reads 0 until set, and 0 cannot be told apart from "not chosen"; the same
	 * holds for kechengID and yuyuefangshiID.
	 */
	private int xunlianneirongID;
	private String kecheng;
	private int kechengID;
	/**
	 * Stored and returned by reference, so later changes to the same TrainGarage object show
	 * through getLianchefang.
	 */
	private TrainGarage lianchefang;
	private String liancheshichang;

	/**
	 * The explicit null matches Java's default and changes nothing.
	 */
	private MemberAnjiaServerChild memberAnjiaServerChild = null;
	// 陪练时间
	private String linaxishijian;

	// 陪练时间 正确的格式化
	private String formatLiancheshijian;

	public String getFormatLiancheshijian()
	{
		return formatLiancheshijian;
	}

	public void setFormatLiancheshijian(String formatLiancheshijian)
	{
		this.formatLiancheshijian = formatLiancheshijian;
	}

	public MemberAnjiaServerChild getMemberAnjiaServerChild()
	{
		return memberAnjiaServerChild;
	}

	public void setMemberAnjiaServerChild(MemberAnjiaServerChild memberAnjiaServerChild)
	{
		this.memberAnjiaServerChild = memberAnjiaServerChild;
	}

	private String moniqi;
	private String yuyuefangshi;
	private int yuyuefangshiID;
	private String xiangxishangchedidian;

	public String getAppointType()
	{
		return appointType;
	}

	public void setAppointType(String appointType)
	{
		this.appointType = appointType;
	}

	public String getHuiyuanka()
	{
		return huiyuanka;
	}

	public String getXunlianneirong()
	{
		return xunlianneirong;
	}

	public int getKechengID()
	{
		return kechengID;
	}

	public String getKecheng()
	{
		return kecheng;
	}

	public TrainGarage getLianchefang()
	{
		return lianchefang;
	}

	public String getLinaxishijian()
	{
		return linaxishijian;
	}

	public String getLiancheshichang()
	{
		return liancheshichang;
	}

	public String getMoniqi()
	{
		return moniqi;
	}

	public String getYuyuefangshi()
	{
		return yuyuefangshi;
	}

	public String getXiangxishangchedidian()
	{
		return xiangxishangchedidian;
	}

	public void setHuiyuanka(String huiyuanka)
	{
		this.huiyuanka = huiyuanka;
	}

	public void setXunlianneirong(String xunlianneirong)
	{
		this.xunlianneirong = xunlianneirong;
	}

	public void setKechengID(int kechengID)
	{
		this.kechengID = kechengID;
	}

	public void setKecheng(String kecheng)
	{
		this.kecheng = kecheng;
	}

	public void setLianchefang(TrainGarage lianchefang)
	{
		this.lianchefang = lianchefang;
	}

	public void setLinaxishijian(String linaxishijian)
	{
		this.linaxishijian = linaxishijian;
	}

	public void setLiancheshichang(String liancheshichang)
	{
		this.liancheshichang = liancheshichang;
	}

	public void setMoniqi(String moniqi)
	{
		this.moniqi = moniqi;
	}

	public void setYuyuefangshi(String yuyuefangshi)
	{
		this.yuyuefangshi = yuyuefangshi;
	}

	public void setXiangxishangchedidian(String xiangxishangchedidian)
	{
		this.xiangxishangchedidian = xiangxishangchedidian;
	}

	public Coach getJiaolian()
	{
		return jiaolian;
	}

	public void setJiaolian(Coach jiaolian)
	{
		this.jiaolian = jiaolian;
	}

	public int getYuyuefangshiID()
	{
		return yuyuefangshiID;
	}

	public void setYuyuefangshiID(int yuyuefangshiID)
	{
		this.yuyuefangshiID = yuyuefangshiID;
	}

}
