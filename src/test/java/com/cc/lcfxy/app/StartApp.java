package com.cc.lcfxy.app;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.cc.lcfxy.app.act.WelComeActivity;
import com.cc.lcfxy.app.act.cc.StartAnimaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The start command: starts the backend stand-in, runs the launcher in Robolectric, follows it to
 * the screens it opens and prints their texts; then launches the app a second time.
 * Run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendServer.start();
		Screens.deviceFolders();
		System.out.println("== First launch");
		launch();
		System.out.println("== Later launch");
		launch();
	}

	private void launch() throws Exception {
		Activity act = Robolectric.buildActivity(StartAnimaActivity.class).setup().get();
		print(act);
		Screens.idle(5000);
		Activity next;
		while ((next = Screens.next(act)) != null) {
			act = next;
			Screens.idle(3000);
			print(act);
			if (act instanceof WelComeActivity) {
				((ViewPager) act.findViewById(R.id.showwelom_page)).setCurrentItem(3);
				Screens.idle(1000);
				print(act);
				act.findViewById(R.id.btn_start_app).performClick();
			}
		}
	}

	private void print(Activity act) {
		System.out.println("Screen: " + act.getClass().getSimpleName());
		for (String text : Screens.texts(act)) {
			System.out.println("  " + text);
		}
	}
}
