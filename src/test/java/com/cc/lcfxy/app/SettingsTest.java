/*
 * Exercises the side menu of SafetyActivity and the screens behind it under Robolectric against a
 * local backend: applications, reservations, card package, collections, offline videos, orders,
 * settings, security and profile. menu opens SafetyActivity from the main tabs and keeps it in
 * host, so Screens.next can follow what the menu rows start. Most rows are found by their shown
 * text with find and tapped with tap, which clicks the list row or nearest clickable parent
 * holding that text. Tests that change an account first register a fresh random phone with
 * newUser, reading its SMS code back from BackendServer. setUp resets the DownLoadManager
 * singleton, and the Config swaps in SafetyTest's tab shadows.
 */
package com.cc.lcfxy.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.lcfxy.app.act.LoginActivity;
import com.cc.lcfxy.app.act.MoneyDetailActivity;
import com.cc.lcfxy.app.act.MyReservationDetailActivity;
import com.cc.lcfxy.app.act.MySave1Activity;
import com.cc.lcfxy.app.act.RegisterActivityTwo;
import com.cc.lcfxy.app.act.SafetyActivity;
import com.cc.lcfxy.app.act.SettingActivity;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.download.DownLoadManager;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.entity.VideoEntity;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServer;
import com.cc.lcfxy.app.view.MyAppoinrView;
import com.cc.lcfxy.app.view.menu.ResideMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.cc.lcfxy.app.Screens.type;

/** The side menu of the 安驾速成 screen and the screens behind it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SafetyTest.RealTabHost.class, SafetyTest.RealTabSpec.class})
public class SettingsTest {

	@Before
	public void setUp() throws Exception {
		BackendServer.start();
		Screens.deviceFolders();
		// Every test starts as the seeded user; newUser switches to a fresh account where a test
		// needs one.
		Screens.login();
		// Registers 100000 free blocks on external storage, so video downloads find space.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		newManager();
	}

	/** Drops the download manager, so the next one reads this test's database. */
	private static void newManager() throws Exception {
		java.lang.reflect.Field f = DownLoadManager.class.getDeclaredField("mInstance");
		f.setAccessible(true);
		// Clears the static singleton by reflection, so that the next DownLoadManager.getInstance
		// call builds a new manager.
		f.set(null, null);
	}

	/** The screen hosting the menu. */
	private static Activity host;

	/** The side menu of the 安驾速成 screen, opened from the main tabs. */
	private static ResideMenu menu() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// The switch button on the main tabs starts SafetyActivity, and its left title button
		// opens the reside menu.
		main.findViewById(R.id.iv_switch).performClick();
		SafetyActivity s = Screens.next(main);
		s.findViewById(R.id.title_bar_left_menu).performClick();
		// Overwritten on every call, so host always refers to the SafetyActivity from the latest
		// menu or open call.
		host = s;
		return s.getResideMenu();
	}

	/** Taps a menu row and follows the screen it opens. */
	private static Activity open(int row) throws Exception {
		// Each call builds a new main screen and SafetyActivity, so menu rows never share a host
		// between opens.
		menu().findViewById(row).performClick();
		return Screens.next(host);
	}

	private static View find(View v, String text) {
		// Matches the text by prefix, so a label such as 离线 交通标志识别 is found even when more text
		// follows it; the search is depth-first and returns the first match.
		if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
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

	/** Waits for the text, then taps the list row holding it or the view itself. */
	private static void tap(final Activity a, final String text) throws Exception {
		// Waits up to about 10 s for the text; if it never appears, find returns null and the next
		// lines fail.
		Screens.await(() -> find(a.getWindow().getDecorView(), text) != null);
		View v = find(a.getWindow().getDecorView(), text);
		// Only when the text view has no click listener of its own: a view inside a ListView row
		// is handled as an item click on that row, at the row's position.
		for (View p = v; !v.hasOnClickListeners() && p.getParent() instanceof View; p = (View) p.getParent()) {
			if (p.getParent() instanceof ListView) {
				ListView l = (ListView) p.getParent();
				int pos = l.getPositionForView(p);
				l.performItemClick(p, pos, l.getItemIdAtPosition(pos));
				return;
			}
		}
		// Otherwise, climbs to the nearest ancestor with a click listener, or stops at the top
		// view.
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	private static boolean shows(Activity a, String text) {
		return find(a.getWindow().getDecorView(), text) != null;
	}

	/** Waits for the message dialog with the text, then lets it go by itself. */
	private static void toast(final String text) throws Exception {
		// The app shows these messages as dialogs, so the wait ends once the latest dialog is
		// showing and contains the text.
		Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Three seconds of looper time let the dialog close by itself before the next step.
		Screens.idle(3000);
	}


	/** An SMS code for the phone, as the phone receives it. */
	private static String sms(String phone, String type) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phone);
		map.put("type", type);
		DaoTest.Answer<String> a = new DaoTest.Answer<String>();
		UserDao.sendSms(map, a);
		a.await();
		// The code is read from what the backend recorded for this phone and type, which is what
		// the phone would receive.
		return BackendServer.sentCode(phone, type);
	}

	/** Registers a new user and logs them in, for jobs that change the account. */
	private static String newUser() throws Exception {
		// 10000000 plus a random value below 89999999 always gives eight digits, so the number
		// always has eleven digits in all.
		String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phone);
		map.put("randomCode", sms(phone, "1"));
		map.put("pwd", "123456");
		map.put("type", "1");
		DaoTest.Answer<UserInfo> a = new DaoTest.Answer<UserInfo>();
		UserDao.Register(map, a);
		a.await();
		// Logs in after registering, so LoginManager holds the new user for the screens and
		// buyCourse.
		login(phone, "123456");
		return phone;
	}

	private static DaoTest.Answer<UserInfo> login(String phone, String pwd) throws Exception {
		DaoTest.Answer<UserInfo> a = new DaoTest.Answer<UserInfo>();
		LoginManager.getInstance().Login(phone, pwd, a);
		return a.await();
	}

	/** Signs the user up for an 安驾 course, which makes an unpaid order. */
	private static void buyCourse(String id) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// The order belongs to whoever LoginManager holds, which is normally the user newUser just
		// made.
		map.put("userId", LoginManager.getInstance().getUserInfo().getId());
		map.put("anjiaServerId", id);
		DaoTest.Answer<com.cc.lcfxy.app.entity.cc.Order> a = new DaoTest.Answer<com.cc.lcfxy.app.entity.cc.Order>();
		OrderDao.buyService(map, a);
		assertTrue(a.await().ok != null);
	}

	@After
	public void settle() throws Exception {
		Screens.settle();
	}

	@Test
	public void myApplicationsShowACourseAndItsDetail() throws Exception {
		newUser();
		buyCourse("2");
		Activity list = open(R.id.rl_my_apply);
		// A row is built by itself to check the date format.
		MyAppoinrView row = new MyAppoinrView(list);
		MemberAnjiaServer course = new MemberAnjiaServer();
		// GregorianCalendar counts months from 0, so month 11 prints as 12, and the row shows a
		// two-digit year.
		course.setUpdateDate(new java.util.GregorianCalendar(2026, 11, 12, 15, 4, 5).getTimeInMillis());
		row.setData(course);
		assertEquals("26-12-12 15:04:05", ((TextView) row.findViewById(R.id.tv_appoinr_date)).getText().toString());
		tap(list, "安驾进阶课程");
		Activity detail = Screens.next(list);
		Screens.await(() -> shows(detail, "16小时"));
		// The course detail loads over HTTP; 16小时 appearing marks that the load is done.
		assertTrue(Screens.texts(detail).containsAll(java.util.Arrays.asList("安驾进阶课程", "待练习", "课程详情")));
	}

	@Test
	public void myReservationsListAndDetail() throws Exception {
		Activity list = open(R.id.rl_my_appoinr);
		Screens.await(() -> shows(list, "取消预约"));
		// Four parents up from the cancel button's text is the reservations ListView; position 1
		// is its first row.
		ListView l = (ListView) find(list.getWindow().getDecorView(), "取消预约").getParent().getParent().getParent().getParent();
		l.performItemClick(l.getChildAt(1), 1, 0);
		Activity detail = Screens.next(list);
		assertEquals(MyReservationDetailActivity.class, detail.getClass());
		assertTrue(shows(detail, "预约详情"));
	}

	@Test
	public void cardPackageShowsCoinsTopUpAndCards() throws Exception {
		Activity pack = open(R.id.rl_my_card_bag);
		// The card package loads the coin balance over HTTP before its rows are tapped.
		Screens.await(() -> shows(pack, "100CC币"));
		tap(pack, "充值");
		assertTrue(Screens.texts(Screens.next(pack)).contains("支付宝"));
		tap(pack, "练车卡");
		Activity cards = Screens.next(pack);
		Screens.await(() -> shows(cards, "正在使用"));
		// A menu open builds a new host, so the payment row is checked separately from the card
		// package screens.
		assertEquals(MoneyDetailActivity.class, open(R.id.rl_my_payment).getClass());
	}

	@Test
	public void collectionsOpenChapterFavourites() throws Exception {
		Activity c = open(R.id.rl_my_collect);
		tap(c, "章节练习");
		assertEquals(MySave1Activity.class, Screens.next(c).getClass());
	}

	@Test
	public void offlineVideoDownloadsPausesAndIsDeleted() throws Exception {
		Activity types = open(R.id.rl_my_offline);
		tap(types, "科目一");
		Activity list = Screens.next(types);
		// Each tap on the row toggles the download: the first starts it (下载中), the second pauses
		// it (已暂停), and the third resumes it until it reaches 已下载.
		tap(list, "离线 交通标志识别");
		assertTrue(shows(list, "下载中"));
		tap(list, "离线 交通标志识别");
		Screens.idle(100);
		assertTrue(shows(list, "已暂停"));
		tap(list, "离线 交通标志识别");
		Screens.await(() -> shows(list, "已下载"));
		File file = new File(Environment.getExternalStorageDirectory(), "cc/video/XMTAwMDAwMDA1.mp4");
		// The finished file holds 32 × 1024 = 32768 bytes.
		assertEquals(32 * 1024, file.length());

		// the state is kept in the database: a new manager reads it back
		newManager();
		VideoEntity v = new VideoEntity();
		v.setVideoUrl("XMTAwMDAwMDA1");
		assertEquals(DownLoadManager.TYPE_DOWNLOAD_FINISHED, DownLoadManager.getInstance().getState(v));

		tap(types, "科目一");
		Activity again = Screens.next(types);
		((View) find(again.getWindow().getDecorView(), "离线 交通标志识别").getParent().getParent()).performLongClick();
		tap(again, "离线 交通标志识别");
		tap(again, "删除");
		assertFalse(file.exists());
		assertTrue(shows(again, "未下载"));
	}

	@Test
	public void failedDownloadWaitsToBeContinued() throws Exception {
		final VideoEntity v = new VideoEntity();
		v.setVideoUrl("XMissing");
		// Points at a file the server does not have, so the download fails.
		v.setVideodownurl("http://www.school.example/upload/missing.mp4");
		DownLoadManager.getInstance().downLoad(v);
		// Waits until the state leaves downloading; a failed download is expected to fall back to
		// waiting rather than finished.
		Screens.await(() -> DownLoadManager.getInstance().getState(v) != DownLoadManager.TYPE_DOWNLOADING);
		assertEquals(DownLoadManager.TYPE_WAIT_DOWNLOAD, DownLoadManager.getInstance().getState(v));
	}

	@Test
	public void allOrdersCancelOne() throws Exception {
		newUser();
		// Buys course 3 for the new user, so the list starts with exactly this unpaid order.
		buyCourse("3");
		final Activity orders = open(R.id.rl_my_order);
		Screens.await(() -> shows(orders, "待支付"));
		assertTrue(shows(orders, "倒车入库专项"));
		tap(orders, "取消订单");
		// Cancelling shows the 删除成功 message; then the row changes to 已取消 after the list refreshes.
		toast("删除成功");
		Screens.await(() -> shows(orders, "已取消"));
		assertTrue(shows(orders, "已取消"));
	}

	@Test
	public void settingsAboutPrivacyAndFeedback() throws Exception {
		Activity set = open(R.id.rl_my_setting);
		tap(set, "关于我们");
		assertTrue(shows(Screens.next(set), "版本"));
		tap(set, "隐私协议");
		assertTrue(shows(Screens.next(set), "我们只收集"));
		tap(set, "意见反馈");
		Activity fb = Screens.next(set);
		// Submitting empty feedback keeps the screen open.
		tap(fb, "提交");
		assertFalse(fb.isFinishing());
		type(fb, R.id.et_content, "预约时间再多一些");
		// Logged out, a submit opens the login screen about 3 s later; after logging in again, the
		// same text is sent and the screen closes.
		LoginManager.getInstance().setUserInfo(null);
		tap(fb, "提交");
		Screens.idle(3000);
		assertEquals(LoginActivity.class, Screens.next(fb).getClass());
		Screens.login();
		tap(fb, "提交");
		toast("提交成功");
		assertTrue(fb.isFinishing());
	}

	@Test
	public void resetLoginPasswordBySms() throws Exception {
		String phone = newUser();
		Activity set = open(R.id.rl_my_setting);
		tap(set, "账户安全");
		Activity sec = Screens.next(set);
		tap(sec, "重置登录密码");
		Activity code = Screens.next(sec);
		toast("验证码已发送");
		// The phone number is shown masked after its first two digits.
		assertTrue(shows(code, "效验码已发送至13********"));
		// Type 3 is the code type this flow checks; registration uses type 1.
		type(code, R.id.et_yzm, sms(phone, "3"));
		tap(code, "下一步");
		Activity pwd = Screens.next(code);
		type(pwd, R.id.et_password, "654321");
		tap(pwd, "提交");
		toast("修改成功");
		// Success closes the password and code screens but leaves the security screen open.
		assertTrue(pwd.isFinishing() && code.isFinishing() && !sec.isFinishing());
		// The new password works on the server: a fresh login with it succeeds.
		assertTrue(login(phone, "654321").ok != null);
	}

	@Test
	public void myInfoChangeNameAndLogOut() throws Exception {
		String phone = newUser();
		menu().findViewById(R.id.layout_info).performClick();
		Activity info = Screens.next(host);
		Screens.idle(1000);
		assertTrue(shows(info, phone));
		tap(info, "用户名");
		Screens.idle(100);
		type(info, R.id.et_edit, "新名字");
		tap(info, "保存");
		toast("保存成功");
		assertTrue(shows(info, "新名字"));
		// A new login returns the saved name, so the change reached the server and not only the
		// screen.
		assertEquals("新名字", login(phone, "123456").ok.getData().getUserName());
		tap(info, "退出登录");
		assertFalse(LoginManager.getInstance().isLogin());
	}

	@Test
	public void completeProfileAfterRegistering() throws Exception {
		// Same eleven-digit scheme as newUser, with a different prefix.
		String phone = "137" + (10000000 + (int) (Math.random() * 89999999));
		Intent in = new Intent();
		in.putExtra("code", sms(phone, "1"));
		in.putExtra("phone", phone);
		Activity reg = Robolectric.buildActivity(RegisterActivityTwo.class, in).setup().get();
		type(reg, R.id.et_pwd, "123456");
		((android.widget.CheckBox) reg.findViewById(R.id.cb_tongyi)).setChecked(true);
		reg.findViewById(R.id.bt_next).performClick();
		toast("注册成功");
		Activity info = Screens.next(reg);
		File photo = new File(Environment.getExternalStorageDirectory(), "me.jpg");
		// A small real file, so the picker result points at an existing image file.
		java.nio.file.Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		for (String row : new String[] { "上传照片", "上传驾照" }) {
			tap(info, row);
			Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.btn_pick_photo).performClick();
			Intent pick = Shadows.shadowOf(info).getNextStartedActivity();
			// Answers the picker with the file's URI; the dialog shown during the upload must
			// close before the next row is tapped.
			Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
			Screens.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		}
		type(info, R.id.et_name, "小李");
		type(info, R.id.et_user_name, "李四");
		type(info, R.id.et_id, "110101199001011234");
		tap(info, "提交");
		toast("修改成功");
		// A fresh login returns all three profile fields as submitted.
		UserInfo u = login(phone, "123456").ok.getData();
		assertEquals("小李", u.getUserName());
		assertEquals("李四", u.getName());
		assertEquals("110101199001011234", u.getCard());
	}

	@Test
	public void rowsAskForLoginWhenLoggedOut() throws Exception {
		ResideMenu m = menu();
		LoginManager.getInstance().loginOut();
		for (int row : new int[] { R.id.rl_my_order, R.id.rl_my_offline }) {
			// Logged out, these rows start nothing at once and open the login screen after about 3
			// s.
			m.findViewById(row).performClick();
			assertEquals(null, Shadows.shadowOf(host).getNextStartedActivity());
			Screens.idle(3000);
			assertEquals(LoginActivity.class, Screens.next(host).getClass());
		}
		m.findViewById(R.id.rl_my_setting).performClick();
		// The settings row needs no login and opens SettingActivity straight away.
		assertEquals(SettingActivity.class, Screens.next(host).getClass());
	}
}
