/*
 * Robolectric tests that walk the 安驾素成 tab from lessons and practice courses to ordering and
 * paying, checking amounts and order state through the DAOs against BackendServer. tap() finds a
 * shown text and clicks it as a user would, and orderScreen and submit chain the steps from the
 * tab to the pay screen. myOrder looks up the placed order by the number the pay screen shows.
 * setUp does not log in; tests that place orders call Screens.login() first.
 */
package com.cc.lcfxy.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.lcfxy.app.act.SubjectWebDetailActivity;
import com.cc.lcfxy.app.act.cc.LCFKeChengLianXiActivity;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.act.cc.PayActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.dao.YouhuiquanDao;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.cc.lcfxy.app.entity.cc.YouhuiquanItem;
import com.cc.lcfxy.app.fragment.cc.DingdanDetailActivity;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.pingplusplus.android.PaymentActivity;
import com.rennevan.applib.entity.PageData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.cc.lcfxy.app.Screens.text;

/** The 安驾素成 tab: lessons, practice courses, ordering a course with or without a coupon, paying. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

	@Before
	public void setUp() {
		Screens.deviceFolders();
		BackendServer.start();
	}

	/** Empties the app-wide queues of started screens (they outlive a test), so the next screen asked for is the one looked at. */
	@After
	public void drainStartedScreens() throws Exception {
		Screens.settle();
		Screens.drainStarted();
	}

	@Test
	public void lessonsListVideoType10AndOpenTheLessonPage() throws Exception {
		// Tapping a lesson opens the web detail screen, with the lesson's page address in its url
		// extra and its title shown.
		MainTabActivity main = anjiaTab();
		tap(main, "雨天驾驶");
		Activity web = Screens.next(main);
		assertEquals(SubjectWebDetailActivity.class, web.getClass());
		assertEquals("http://www.driving-app.example/pages/app/video/aj-2.jsp", web.getIntent().getStringExtra("url"));
		assertTrue(Screens.texts(web).contains("雨天驾驶"));
	}

	@Test
	public void practicePageListsEveryCourseWithItsPrice() throws Exception {
		MainTabActivity main = anjiaTab();
		tap(main, "课程练习");
		// Course rows load after the page opens, so the test waits for one row's text before
		// checking the others and the prices.
		Screens.await(() -> Screens.texts(main).contains("倒车入库专项"));
		assertTrue(Screens.texts(main).containsAll(Arrays.asList("安驾基础课程", "1200.0元", "600.0元")));
	}

	@Test
	public void homeCourseRowShowsOnlyCode10Courses() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		Screens.idle(500);
		// This is the main screen's own course row, not the tab; the practice list it opens must
		// show 安驾进阶课程 but not 倒车入库专项.
		main.findViewById(R.id.rl_kechenglianxi).performClick();
		Activity act = Screens.next(main);
		assertEquals(LCFKeChengLianXiActivity.class, act.getClass());
		Screens.await(() -> Screens.texts(act).contains("安驾进阶课程"));
		assertFalse(Screens.texts(act).contains("倒车入库专项"));
	}

	@Test
	public void orderWithoutCouponCostsTheCoursePrice() throws Exception {
		Screens.login();
		Activity order = orderScreen("倒车入库专项", "倒车入库");
		// The order screen shows course, part and price before anything is sent.
		assertTrue(Screens.texts(order).containsAll(Arrays.asList("倒车入库专项", "专项训练", "600.0")));
		PayActivity pay = submit(order);
		// The pay screen shows the amount with two decimals, and the order found by its number
		// holds 600.
		assertEquals("¥600.00", text(pay, R.id.tv_paycard_jine));
		assertEquals(600, myOrder(text(pay, R.id.tv_paycard_danhao)).getMoney().intValue());
	}

	@Test
	public void couponLowersTheOrderAndIsThenSpent() throws Exception {
		Screens.login();
		Activity order = orderScreen("安驾进阶课程", "夜间驾驶");
		// The coupon list opens inside the order screen itself, so cpr_wodeyouhuiquan is looked up
		// there.
		order.findViewById(R.id.rl_youhuiquan).performClick();
		Screens.idle(500);
		CCPullToRefresh coupons = (CCPullToRefresh) order.findViewById(R.id.cpr_wodeyouhuiquan);
		Screens.await(() -> coupons.getData().size() > 0);
		YouhuiquanItem coupon = (YouhuiquanItem) coupons.getData().get(0);
		// The first loaded coupon is tapped through its shown "<money>元" text and must then appear
		// as the order's discount.
		tap(order, coupon.getMoney() + "元");
		assertEquals("" + coupon.getMoney(), text(order, R.id.tv_dingdan_detail_youhui));
		PayActivity pay = submit(order);
		try {
			// The course costs 2000, so a coupon of 300 leaves "¥1700.00"; the coupon must then be
			// missing from the user's queried coupons.
			assertEquals("¥" + (2000 - coupon.getMoney().intValue()) + ".00", text(pay, R.id.tv_paycard_jine));
			DaoTest.Answer<PageData> left = new DaoTest.Answer<PageData>();
			YouhuiquanDao.getMyYouhuiquan("1", "0", "10", left);
			for (Object c : left.await().ok.getData().getList()) {
				assertNotEquals(coupon.getId(), ((YouhuiquanItem) c).getId());
			}
		} finally {
			// cancelling gives the coupon back, for other tests
			DaoTest.Answer<String> cancel = new DaoTest.Answer<String>();
			// The order is found by the number on the pay screen and cancelled even when an
			// assertion above failed.
			OrderDao.cancelOrder(myOrder(text(pay, R.id.tv_paycard_danhao)).getId(), cancel);
			cancel.await();
		}
	}

	@Test
	public void payingACourseOrderComesBackUnpaid() throws Exception {
		Screens.login();
		PayActivity pay = submit(orderScreen("安驾基础课程", "实车训练"));
		// Drains the started-screen queues mid-test, so the next activity started for a result is
		// the charge.
		drainStartedScreens();
		ShadowActivity shadow = Shadows.shadowOf(pay);
		pay.findViewById(R.id.tv_paycard_zhifubao).performClick();
		// Pressing tv_paycard_zhifubao starts a screen for a result; the test waits until one is
		// queued.
		Screens.await(() -> shadow.peekNextStartedActivityForResult() != null);
		Intent charge = shadow.getNextStartedActivityForResult().intent;
		assertEquals("com.cc.lcfxy.app.wxapi.WXPayEntryActivity", charge.getComponent().getClassName());
		// The payment screen is run on the charge intent and its result is fed back to the pay
		// screen, which must answer with the failure toast; the order's status is then 1.
		ShadowActivity answer = Shadows.shadowOf(Robolectric.buildActivity(PaymentActivity.class, charge).setup().get());
		shadow.receiveResult(charge, answer.getResultCode(), answer.getResultIntent());
		assertEquals("支付失败，请使用其他支付方式支付", ShadowToast.getTextOfLatestToast());
		assertEquals(1, myOrder(text(pay, R.id.tv_paycard_danhao)).getStatus());
	}

	@Test
	public void buyingLoggedOutAsksToLogInFirst() throws Exception {
		// As a guest, the buy button brings up a 请先登录 dialog instead of the order screen.
		LoginManager.getInstance().setUserInfo(null);
		MainTabActivity main = anjiaTab();
		tap(main, "课程练习");
		tap(main, "安驾基础课程");
		Activity detail = Screens.next(main);
		tap(detail, "立即购买");
		assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先登录"));
		// Five seconds of idle let the dialog run before the next started screen, the login
		// screen, is checked.
		Screens.idle(5000);
		assertTrue(Screens.next(detail).getClass().getName().endsWith("LoginActivity"));
	}

	/** The main screen on the 安驾素成 tab, its lessons loaded. */
	private static MainTabActivity anjiaTab() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		tap(main, "安驾素成");
		// The tab counts as ready once the 安全起步 lesson is shown.
		Screens.await(() -> Screens.texts(main).contains("安全起步"));
		return main;
	}

	/** From the tab's practice page through the course's detail (showing one of its parts) to its order screen. */
	private static Activity orderScreen(String course, String part) throws Exception {
		MainTabActivity main = anjiaTab();
		tap(main, "课程练习");
		tap(main, course);
		Activity detail = Screens.next(main);
		// The course detail loads its parts after it opens; the idle comes before checking that
		// one of them is shown.
		Screens.idle(500);
		assertTrue(Screens.texts(detail).contains(part));
		tap(detail, "立即购买");
		Activity order = Screens.next(detail);
		assertEquals(DingdanDetailActivity.class, order.getClass());
		// Gives the DingdanDetailActivity content half a second to load.
		Screens.idle(500);
		return order;
	}

	private static PayActivity submit(Activity order) throws Exception {
		// Pops any screen the order screen has already queued, so the peek and next() below see
		// only the one that tv_anjiaxuexidetail_tijiao starts.
		Shadows.shadowOf(order).getNextStartedActivity();
		order.findViewById(R.id.tv_anjiaxuexidetail_tijiao).performClick();
		// The pay screen may start only after the click returns, hence the wait before taking it.
		Screens.await(() -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
		return Screens.next(order);
	}

	/** User 1's order of this number, as my orders loads it. */
	private static OrderEntity myOrder(String no) throws Exception {
		// First page of 50 orders of user 1; returns null when the number is not among them.
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", "1");
		map.put("pageNo", "1");
		map.put("pageSize", "50");
		DaoTest.Answer<PageData> answer = new DaoTest.Answer<PageData>();
		OrderDao.allOrderList(map, answer);
		for (Object o : answer.await().ok.getData().getList()) {
			// Matches on the order number, not the id; cancelOrder takes the entity's id.
			if (no.equals(((OrderEntity) o).getOrderNo())) {
				return (OrderEntity) o;
			}
		}
		return null;
	}


	/** The shown view showing exactly this text, or null. */
	private static View find(View v, String text) {
		// Hidden views and everything under them are skipped; the first exact match in depth-first
		// order, each view before its children, is returned.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/** Taps the shown text as a user would: its list row, or the nearest clickable view. */
	private static void tap(Activity act, String text) throws Exception {
		// Waits for the text to appear; if it never shows, find() gives null below, nothing is
		// clicked and only the idle runs.
		Screens.await(() -> find(act.getWindow().getDecorView(), text) != null);
		// Walks from the text's view up through its parents. The first view that sits directly in
		// a ListView is clicked as a list item at its position; otherwise the first view with a
		// click listener is clicked, whichever comes first going up.
		for (View p = find(act.getWindow().getDecorView(), text); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
			// The row check comes before the listener check, so a row that has its own click
			// listener is still clicked as a list item.
			if (p.getParent() instanceof ListView) {
				ListView l = (ListView) p.getParent();
				l.performItemClick(p, l.getPositionForView(p), 0);
				break;
			}
			if (p.hasOnClickListeners()) {
				p.performClick();
				break;
			}
		}
		Screens.idle(500);
	}
}
