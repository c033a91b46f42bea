/*
 * Robolectric tests that drive the booking tab and the user centre against BackendServer, each
 * test starting with a user logged in. The helpers chain steps the way a user would: tab() opens
 * the tab, click and pick press views and turn popup wheels, choose and row find list rows, and
 * book and submit carry a booking through to the user centre. hours() reads a card's remaining
 * hours through the DAO, so a test can compare them before and after. row() leaves the list and
 * position it matched in static fields, which click(View, 0) then uses, so a row must be looked up
 * just before it is tapped.
 */
package com.cc.lcfxy.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cc.lcfxy.app.act.cc.HuiyuankaJihuoActivity;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.act.cc.YuYueShiCheActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.AppointDao;
import com.cc.lcfxy.app.dao.HuiyuankaDao;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.entity.MemberAppoint;
import com.cc.lcfxy.app.entity.cc.MemberCard;
import com.cc.lcfxy.app.view.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The 预约练车 tab: member cards, bookings, my appointments and my courses (cards CC1001, CC2001, CC2002). */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	/**
	 * Every test starts with the backend running and a user logged in; a test that needs a guest
	 * clears the user itself.
	 */
	@Before
	public void setUp() throws Exception {
		Screens.deviceFolders();
		BackendServer.start();
		Screens.login();
	}

	/**
	 * setup() runs the full create-to-resume cycle, so each call gives a new activity with no
	 * state left from earlier calls.
	 */
	private static MainTabActivity main() {
		return Robolectric.buildActivity(MainTabActivity.class).setup().get();
	}

	/** The main screen on the 预约练车 tab. */
	private static MainTabActivity tab() {
		MainTabActivity main = main();
		((ViewGroup) main.findViewById(R.id.ft_bottom)).getChildAt(2).performClick();
		// Idling lets the tab switch, and whatever it loads, run before the screen is used.
		Screens.idle(500);
		return main;
	}

	/**
	 * Clicks a view of the screen by id, then gives queued work half a second before the caller
	 * looks at the screen.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		Screens.idle(500);
	}

	/** Turns the wheels of the picker that is showing (wv_time, then wv_date if given) and confirms. */
	private static void pick(int item, int... date) {
		// The picker is the application's most recent popup window. setCurrentItem ignores an
		// index that is out of range or equal to the current one, so picking the item already
		// shown fires no change listener.
		View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) pop.findViewById(R.id.wv_time)).setCurrentItem(item);
		if (date.length > 0) {
			((WheelView) pop.findViewById(R.id.wv_date)).setCurrentItem(date[0]);
		}
		// The commit is pressed only after both wheels are set, so it sees their final positions.
		pop.findViewById(R.id.tv_commit).performClick();
	}

	/** In the list screen that `from` started for a result, taps the row showing `text` and hands the result back. */
	private static void choose(Activity from, String text) throws Exception {
		// The list screen is the next activity that from started.
		Activity picker = Screens.next(from);
		// row() runs first, as click's argument, so click(…, 0) taps the row whose list and
		// position it has just stored.
		click(row(picker, text), 0);
		Screens.idle(500);
		// The picker's result code and result intent are fed into from as the answer to the intent
		// that started the picker.
		Shadows.shadowOf(from).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(),
				Shadows.shadowOf(picker).getResultIntent());
		// Then waits until no dialog is showing, or none has been shown at all.
		Screens.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	/** The list and position of the row that row() found last. */
	private static ListView list;
	private static int position;

	/** Taps a list row (id 0) or a view in it. */
	private static void click(View row, int id) {
		// Id 0 stands for the row itself: it is clicked through its ListView at the position row()
		// found, which is how item click listeners are reached.
		if (id == 0) {
			list.performItemClick(row, position, 0);
		} else {
			row.findViewById(id).performClick();
		}
		Screens.idle(500);
	}

	/** The first row, in any list of the screen, showing all the texts; waits for lists to load. */
	private static View row(Activity a, final String... text) throws Exception {
		// A one-element array lets the lambda keep the row it found; each poll searches the whole
		// window again.
		final View[] found = new View[1];
		final View root = a.getWindow().getDecorView();
		Screens.await(() -> (found[0] = row(root, text)) != null);
		// If the wait ends without a match, the failure message names the texts that were looked
		// for.
		assertNotNull(Arrays.toString(text), found[0]);
		return found[0];
	}

	private static View row(View v, String... text) {
		// A ListView is searched row by row whatever its own visibility. Each row is built fresh
		// through the adapter with no convertView, so rows scrolled off screen are found too, and
		// the returned view is not one of the list's children.
		if (v instanceof ListView) {
			ListView lv = (ListView) v;
			for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
				View r = lv.getAdapter().getView(i, null, lv);
				// A row matches when its visible texts include every wanted text, in any order;
				// extra texts don't matter, and an empty text list matches the first row.
				if (r != null && texts(r).containsAll(Arrays.asList(text))) {
					// Stored for click(View, 0); every successful search overwrites these static
					// fields.
					list = lv;
					position = i;
					return r;
				}
			}
		} else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
			// Other containers are searched only when they are visible, children in order, so the
			// first match in depth-first order wins.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View r = row(((ViewGroup) v).getChildAt(i), text);
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}

	/**
	 * Collects the texts of visible TextViews depth-first, each view before its children; a hidden
	 * view hides its whole subtree. Example: a row with visible TextViews A and B and a hidden C
	 * gives [A, B].
	 */
	private static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v.getVisibility() == View.VISIBLE) {
			if (v instanceof TextView) {
				out.add(((TextView) v).getText().toString());
			}
			for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	/** Waits for the message dialog (BaseActivity.showToast with a listener) and lets it close. */
	private static void message(String text) throws Exception {
		// Matches any visible text in the latest dialog's window, not only its message line.
		Screens.await(() -> ShadowDialog.getLatestDialog() != null
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
		Screens.idle(2000);
	}

	/** Hours left on CC1001's simulator (0) or real-car (1) course, read as the booking tab reads them. */
	private static int hours(int real) throws Exception {
		// Reads the card detail through the same DAO call and takes the first entry of the chosen
		// list; for example, hours(1) is getRealCarList().get(0).getHours().
		DaoTest.Answer<MemberCard> a = new DaoTest.Answer<MemberCard>();
		HuiyuankaDao.getHuiyuankaDetail("CC1001", a);
		MemberCard c = a.await().ok.getData();
		return (real == 0 ? c.getMoniCarList() : c.getRealCarList()).get(0).getHours();
	}

	/** "yyyy-MM-dd HH:00:00" of the day `days` from today at `hour`, as the list shows a booking. */
	private static String when(int days, int hour) {
		// Uses the device's current date, so the expected text moves with the day the test runs.
		// The hour is padded to two digits: hour 9 gives "… 09:00:00" and hour 14 gives "…
		// 14:00:00".
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd ").format(c.getTime()) + (hour < 10 ? "0" : "") + hour + ":00:00";
	}

	/** Opens an entry (我的预约, 我的课程) of the user centre, from the main screen's user button. */
	private static Activity userCentre(int entry) throws Exception {
		// A new main screen on every call: iv_user opens the user centre, and the entry id is
		// clicked inside it.
		MainTabActivity main = main();
		click(main, R.id.iv_user);
		Activity uc = Screens.next(main);
		click(uc, entry);
		return uc;
	}

	/** Tab → card, type, course and garage chosen; the booking screen for the type is open. */
	private static Activity book(int type, String course) throws Exception {
		// Follows the screen's order: the card, then the training type on the tv_xunlianneirong
		// wheel (type is its item index), then item 0 of the tv_kecheng wheel, then the practice
		// ground. The main screen must show all three choices before bt_nextstep opens the booking
		// screen.
		MainTabActivity main = tab();
		click(main, R.id.tv_huiyuanka);
		choose(main, "账户：CC1001");
		click(main, R.id.tv_xunlianneirong);
		pick(type);
		click(main, R.id.tv_kecheng);
		pick(0);
		click(main, R.id.tv_lianchefang);
		choose(main, "朝阳练车房");
		assertTrue(Screens.texts(main).containsAll(Arrays.asList("CC1001", course, "朝阳练车房")));
		click(main, R.id.bt_nextstep);
		return Screens.next(main);
	}

	/** Time and duration chosen, order screen checked and sent; ends on the user centre. */
	private static Activity submit(Activity booking, int days, int hour, String... shown) throws Exception {
		// Wheel indexes are one less than the wanted values: hour 10 is time item 9 and days 1 is
		// date item 0, the same day and hour that when(days, hour) later expects in the list.
		click(booking, R.id.tv_lianxishijian);
		pick(hour - 1, days - 1);
		// Item 0 of the duration wheel; the callers then expect 2小时 and a drop of 2 hours.
		click(booking, R.id.tv_liancheshichang);
		pick(0);
		click(booking, R.id.bt_nextstep);
		Activity order = Screens.next(booking);
		assertTrue(Screens.texts(order).containsAll(Arrays.asList(shown)));
		// Only the YuYueShiCheActivity booking screen leads to an order showing 上车地点.
		assertEquals(booking instanceof YuYueShiCheActivity, Screens.texts(order).contains("上车地点"));
		click(order, R.id.bt_tijiaodingdan);
		message("预约成功");
		// After the success message, the user centre is the next screen the order screen started,
		// and its tv_usercenter_wodeyuyue entry is opened.
		Activity uc = Screens.next(order);
		click(uc, R.id.tv_usercenter_wodeyuyue);
		return uc;
	}

	@After
	public void settle() throws Exception {
		// Runs after every test, whether it passed or failed.
		Screens.settle();
	}

	@Test
	public void listCardsAndActivateOne() throws Exception {
		MainTabActivity main = tab();
		click(main, R.id.tv_huiyuanka);
		Activity cards = Screens.next(main);
		row(cards, "账户：CC1001");
		// tv_right on the card list opens the activation screen.
		click(cards, R.id.tv_right);
		Activity jihuo = Screens.next(cards);
		((EditText) jihuo.findViewById(R.id.et_huiyuankajihuo_kahao)).setText("CC2001");
		((EditText) jihuo.findViewById(R.id.et_huiyuankajihuo_mima)).setText("652001");
		click(jihuo, R.id.btn_huiyuankajihuo_jihuo);
		message("恭喜你卡号激活成功");
		// A successful activation finishes the activation screen.
		assertTrue(jihuo.isFinishing());
		// The card list is opened again from the main screen, so it loads afresh and must now
		// include CC2001.
		click(main, R.id.tv_huiyuanka);
		row(Screens.next(main), "账户：CC2001");
	}

	@Test
	public void activationIsRefusedWithAWrongPasswordOrEmptyFields() throws Exception {
		Activity jihuo = Robolectric.buildActivity(HuiyuankaJihuoActivity.class).setup().get();
		// With both fields empty, the refusal comes straight after the click, so no wait is
		// needed.
		click(jihuo, R.id.btn_huiyuankajihuo_jihuo);
		assertEquals("卡号或者密码不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) jihuo.findViewById(R.id.et_huiyuankajihuo_kahao)).setText("CC2002");
		((EditText) jihuo.findViewById(R.id.et_huiyuankajihuo_mima)).setText("000000");
		click(jihuo, R.id.btn_huiyuankajihuo_jihuo);
		// A wrong password is refused only once the answer comes back, hence the wait; the screen
		// stays open.
		Screens.await(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("卡号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(jihuo.isFinishing());
	}

	@Test
	public void nextStepAsksForTheFirstMissingChoice() throws Exception {
		MainTabActivity main = tab();
		// Nothing has been chosen yet: the first missing choice is the card, and the same toast
		// also stops tv_kecheng.
		click(main, R.id.bt_nextstep);
		assertEquals("请选择会员卡", ShadowToast.getTextOfLatestToast());
		click(main, R.id.tv_kecheng);
		assertEquals("请选择会员卡", ShadowToast.getTextOfLatestToast());
		// Neither click started a screen.
		assertNull(Shadows.shadowOf(main).getNextStartedActivity());
		// a guest may look at the practice grounds before choosing a card
		LoginManager.getInstance().setUserInfo(null);
		click(main, R.id.tv_lianchefang);
		row(Screens.next(main), "朝阳练车房");
	}

	@Test
	public void bookASimulatorSession() throws Exception {
		// Simulator hours before booking, so the test can check that the 2-hour booking takes
		// exactly 2 off.
		int before = hours(0);
		Activity moni = book(0, "模拟器训练");
		// Booked one day from today at hour 10; the order screen must show the type and 2小时.
		Activity uc = submit(moni, 1, 10, "模拟训练", "2小时");
		// The new booking's row offers 取消预约.
		row(uc, "模拟训练 2小时", when(1, 10), "取消预约");
		assertEquals(before - 2, hours(0));
	}

	@Test
	public void bookARealCarSessionWithACoach() throws Exception {
		int before = hours(1);
		Activity shiche = book(1, "实车训练");
		// Training type 1 leads to the YuYueShiCheActivity booking screen.
		assertEquals(YuYueShiCheActivity.class, shiche.getClass());
		click(shiche, R.id.tv_yuyuefangshi);
		// Second item of the tv_yuyuefangshi wheel; the coach is then chosen from the list that
		// layout_jiaolian opens.
		pick(1);
		click(shiche, R.id.layout_jiaolian);
		choose(shiche, "王建国");
		// The chosen name comes back onto the booking screen through the result that choose()
		// passes by hand.
		assertTrue(Screens.texts(shiche).contains("王建国"));
		((EditText) shiche.findViewById(R.id.et_shangchedidian)).setText("望京SOHO");
		// Booked two days ahead at hour 14; the pickup text typed above must reach the order
		// screen.
		Activity uc = submit(shiche, 2, 14, "实车训练", "望京SOHO");
		row(uc, "实车训练 2小时", when(2, 14), "取消预约");
		assertEquals(before - 2, hours(1));
	}

	@Test
	public void cancelAPendingBooking() throws Exception {
		int before = hours(0);
		// Books directly through OrderDao rather than the screens, with a fixed start time that
		// the list row can later be found by.
		Map<String, String> p = new HashMap<String, String>();
		p.put("userId", "1");
		p.put("cardNo", "CC1001");
		p.put("myAnjiaChildId", "10011");
		p.put("houseNo", "H001");
		p.put("startDate", "2030-03-01 08:00:00");
		p.put("hours", "2");
		p.put("hno", "2");
		DaoTest.Answer<MemberAppoint> booked = new DaoTest.Answer<MemberAppoint>();
		OrderDao.getMoNiOrder(p, booked);
		assertEquals("1", booked.await().ok.getFlag());
		// The booking already takes its 2 hours off the simulator course.
		assertEquals(before - 2, hours(0));

		Activity uc = userCentre(R.id.tv_usercenter_wodeyuyue);
		// On this row iv_pingjia is the 取消预约 button; rateAFinishedBookingOnce uses the same id on
		// a 去评价 row.
		click(row(uc, "2030-03-01 08:00:00", "取消预约"), R.id.iv_pingjia);
		// Waits until the row is gone from the reloaded list, then checks that the 2 hours are
		// back.
		Screens.await(() -> row(uc.getWindow().getDecorView(), "2030-03-01 08:00:00") == null);
		assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
		assertNull(row(uc.getWindow().getDecorView(), "2030-03-01 08:00:00"));
		assertEquals(before, hours(0));
	}

	@Test
	public void rateAFinishedBookingOnce() throws Exception {
		Activity uc = userCentre(R.id.tv_usercenter_wodeyuyue);
		// btn_yiwancheng shows the list where the 去评价 row is found.
		click(uc, R.id.btn_yiwancheng);
		click(row(uc, "模拟器训练", "去评价"), R.id.iv_pingjia);
		// The rating view opens in the same screen and shows 李红 from the booking.
		assertTrue(Screens.texts(uc).contains("李红"));
		click(uc, R.id.btn_pingjia);
		// Sending without a rating is refused with a toast.
		assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
		((RatingBar) uc.findViewById(R.id.rb_pingjia)).setRating(4);
		((EditText) uc.findViewById(R.id.et_pingjia)).setText("讲解清楚");
		click(uc, R.id.btn_pingjia);
		message("评价成功");
		// After rating, no row offers 去评价 any more.
		Screens.await(() -> row(uc.getWindow().getDecorView(), "去评价") == null);
		assertNull(row(uc.getWindow().getDecorView(), "去评价"));

		DaoTest.Answer<String> again = new DaoTest.Answer<String>();
		// A second rating sent straight through the DAO is answered on the error path with the
		// server's message.
		AppointDao.pingjia(2, 5, "再评一次", again);
		assertEquals("该预约已评价", again.await().error.getMsg());
	}

	@Test
	public void seeMyCourses() throws Exception {
		Activity uc = userCentre(R.id.tv_usercenter_wodekecheng);
		// texts() puts each row's views in depth-first order, so index 2 is the third visible
		// text: empty on the 模拟器训练 row and ending in 课时 on the 实车训练 row.
		View course = row(uc, "实车训练");
		assertTrue(Screens.texts(uc).contains("CC1001"));
		assertTrue(texts(row(uc, "模拟器训练")).get(2).isEmpty());
		assertTrue(texts(course).get(2).endsWith("课时"));
	}
}
