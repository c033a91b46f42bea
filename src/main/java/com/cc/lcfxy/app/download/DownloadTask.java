/*
 * Downloads one URL over HTTP on its own thread, writing the body to dowloadDir plus fileName from
 * the start, which overwrites any earlier file. The worker never calls the CallBack directly: it
 * stores the percent in index or the message in error, then posts an empty message to MyHandler.
 * handleMessage reads those fields and calls the matching CallBack method on the thread that built
 * the task. Setting isCancel makes the read loop stop early, and the run then reports an error
 * unless the full size had already been counted.
 */
package com.cc.lcfxy.app.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends Thread {
	/**
	 * Used as Message.what; messages carry no data, so the handler reads the fields instead.
	 */
	public static final int DOWNLOAD_PROGREE = 1;
	public static final int DOWNLOAD_ERROR = 2;
	public static final int DOWNLOAD_SUCCESS = 3;

	private String urlStr; // 下载地址
	
	private String dowloadDir; // 文件存放路径

	/**
	 * Checked once per chunk in the read loop; run resets it to false when it begins.
	 */
	public boolean isCancel = false; // 是否取消

	private MyHandler handler;
	private String error;
	/**
	 * Taken from Content-Length, which is -1 when the server sends none; in that case index stays
	 * 0 and success depends on reaching the end of the stream.
	 */
	private long size;
	/**
	 * Percent read so far, written by the worker and read by the handler when a message is
	 * handled, so a progress message may report a later value than the one current when it was
	 * sent.
	 */
	private int index;

	private CallBack call;

	private Context mContext; // 上下文
	
	private String fileName; // 文件名
	private String md5; //md5验证
	
	public DownloadTask(Context context, String urlStr, String dowloadDir,
			String fileName, CallBack call) {
		super();
		this.urlStr = urlStr;
		this.dowloadDir = dowloadDir;
		// A Handler built with no Looper argument binds to the constructing thread's Looper, so
		// the task must be created on a thread that has one, and callbacks run there.
		handler = new MyHandler();
		this.call = call;
		this.mContext = context;
		this.fileName = fileName;
		
		//初始化文件夹
		File dir = new File(dowloadDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	public DownloadTask(Context context, String urlStr, String dowloadDir,
			String fileName, CallBack call,String md5) {
		super();
		this.urlStr = urlStr;
		this.md5 = md5;
		this.dowloadDir = dowloadDir;
		handler = new MyHandler();
		this.call = call;
		this.mContext = context;
		this.fileName = fileName;
		
		//初始化文件夹
		File dir = new File(dowloadDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}
	
	@Override
	public void run() {
		isCancel = false;
		try {
			Log.d("DownloadTask", "begin to download");
			//检测是否有足够空间
			if (getSDFreeSize() < 20) {
				error = "内存空间不足";
				Log.d("DownloadTask", "error 内存空间不足");
				handler.sendEmptyMessage(DownloadTask.DOWNLOAD_ERROR);
				return;
			}

			// 所要下载的文件
			File file = new File(dowloadDir + fileName);
			
			Log.d("DownloadTask", "begin connect to download server");
			// 下载路径
			URL url = new URL(urlStr);
			byte[] buf = new byte[1024];
			try {

				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.setConnectTimeout(30 * 1000); // 超时时间30s
				conn.setReadTimeout(30 * 1000);
				conn.connect();
				Log.d("DownloadTask", "responese code = " + conn.getResponseCode());
				// Any status other than 200 throws a plain Exception, which skips the IOException
				// catch and is handled by the outer one.
				if(conn.getResponseCode() != 200){
					throw new Exception();
				}
				size = conn.getContentLength();
				BufferedInputStream bis = new BufferedInputStream(
						conn.getInputStream());
				// Opening without append truncates the file, so every run starts at byte 0 and
				// progress restarts from 0.
				FileOutputStream fo = new FileOutputStream(file);

				Log.d("DownloadTask", "begin to read size = " + size);
				
				int len = 0;
				long sd = 0;
				// The first pass has len 0, so it writes nothing and reports the current percent;
				// each later pass counts and writes the chunk read in the pass before. With size
				// 2048: pass one reports 0, pass two counts 1024 and reports 50, pass three counts
				// 2048 and reports 100, and the next read returns -1 and ends the loop.
				while (len != -1) {
					Log.d("DownloadTask", "len = " + len);
					if (isCancel) {
						break;
					}
					sd += len;
					if (size > 0) {
						index = (int) (sd * 100 / size);
					}
					// One progress message is posted per chunk of up to 1024 bytes.
					handler.sendEmptyMessage(DOWNLOAD_PROGREE);
					fo.write(buf, 0, len);
					len = bis.read(buf, 0, 1024);
				}
				Log.d("DownloadTask", "download succees");
				bis.close();
				fo.close();
				// Success needs the counted bytes to reach 100 percent, or an unknown size with
				// the stream read to its end. A cancelled or short body falls through to the throw
				// and is reported as an error.
				if (index == 100 || (size <= 0 && len == -1)) {
					handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
					return;
				}
				throw new Exception();
			} catch (IOException e) {
				e.printStackTrace();
				Log.d("DownloadTask", "download error" + e.getMessage());
				error = "下载失败";
				handler.sendEmptyMessage(DownloadTask.DOWNLOAD_ERROR);
			}
		} catch (Exception e) {
			e.printStackTrace();
			error = "下载失败";
			Log.d("DownloadTask", "download error" + e.getMessage());
			handler.sendEmptyMessage(DownloadTask.DOWNLOAD_ERROR);
		}
	}

	/**
	 * 获取闪存卡剩余空间
	 *
	 * @return
	 */
	public long getSDFreeSize() {
		// 取得sdcard文件路径
		File path = Environment.getExternalStorageDirectory();
		// Example: 5000 free blocks of 4096 bytes are 20,480,000 bytes, which divide down to 19 MB
		// and fail the 20 MB check in run.
		StatFs sf = new StatFs(path.getPath());
		// 获取单个数据块的大小(Byte)
		long blockSize = sf.getBlockSize();
		// 空闲的数据块的数量
		long freeBlocks = sf.getAvailableBlocks();
		// 返回SD卡空闲大小
		return (freeBlocks * blockSize) / 1024 / 1024; // 单位MB
	}

	/**
	 * Runs on the Looper of the thread that constructed the task; each message reads whatever
	 * field value is current when it is handled.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_PROGREE:
				call.onProgreeChanage(index);
				break;
			case DOWNLOAD_ERROR:
				call.onError(error);
				break;
			case DOWNLOAD_SUCCESS:
				call.onSuccess();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	}

	/**
	 * Called on the handler's thread; a run that ends by returning or by an Exception delivers one
	 * onSuccess or one onError, after any number of onProgreeChanage calls.
	 */
	public interface CallBack {

		public void onProgreeChanage(int index);

		public void onSuccess();

		public void onError(String error);
	}
}
