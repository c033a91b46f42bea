/*
 * Tracks video downloads for the whole app through one lazily created instance. On creation it
 * loads every row of the download_video table into videos, keyed by getVideoUrl, and after that
 * each state change goes through setState, which updates the entity and the database together.
 * downLoad appends a DownloadTask to the waiting queue tasks; next moves the queue head into
 * doingTasks and starts it while fewer than MAX_DOING are running. pause, cancel and every
 * finished or failed task call next again to fill the freed slot. Task results come back through
 * TaskCallBack, which drops any callback whose task has left doingTasks, so a stopped task can no
 * longer change state.
 */
package com.cc.lcfxy.app.download;

import android.database.Cursor;
import android.os.Environment;

import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.db.VideoDownloadDBOpenHelper;
import com.cc.lcfxy.app.entity.VideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 下载管理器 监听下载状态
 */
public class DownLoadManager {
	
	/**
	 * Only one listener is held at a time; onPause is also sent when a running download fails, and
	 * cancel sends no notification at all.
	 */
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

	/**
	 * FIFO queue of tasks waiting for a slot; next always takes index 0.
	 */
	private ArrayList<DownloadTask> tasks = new ArrayList<DownloadTask>();
	/**
	 * Running tasks; next only adds here while the size is below MAX_DOING.
	 */
	private ArrayList<DownloadTask> doingTasks = new ArrayList<DownloadTask>();
	// 同时下载的个数，其余的等待
	private static final int MAX_DOING = 1;

	private VideoDownloadDBOpenHelper mDB = null;
	private UIHandler mUIHandler = null;
	// 下载过的视频，key是视频ID
	private HashMap<String, VideoEntity> videos = new HashMap<String, VideoEntity>();
	// 等待和正在下载的任务所下的视频
	private HashMap<DownloadTask, VideoEntity> taskVideos = new HashMap<DownloadTask, VideoEntity>();

	// 还未下载
	public static final int TYPE_UNDOWNLOAD = 2;
	// 完成下载
	public static final int TYPE_DOWNLOAD_FINISHED = 0;
	// 正在下载
	public static final int TYPE_DOWNLOADING = 1;
	// 等待下载
	public static final int TYPE_WAIT_DOWNLOAD = 3;

	/**
	 * Private so instances come only from getInstance; the first call runs the database query in
	 * init on the calling thread.
	 */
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
	 * 初始化：读出数据库里下载过的视频
	 */
	private void init() {
		mDB = new VideoDownloadDBOpenHelper();
		Cursor c = mDB.getReadableDatabase().rawQuery("select * from download_video", null);
		while (c.moveToNext()) {
			VideoEntity video = new VideoEntity();
			video.setVideoUrl(c.getString(c.getColumnIndex("vid")));
			video.setVideodownurl(c.getString(c.getColumnIndex("download_url")));
			video.setVideoName(c.getString(c.getColumnIndex("video_name")));
			video.setLocalPath(c.getString(c.getColumnIndex("local_path")));
			video.setVideoLength(c.getLong(c.getColumnIndex("video_length")));
			video.setSavePosition(c.getLong(c.getColumnIndex("save_position")));
			video.setVideoType(c.getInt(c.getColumnIndex("video_type")));
			video.setKindType(c.getInt(c.getColumnIndex("kind_type")));
			video.setBelongType(c.getInt(c.getColumnIndex("belong_type")));
			video.setDownloadState(c.getInt(c.getColumnIndex("download_state")));
			// 上次没下完的，等用户继续下载
			if (video.getDownloadState() == TYPE_DOWNLOADING) {
				video.setDownloadState(TYPE_WAIT_DOWNLOAD);
			}
			// Keyed by getVideoUrl, which is filled from the vid column; a later row with the same
			// key replaces an earlier one.
			videos.put(video.getVideoUrl(), video);
		}
		c.close();
	}

	/**
	 * 设置下载状态的监听
	 * @param handler
	 */
	public void setUIHandler(UIHandler handler) {
		mUIHandler = handler;
	}

	/**
	 * 暂停下载
	 * @param Video
	 */
	public void pause(VideoEntity Video) {
		// A video never registered has no entry, so video is null, findTask finds nothing and the
		// call returns quietly. Pausing a task that is still waiting also drops it from the queue,
		// and a later downLoad queues a fresh task at the end.
		VideoEntity video = videos.get(Video.getVideoUrl());
		DownloadTask task = findTask(video);
		if (task == null) {
			return;
		}
		stop(task);
		setState(video, TYPE_WAIT_DOWNLOAD);
		if (mUIHandler != null) {
			mUIHandler.onPause(video);
		}
		// The stopped task may have held the only running slot, so the queue head can start now.
		next();
	}

	/**
	 * 下载
	 * @param Video
	 */
	public void downLoad(VideoEntity Video) {
		// From here on the stored entity is used rather than the argument, so state changes reach
		// the object that getState and getProgress read.
		VideoEntity video = videos.get(Video.getVideoUrl());
		if (video == null) {
			video = Video;
			// For example, a getVideoUrl of abc gives the external storage path followed by
			// /cc/video/abc.mp4.
			video.setLocalPath(getDownloadDir() + video.getVideoUrl() + ".mp4");
			video.setDownloadState(TYPE_WAIT_DOWNLOAD);
			videos.put(video.getVideoUrl(), video);
			mDB.saveDownloadState(video);
		} else if (video.getDownloadState() == TYPE_DOWNLOAD_FINISHED || findTask(video) != null) {
			return;
		}
		File file = new File(video.getLocalPath());
		// The callback is built first and given its task afterwards, because the task constructor
		// needs the callback while the callback needs the task for its doingTasks checks.
		TaskCallBack call = new TaskCallBack(video);
		call.task = new DownloadTask(CCApplication.getAppContext(), video.getVideodownurl(),
				file.getParent() + "/", file.getName(), call);
		taskVideos.put(call.task, video);
		tasks.add(call.task);
		setState(video, TYPE_WAIT_DOWNLOAD);
		if (mUIHandler != null) {
			mUIHandler.onWait(video);
		}
		// If a slot is free the new task starts at once, so onWait is followed straight away by
		// onStart.
		next();
	}

	/**
	 * 取消下载，删除已下载的文件
	 * @param Video
	 */
	public void cancel(VideoEntity Video) {
		VideoEntity video = videos.get(Video.getVideoUrl());
		if (video == null) {
			return;
		}
		DownloadTask task = findTask(video);
		if (task != null) {
			stop(task);
		}
		// The file is deleted even when nothing was running, and the entry stays in videos with
		// state TYPE_UNDOWNLOAD.
		new File(video.getLocalPath()).delete();
		video.setSavePosition(0);
		setState(video, TYPE_UNDOWNLOAD);
		next();
	}

	/**
	 * 获得下载状态
	 * @param Video
	 * @return
	 */
	public int getState(VideoEntity Video) {
		VideoEntity video = videos.get(Video.getVideoUrl());
		// Videos never registered report TYPE_UNDOWNLOAD.
		return video == null ? TYPE_UNDOWNLOAD : video.getDownloadState();
	}

	/**
	 * 获得下载进度（百分比）
	 * @param Video
	 * @return
	 */
	public int getProgress(VideoEntity Video) {
		VideoEntity video = videos.get(Video.getVideoUrl());
		// savePosition holds a percentage from 0 to 100 written by TaskCallBack, not a byte
		// offset.
		return video == null ? 0 : (int) video.getSavePosition();
	}

	private String getDownloadDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/cc/video/";
	}

	private DownloadTask findTask(VideoEntity video) {
		// Compares by identity, which works because taskVideos values are the same objects stored
		// in videos; the scan is linear in the number of queued and running tasks.
		for (DownloadTask task : taskVideos.keySet()) {
			if (taskVideos.get(task) == video) {
				return task;
			}
		}
		return null;
	}

	/**
	 * 停止任务，它以后的回调不再处理
	 */
	private void stop(DownloadTask task) {
		// The flag makes a running worker leave its read loop, and removing the task from
		// doingTasks makes its later callbacks be ignored.
		task.isCancel = true;
		tasks.remove(task);
		doingTasks.remove(task);
		taskVideos.remove(task);
	}

	/**
	 * 有空位时开始下一个等待的任务
	 */
	private void next() {
		// Starts at most one task per call; with MAX_DOING at 1, a second task waits until the
		// first is stopped or ends.
		if (doingTasks.size() >= MAX_DOING || tasks.size() == 0) {
			return;
		}
		DownloadTask task = tasks.remove(0);
		doingTasks.add(task);
		VideoEntity video = taskVideos.get(task);
		setState(video, TYPE_DOWNLOADING);
		if (mUIHandler != null) {
			mUIHandler.onStart(video);
		}
		task.start();
	}

	/**
	 * Every state change is written to the database right away.
	 */
	private void setState(VideoEntity video, int state) {
		video.setDownloadState(state);
		mDB.updateDownloadState(video);
	}

	/**
	 * One instance per task, bound to a single video; its task field is set by downLoad right
	 * after construction.
	 */
	private class TaskCallBack implements DownloadTask.CallBack {

		private VideoEntity video;
		private DownloadTask task;

		public TaskCallBack(VideoEntity video) {
			this.video = video;
		}

		@Override
		public void onProgreeChanage(int index) {
			// Ignores callbacks from stopped tasks and repeats of the current percent, so the
			// database is written at most once per percent value. For a fresh video the first
			// report of 0 is skipped because savePosition is already 0.
			if (!doingTasks.contains(task) || index == video.getSavePosition()) {
				return;
			}
			// 已下载位置记为百分比
			video.setSavePosition(index);
			mDB.updateDownloadState(video);
			if (mUIHandler != null) {
				mUIHandler.onProgressChanged(video, index);
			}
		}

		@Override
		public void onSuccess() {
			if (!doingTasks.contains(task)) {
				return;
			}
			stop(task);
			// The length is taken from the file on disk once the download is complete.
			video.setVideoLength(new File(video.getLocalPath()).length());
			video.setSavePosition(100);
			setState(video, TYPE_DOWNLOAD_FINISHED);
			if (mUIHandler != null) {
				mUIHandler.onFinished(video);
			}
			next();
		}

		@Override
		public void onError(String error) {
			// Stale errors are dropped here, including the one a worker sends after being stopped
			// partway through.
			if (!doingTasks.contains(task)) {
				return;
			}
			// 下载失败的等用户继续下载
			stop(task);
			setState(video, TYPE_WAIT_DOWNLOAD);
			if (mUIHandler != null) {
				mUIHandler.onPause(video);
			}
			next();
		}
	}
}
