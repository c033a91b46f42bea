package com.rennevan.applib;

import android.content.Context;
import android.util.DisplayMetrics;

public class MainApp {

	private static Context context;

	private static Screen screen = new Screen();

	public static void init(Context ctx) {
		// Keeps the application context, so this static field never holds an activity.
		context = ctx.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	public static Screen getScreen() {
		return screen;
	}

	/**
	 * Size of the screen in pixels, read from the display metrics at each call.
	 */
	public static class Screen {

		public int getWidthPixels() {
			return getMetrics().widthPixels;
		}

		public int getHeightPixels() {
			return getMetrics().heightPixels;
		}

		/**
		 * Needs init first. Before that, context is null and every size call throws.
		 */
		private DisplayMetrics getMetrics() {
			return context.getResources().getDisplayMetrics();
		}
	}
}
