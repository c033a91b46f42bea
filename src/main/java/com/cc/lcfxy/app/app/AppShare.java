/*
 * Stores one integer, the image download state, in the private app_share preferences.
 */
package com.cc.lcfxy.app.app;

import android.content.Context;
import android.content.SharedPreferences;

public class AppShare {
	private SharedPreferences sf = null ;
	SharedPreferences.Editor et = null ;
	public AppShare()
	{
		sf = CCApplication.getAppContext().getSharedPreferences("app_share", Context.MODE_PRIVATE);
	}
	public void savePicDownLoadState(int state)
	{		
		et = sf.edit();
		et.putInt("downLoadState", state);
		et.commit();
	}
	public int getPicDownLoadState()
	{
		// Returns -1 until a state has been saved.
		return sf.getInt("downLoadState", -1);
	} 
}
