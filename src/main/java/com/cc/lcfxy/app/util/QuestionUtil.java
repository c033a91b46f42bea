/*
 * Stateless helpers for quiz display. They map option and type numbers to labels, load a
 * question's picture from external storage, resolve its video path (copying the video out of
 * assets the first time), and turn a score into a nickname.
 */
package com.cc.lcfxy.app.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.entity.Question;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @ProjectName:CC
 * @Description：提供一系列关于题目的方法
 */
public class QuestionUtil {

	/**
	 * 获取选项前缀
	 * 
	 * @param sort
	 * @return
	 */
	public static String getOptionTitle(int sort) {
		String s = "A";
		// Any number outside 1 to 4 keeps the initial "A". For example, 0 and 5 both return "A".
		switch (sort) {
		case 1:
			s = "A";
			break;
		case 2:
			s = "B";
			break;
		case 3:
			s = "C";
			break;
		case 4:
			s = "D";
			break;
		}
		return s;
	}

	/**
	 * 获取题目类型名称
	 * 
	 * @param id
	 * @return
	 */
	public static String getQuestionType(int id) {
		String s = "单选题";
		// Ids other than 1, 2 and 3 fall back to the single-choice label.
		switch (id) {
		case 1:
			s = "单选题";
			break;
		case 2:
			s = "多选";
			break;
		case 3:
			s = "判断";
			break;
		}
		return s;
	}

	/**
	 * 获取图片
	 * 
	 * @param question
	 * @return Bitmap
	 */
	public static Bitmap getBitmap(Question question) {
		String filePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/cc/pic/";
		// Only types 1 and 4 get a subfolder. For example, type 1, zhangjie 2 and no 15 give
		// .../cc/pic/kemuyi/2/15.jpg, while any other type skips the subfolder.
		if (question.getType() == 1) {
			filePath = filePath + "kemuyi/";
		} else if (question.getType() == 4) {
			filePath = filePath + "kemusi/";
		}
		filePath = filePath + question.getZhangjie() + "/" + question.getNo()
				+ ".jpg";
		Log.d("qustion", filePath);

		Bitmap image = null;
		// A missing file throws FileNotFoundException, which is an IOException, so it is caught
		// and null is returned. decodeStream also returns null for undecodable data.
		try {
			FileInputStream fi = new FileInputStream(new File(filePath));
			image = BitmapFactory.decodeStream(fi);
			fi.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * 获取视频路径，视频不存在时从assets复制到外部存储
	 * 
	 * @param question
	 * @return
	 */
	public static String getVideoPath(Question question) {
		String filePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/cc_video/"
				+ question.getZhangjie()
				+ "/"
				+ question.getNo() + ".mp4";
		Log.d("qustion", filePath);
		File file = new File(filePath);

		InputStream oFileInputStream = null;
		FileOutputStream oFileOutputStream = null;
		// The copy from assets happens only when the file is missing, so later calls reuse the
		// copied file.
		if (!file.exists()) {
			AssetManager assets = CCApplication.getAppContext().getResources()
					.getAssets();
			try {
				oFileInputStream = assets.open("video/"
						+ question.getZhangjie() + "/" + question.getNo()
						+ ".mp4");
				File folder = new File(Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/cc_video/" + question.getZhangjie());
				// The chapter folder is created before the file so that createNewFile can succeed.
				folder.mkdirs();
				file.createNewFile();
				oFileOutputStream = new FileOutputStream(file);

				byte[] buffers = new byte[10264576];
				int count = oFileInputStream.read(buffers);
				// The loop copies in chunks until read returns -1 at the end of the stream.
				while (count > 0) {
					oFileOutputStream.write(buffers, 0, count);
					oFileOutputStream.flush();
					count = oFileInputStream.read(buffers);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Any exception thrown while closing the streams is swallowed.
				try {
					oFileInputStream.close();
					oFileOutputStream.close();
				} catch (Exception e) {

				}
			}
		}
		// The path is returned even if the copy failed, so the file may not exist.
		return filePath;
	}

	/**
	 * 获取某一分数对应的昵称
	 * 
	 * @param score
	 * @return
	 */
	public static String getNickName(int score) {
		// Only a score of exactly 100 gets the first nickname, and every other score gets the
		// second.
		return score == 100 ? "车神" : "马路杀手";
	}
}
