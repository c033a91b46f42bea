package com.cc.lcfxy.app;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cc.lcfxy.app.act.WelComeActivity;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.act.cc.StartAnimaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

	@Before
	public void setUp() {
		Screens.deviceFolders();
	}

	@After
	public void settle() throws Exception {
		Screens.settle();
	}

	@Test
	public void firstLaunchShowsWelcomePagesThenMainTabs() throws Exception {
		StartAnimaActivity start = Robolectric.buildActivity(StartAnimaActivity.class).setup().get();
		Activity welcome = Screens.next(start);
		assertEquals(WelComeActivity.class, welcome.getClass());
		assertTrue(start.isFinishing());

		((ViewPager) welcome.findViewById(R.id.showwelom_page)).setCurrentItem(3);
		Screens.idle(1000);
		welcome.findViewById(R.id.btn_start_app).performClick();
		Activity main = Screens.next(welcome);
		assertEquals(MainTabActivity.class, main.getClass());
		assertTrue(Screens.texts(main).contains("练车房"));
	}

	@Test
	public void laterLaunchShowsSplashThenMainTabs() throws Exception {
		Shadows.shadowOf(Robolectric.buildActivity(StartAnimaActivity.class).setup().get()).getNextStartedActivity();
		StartAnimaActivity start = Robolectric.buildActivity(StartAnimaActivity.class).setup().get();
		View logo = start.findViewById(R.id.iv_img_top);
		assertTrue(logo.isShown());
		assertNull(Screens.next(start));

		Screens.idle(5000);
		assertEquals(MainTabActivity.class, Screens.next(start).getClass());
	}
}
