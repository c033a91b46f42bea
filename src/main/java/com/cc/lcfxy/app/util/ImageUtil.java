/*
 * Builds Universal Image Loader display options; both variants cache in memory and on disk.
 */
package com.cc.lcfxy.app.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载参数
 */
public class ImageUtil {

	/**
	 * 默认参数：内存和磁盘缓存
	 * 
	 * @return
	 */
	public static DisplayImageOptions getDefaultImageOptions() {
		// A new options object is built on each call.
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	/**
	 * 加载中、地址为空和加载失败时显示drawableRes
	 * 
	 * @param drawableRes
	 * @return
	 */
	public static DisplayImageOptions getDisplayImageOptions(int drawableRes) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(drawableRes)
				.showImageForEmptyUri(drawableRes)
				.showImageOnFail(drawableRes)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
}
