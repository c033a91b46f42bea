/*
 * Saves and reads the selected city name and code in a private preference file opened through the
 * application context. Getters fall back to fixed defaults when nothing has been saved yet.
 */
package com.cc.lcfxy.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cc.lcfxy.app.app.CCApplication;

public class PrefUtil {
	private static final String KEY_CITY_NAME = "cityName";
	private static final String KEY_CITY_CODE = "cityCode";

	private SharedPreferences sf = null;
	private SharedPreferences.Editor sf_editor = null;

	
	public PrefUtil() {
		// CCApplication.getAppContext must already be available when a PrefUtil is constructed.
		sf = CCApplication.getAppContext().getSharedPreferences("cc_pref",
				Context.MODE_PRIVATE);
	}
	
	public void saveCityName(String cityName) {
		// A fresh editor is taken for each save, and commit writes synchronously.
		sf_editor = sf.edit();
		sf_editor.putString(KEY_CITY_NAME, cityName);
		sf_editor.commit();
	}

	public void saveCityCode(String cityCode) {
		sf_editor = sf.edit();
		sf_editor.putString(KEY_CITY_CODE, cityCode);
		sf_editor.commit();
	}

	public String getCityName() {
		return sf.getString(KEY_CITY_NAME, "北京");
	}

	public String getCityCode() {
		return sf.getString(KEY_CITY_CODE, "110100");
	}
}
