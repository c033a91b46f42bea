/*
 * A teaching video with its display data and its download progress: the remote download address, a
 * local path, the total length, how far has been saved, and a download state. The fields are plain
 * values with no checks, so nothing here keeps savePosition within videoLength or matches
 * localPath to the saved data.
 */
package com.cc.lcfxy.app.entity;

/**
 * 教学视频
 */
public class VideoEntity {

	/**
	 * Despite its name, videoUrl holds the video's id; the address to download from is in
	 * videodownurl.
	 */
	private String videoUrl; // 视频ID
	private String videodownurl; // 下载地址
	private String videoName; // 视频名称
	private String remarks; // 简介
	private String picpath; // 图片
	private String localPath; // 本地路径
	/**
	 * Both are longs, so sizes above the int range still fit.
	 */
	private long videoLength; // 视频大小
	private long savePosition; // 已下载位置
	/**
	 * videoType, kindType, belongType and downloadState are plain ints whose values are set by the
	 * code that fills them; any of them reads 0 until set.
	 */
	private int videoType; // 视频类型
	private int kindType; // 分类
	private int belongType; // 所属
	private int downloadState; // 下载状态

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getVideodownurl() {
		return videodownurl;
	}

	public void setVideodownurl(String videodownurl) {
		this.videodownurl = videodownurl;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getPicpath() {
		return picpath;
	}

	public void setPicpath(String picpath) {
		this.picpath = picpath;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public long getVideoLength() {
		return videoLength;
	}

	public void setVideoLength(long videoLength) {
		this.videoLength = videoLength;
	}

	public long getSavePosition() {
		return savePosition;
	}

	public void setSavePosition(long savePosition) {
		this.savePosition = savePosition;
	}

	public int getVideoType() {
		return videoType;
	}

	public void setVideoType(int videoType) {
		this.videoType = videoType;
	}

	public int getKindType() {
		return kindType;
	}

	public void setKindType(int kindType) {
		this.kindType = kindType;
	}

	public int getBelongType() {
		return belongType;
	}

	public void setBelongType(int belongType) {
		this.belongType = belongType;
	}

	public int getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}
}
