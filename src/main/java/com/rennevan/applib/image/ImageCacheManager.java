/*
 * Holds one eagerly created instance whose init configures the global Universal Image Loader from
 * MainApp's stored context, keeping only one size of each image in memory; MainApp.init has to
 * have run before init is called.
 */
package com.rennevan.applib.image;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rennevan.applib.MainApp;

public class ImageCacheManager {

	private static ImageCacheManager instance = new ImageCacheManager();

	public static ImageCacheManager getInstance() {
		return instance;
	}

	/**
	 * Sets up Universal Image Loader with the application context kept by MainApp.init.
	 */
	public void init() {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(MainApp.getContext())
				.denyCacheImageMultipleSizesInMemory()
				.build();
		ImageLoader.getInstance().init(config);
	}
}
