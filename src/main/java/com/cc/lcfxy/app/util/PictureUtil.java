/*
 * Helpers for photo files: find or create a CC folder under the shared Pictures directory, tell
 * the media scanner about a file so the gallery lists it, and delete a file if it exists.
 */
package com.cc.lcfxy.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 拍照图片工具
 */
public class PictureUtil {

	/**
	 * 相册中的图片目录，不存在时创建
	 * 
	 * @return
	 */
	public static File getAlbumDir() {
		File dir = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"CC");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 把图片加入系统相册
	 * 
	 * @param context
	 * @param path
	 */
	public static void galleryAddPic(Context context, String path) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// The scanner is given a file Uri built from the plain path.
		mediaScanIntent.setData(Uri.fromFile(new File(path)));
		context.sendBroadcast(mediaScanIntent);
	}

	/**
	 * 删除临时图片
	 * 
	 * @param path
	 */
	public static void deleteTempFile(String path) {
		File file = new File(path);
		if (file.exists()) {
			// A missing file is skipped, and the result of delete is not reported to the caller.
			file.delete();
		}
	}
}
