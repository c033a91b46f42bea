/*
 * Holds process-wide static state that the rest of the app reads through static getters. onCreate
 * stores the application context and instance, then loads the saved user setting, then starts the
 * helper library and its image cache. Every static getter returns null until onCreate has run, and
 * other classes such as AppShare and LoginManager call getAppContext when they are built. The
 * image address list and the download flag are plain static fields with no locking.
 */
package com.cc.lcfxy.app.app;

import android.app.Application;
import android.content.Context;

import com.cc.lcfxy.app.entity.UserSetting;
import com.cc.lcfxy.app.util.LocalKeeper;
import com.rennevan.applib.MainApp;
import com.rennevan.applib.image.ImageCacheManager;

public class CCApplication extends Application {

	private static UserSetting userSetting;

	private static final String TAG = CCApplication.class.getSimpleName();
	
	private static CCApplication mCustomApplication = null;
	
	private static Context context = null;

	public static CCApplication getInstance() {
		return mCustomApplication;
	}
	
	public static boolean isDownLoading = false ;
	
	public static String mCause = null;
	
	/**
	 * Twelve entries, indexed 0 to 11; code that walks this array should use pics.length instead
	 * of a fixed count.
	 */
	public static String [] pics= new String[]{
		 "http://www.drivingapp.example/resources/imgs/pic-km1-1.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-2.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-3.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-4.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-5.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-6.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-7.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-8.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-9.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-10.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-11.jpg",
		 "http://www.drivingapp.example/resources/imgs/pic-km1-6.jpg"
	 } ;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that LocalKeeper here, and any getAppContext caller reached during the
		// later init steps, gets a non-null context.
		context = getApplicationContext();
		mCustomApplication = this;

		// Read once at startup; afterwards the in-memory copy changes only through setUserSetting.
		userSetting = LocalKeeper.readUserSetting(context);
		
		MainApp.init(getApplicationContext());
		
		ImageCacheManager.getInstance().init();
		
	}

	public static Context getAppContext() {
		return context;
	}

	public static UserSetting getUserSetting() {
		return userSetting;
	}

	/**
	 * Replaces only the in-memory value; nothing here writes it back to storage.
	 */
	public static void setUserSetting(UserSetting u) {
		userSetting = u;
	}

}
