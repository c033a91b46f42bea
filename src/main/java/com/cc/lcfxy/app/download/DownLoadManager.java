package com.cc.lcfxy.app.download;

import com.cc.lcfxy.app.entity.VideoEntity;

import java.util.ArrayList;

/**
 * 下载管理器 监听下载状态
 */
public class DownLoadManager {
	
	public interface UIHandler {
		/**
		 * 开始
		 * @param member
		 */
		void onStart(VideoEntity member);
		
		/**
		 * 等待
		 * @param member
		 */
		void onWait(VideoEntity member);
		
		/**
		 * 暂停
		 * @param member
		 */
		void onPause(VideoEntity member);

		/**
		 * 完成
		 * @param member
		 */
		void onFinished(VideoEntity member);

		/**
		 * 进度变化
		 * @param member
		 * @param progress
		 */
		void onProgressChanged(VideoEntity member, int progress);

	}

	private static DownLoadManager mInstance = null;

	private ArrayList<DownloadTask> tasks = new ArrayList<DownloadTask>();
	private ArrayList<DownloadTask> doingTasks = new ArrayList<DownloadTask>();

	// 还未下载
	public static final int TYPE_UNDOWNLOAD = 2;
	// 完成下载
	public static final int TYPE_DOWNLOAD_FINISHED = 0;
	// 正在下载
	public static final int TYPE_DOWNLOADING = 1;
	// 等待下载
	public static final int TYPE_WAIT_DOWNLOAD = 3;

	private DownLoadManager() {
		init();
	}

	/**
	 * 获取实例
	 * @return
	 */
	public static DownLoadManager getInstance() {
		if (mInstance == null) {
			mInstance = new DownLoadManager();
		}
		return mInstance;
	}

	/**
	 * 初始化
	 */
	private void init() {

	}

	/**
	 * 暂停下载
	 * @param Video
	 */
	public void pause(VideoEntity Video) {
		
	}

	/**
	 * 下载
	 * @param Video
	 */
	public void downLoad(VideoEntity Video) {
		
	}

	/**
	 * 取消下载
	 * @param Video
	 */
	public void cancel(VideoEntity Video) {
		
	}

	/**
	 * 获得下载状态
	 * @param Video
	 * @return
	 */
	public int getState(VideoEntity Video) {
		return TYPE_UNDOWNLOAD;
	}

	
}
