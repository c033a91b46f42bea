/*
 * Opens SafetyActivity the way the main tab screen starts it, switches between its tabs, and works
 * the lists, wheel pickers, booking forms and purchase screens behind them with Robolectric. Most
 * helpers find views by their shown text rather than by id: find walks the visible view tree depth
 * first, and row and tappable climb from the matching text to its list row or to its clickable
 * ancestor. setUp logs a user in and clears the static area field of both fragments, so that an
 * area picked in one test does not carry into the next. Payments go through PaymentActivity built
 * from the charge intent. Its result is handed back to the paying screen, and the resulting order
 * is then looked up through OrderDao.
 */
package com.cc.lcfxy.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cc.lcfxy.app.act.AddSendAddressActivity;
import com.cc.lcfxy.app.act.BuyCardActivity;
import com.cc.lcfxy.app.act.CardActivationSuccessActivity;
import com.cc.lcfxy.app.act.CarHomeDetailActivity;
import com.cc.lcfxy.app.act.SafeCoachDetailActivity;
import com.cc.lcfxy.app.act.SafetyActivity;
import com.cc.lcfxy.app.act.WebVideoActivity;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.cc.lcfxy.app.fragment.AppointmentFragment;
import com.cc.lcfxy.app.fragment.TrainGarageFragment;
import com.cc.lcfxy.app.view.wheel.WheelView;
import com.pingplusplus.android.PaymentActivity;
import com.rennevan.applib.entity.PageData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.cc.lcfxy.app.Screens.type;

/** 安驾速成 (SafetyActivity): its 陪练, 练车房 and 预约 tabs and the screens behind them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SafetyTest.RealTabHost.class, SafetyTest.RealTabSpec.class})
public class SafetyTest {

	/** Robolectric's own TabHost shadow keeps tabs out of the TabWidget; these let the real TabHost run. */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	// Being empty, this shadow replaces no TabSpec method, so the real code runs.
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// Set by openSafety and used by backToSafety to pause and resume the same screen.
	private ActivityController<SafetyActivity> safetyScreen;

	@Before
	public void setUp() throws Exception {
		Screens.deviceFolders();
		BackendServer.start();
		Screens.login();
		// The area is static on both fragments, so it is cleared here to stop it leaking between
		// tests.
		TrainGarageFragment.area = null;
		AppointmentFragment.area = null;
	}

	/** The main tab screen's title switch opens 安驾速成; then the given tab. */
	private SafetyActivity openSafety(int tab) throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		main.findViewById(R.id.iv_switch).performClick();
		// Robolectric records the started intent rather than launching it, so the screen is built
		// here from that same intent after its target class is checked.
		Intent in = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(SafetyActivity.class.getName(), in.getComponent().getClassName());
		safetyScreen = Robolectric.buildActivity(SafetyActivity.class, in).setup();
		SafetyActivity safety = safetyScreen.get();
		((ViewGroup) safety.findViewById(android.R.id.tabs)).getChildAt(tab).performClick();
		// Gives the chosen tab time to load its content before the test reads it.
		Screens.idle(100);
		return safety;
	}

	/** Back on the 安驾速成 screen after another screen closed. */
	private void backToSafety() {
		// Resuming makes the screen read again what the closed screen changed, such as the chosen
		// area.
		safetyScreen.pause().resume();
	}

	/** The shown TextView with the text (any non-empty text if null). */
	private static TextView find(View v, String text) {
		// A view that is not VISIBLE hides its whole subtree, so hidden tabs and rows are never
		// matched.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && (text == null ? ((TextView) v).length() > 0 : text.equals(((TextView) v).getText().toString()))) {
			return (TextView) v;
		}
		// Searches children in order, so the first match depth first wins.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView t = find(((ViewGroup) v).getChildAt(i), text);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** Waits until the screen shows the text, and returns the view showing it. */
	private static TextView await(final Activity act, final String text) throws Exception {
		Screens.await(() -> find(act.getWindow().getDecorView(), text) != null);
		TextView t = find(act.getWindow().getDecorView(), text);
		// The message lists the screen's texts, so a failure shows what was on screen.
		assertTrue(text + " not in " + Screens.texts(act), t != null);
		return t;
	}

	/** The list row (a ListView's child) that shows the text. */
	private static View row(Activity act, String text) throws Exception {
		View v = await(act, text);
		// The text must sit inside a ListView row. The climb stops at the view whose direct parent
		// is the list.
		while (!(v.getParent() instanceof ListView)) {
			v = (View) v.getParent();
		}
		return v;
	}

	/** The view that takes a tap on the text: the text's nearest ancestor with a click listener. */
	private static View tappable(Activity act, String text) throws Exception {
		View v = await(act, text);
		// Climbs until it reaches a view with a click listener, so the text view itself is
		// returned if it has one.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		return v;
	}

	private static void tapRow(Activity act, String text) throws Exception {
		View row = row(act, text);
		ListView list = (ListView) row.getParent();
		// The position is looked up from the row view, and the item id passed is 0.
		list.performItemClick(row, list.getPositionForView(row), 0);
	}

	private static void click(Activity act, int id) {
		act.findViewById(id).performClick();
	}


	/** Opens a wheel picker by its row, turns the given wheel (if any) to the given item and confirms. */
	private static void pick(View screen, int rowId, int... wheelAndItem) {
		screen.findViewById(rowId).performClick();
		View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The arguments are read as a pair of wheel id and item index, and any further values are
		// ignored. For example, R.id.wv_time with 18 turns that wheel to item 18. With no pair,
		// the wheel's default item is confirmed.
		if (wheelAndItem.length > 0) {
			((WheelView) popup.findViewById(wheelAndItem[0])).setCurrentItem(wheelAndItem[1]);
		}
		popup.findViewById(R.id.tv_commit).performClick();
	}

	/** The message dialog of showToast(msg, listener), once it shows the expected text; else the latest toast. */
	private static String dialogText(final String expected) throws Exception {
		// Waits until the expected text appears anywhere in the latest dialog. It then returns the
		// first non-empty text in that dialog, which may come before the expected text, and falls
		// back to the latest toast, marked with a prefix, when the dialog has no text.
		Screens.await(() -> ShadowDialog.getLatestDialog() != null
				&& find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), expected) != null);
		TextView t = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null);
		return t == null ? "toast: " + ShadowToast.getTextOfLatestToast() : t.getText().toString();
	}

	/** The last screen the app started for a result, of the given class (Robolectric keeps one app-wide queue). */
	private static Intent startedForResult(Activity from, final String className) throws Exception {
		final ShadowActivity shadow = Shadows.shadowOf(from);
		Screens.await(() -> {
			// Discards earlier results of other classes from the front of the queue. With [A, B,
			// target] queued, A and B are dropped and the target intent is returned.
			while (shadow.peekNextStartedActivityForResult() != null
					&& !className.equals(shadow.peekNextStartedActivityForResult().intent.getComponent().getClassName())) {
				shadow.getNextStartedActivityForResult();
			}
			return shadow.peekNextStartedActivityForResult() != null;
		});
		return shadow.getNextStartedActivityForResult().intent;
	}

	/** Follows a pay screen to the Ping++ stand-in and back; returns the charge's order number. */
	private static String payThroughStandIn(Activity pay) throws Exception {
		// The pay screen must first start WXPayEntryActivity for a result. PaymentActivity then
		// runs on that intent, and its result code and intent are passed back to the pay screen as
		// that request's answer.
		Intent charge = startedForResult(pay, "com.cc.lcfxy.app.wxapi.WXPayEntryActivity");
		ShadowActivity answer = Shadows.shadowOf(Robolectric.buildActivity(PaymentActivity.class, charge).setup().get());
		Shadows.shadowOf(pay).receiveResult(charge, answer.getResultCode(), answer.getResultIntent());
		// The order number is read from the charge JSON carried in the intent.
		return JSON.parseObject(charge.getStringExtra(PaymentActivity.EXTRA_CHARGE)).getString("order_no");
	}

	private static OrderEntity order(String orderNo) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// Reads only the first 100 orders of the logged-in user, so the order must be among them.
		// A missing order fails with its number.
		map.put("userId", LoginManager.getInstance().getUserInfo().getId());
		map.put("pageNo", "1");
		map.put("pageSize", "100");
		DaoTest.Answer<PageData> list = new DaoTest.Answer<PageData>();
		OrderDao.allOrderList(map, list);
		for (Object o : list.await().ok.getData().getList()) {
			if (orderNo.equals(((OrderEntity) o).getOrderNo())) {
				return (OrderEntity) o;
			}
		}
		throw new AssertionError("no order " + orderNo);
	}

	@After
	public void settle() throws Exception {
		Screens.settle();
	}

	@Test
	public void teachingVideoOpensInTheWebPlayer() throws Exception {
		LoginManager.getInstance().setUserInfo(null); // a guest
		SafetyActivity safety = openSafety(0);
		tappable(safety, "科目三 夜间灯光").performClick();
		WebVideoActivity web = Screens.next(safety);
		// The web player gets the video through its "url" extra, and only the ending of that URL
		// is checked.
		assertTrue(web.getIntent().getStringExtra("url").endsWith("vid=XMTAwMDAwMDAz"));
	}

	@Test
	public void aGuestSeesTheCardsPracticeGroundsAndCoaches() throws Exception {
		LoginManager.getInstance().setUserInfo(null);
		SafetyActivity safety = openSafety(0);
		await(safety, "科目三 夜间灯光");
		click(safety, R.id.rb_sparring_lianju_card);
		await(safety, "联聚模拟器卡 10课时");
		((ViewGroup) safety.findViewById(android.R.id.tabs)).getChildAt(1).performClick();
		await(safety, "朝阳练车房");
		click(safety, R.id.tv_jiaolian);
		await(safety, "王建国");
		View li = row(safety, "李红");
		// The badge views of a row show which flags the server set for that coach: here the
		// recommended badge is shown and the VIP badge is gone.
		assertEquals(View.VISIBLE, li.findViewById(R.id.img_tuijian).getVisibility());
		assertEquals(View.GONE, li.findViewById(R.id.img_vip).getVisibility());
	}

	@Test
	public void courseTopUpGoesToPayAndStaysUnpaid() throws Exception {
		SafetyActivity safety = openSafety(0);
		await(safety, "科目三 夜间灯光");
		click(safety, R.id.rb_sparring_course);
		row(safety, "安驾基础课程").findViewById(R.id.btn_appoinr_other_quote).performClick();
		Activity buy = Screens.next(safety);
		// The buy screen shows the course price before payment starts.
		assertTrue(Screens.texts(buy).contains("￥1200.0元"));
		click(buy, R.id.btn_buy);
		String orderNo = payThroughStandIn(buy);
		// After the payment result comes back, the screen shows "支付失败" and the order is left with
		// status 1.
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, order(orderNo).getStatus());
	}

	@Test
	public void practiceCardListOpensTheCardDetail() throws Exception {
		SafetyActivity safety = openSafety(0);
		await(safety, "科目三 夜间灯光");
		click(safety, R.id.rb_sparring_lianju_card);
		tapRow(safety, "联聚模拟器卡 10课时");
		Activity detail = Screens.next(safety);
		await(detail, "体验卡");
		assertTrue(Screens.texts(detail).contains("10课时"));
	}

	@Test
	public void buyingACardNeedsADeliveryAddressThenStaysUnpaid() throws Exception {
		SafetyActivity safety = openSafety(0);
		await(safety, "科目三 夜间灯光");
		click(safety, R.id.rb_sparring_lianju_card);
		row(safety, "联聚实车卡 20课时").findViewById(R.id.btn_buy).performClick();
		BuyCardActivity buy = Screens.next(safety);
		click(buy, R.id.iv_add);
		// One tap of iv_add changes the quantity. Stripping everything but digits and dots from
		// the amount leaves the plain total.
		assertEquals("3600.00", ((TextView) buy.findViewById(R.id.tv_amount)).getText().toString().replaceAll("[^0-9.]", ""));
		click(buy, R.id.btn_buy);
		// Buying with no delivery address is refused with a toast.
		assertEquals("请选择收获地址", ShadowToast.getTextOfLatestToast());

		click(buy, R.id.tv_address);
		Intent in = startedForResult(buy, AddSendAddressActivity.class.getName());
		// The address screen was started for a result, so it is built from that intent. Its result
		// is later passed back to the buy screen by hand.
		Activity address = Robolectric.buildActivity(AddSendAddressActivity.class, in).setup().get();
		type(address, R.id.et_name, "王小明");
		// A save with only the name filled in is refused at the phone field.
		click(address, R.id.btn_save);
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		type(address, R.id.et_phone_no, "13800000000");
		type(address, R.id.et_mail_no, "100000");
		type(address, R.id.et_city, "北京");
		type(address, R.id.et_street, "望京街道");
		type(address, R.id.et_address, "8号楼");
		click(address, R.id.btn_save);
		ShadowActivity a = Shadows.shadowOf(address);
		Shadows.shadowOf(buy).receiveResult(in, a.getResultCode(), a.getResultIntent());
		// The chosen address comes back as one line: the city, street and address joined, then the
		// name and phone separated by two spaces.
		assertTrue(Screens.texts(buy).contains("北京望京街道8号楼  王小明  13800000000"));

		click(buy, R.id.btn_buy);
		String orderNo = payThroughStandIn(buy);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, order(orderNo).getStatus());
	}

	@Test
	public void practiceGroundsAndCoachesFollowTheAreaPicker() throws Exception {
		SafetyActivity safety = openSafety(1);
		await(safety, "朝阳练车房");
		await(safety, "海淀练车房");
		// Before any area is picked, only grounds of the default area are listed.
		assertFalse(Screens.texts(safety).contains("浦东练车房"));

		tappable(safety, "北京").performClick();
		Activity picker = Screens.next(safety);
		tappable(picker, "海淀区").performClick();
		// Tapping an area closes the picker, and backToSafety makes the list reload for it.
		assertTrue(picker.isFinishing());
		backToSafety();
		await(safety, "海淀区");
		// Waits for the old ground to disappear, since the reload may land after the area name
		// shows.
		Screens.await(() -> !Screens.texts(safety).contains("朝阳练车房"));
		assertTrue(Screens.texts(safety).contains("海淀练车房"));
		assertFalse(Screens.texts(safety).contains("朝阳练车房"));

		click(safety, R.id.tv_jiaolian);
		await(safety, "张伟");
		// The coach tab follows the same area filter as the grounds.
		assertFalse(Screens.texts(safety).contains("王建国"));
	}

	@Test
	public void popularityFilterSortsCoachesLeastPopularFirst() throws Exception {
		SafetyActivity safety = openSafety(1);
		click(safety, R.id.tv_jiaolian);
		await(safety, "王建国");
		// After the popularity sort, one coach must come before the other and the third coach must
		// not appear before them.
		tappable(safety, "人气").performClick();
		Screens.await(() -> Screens.texts(safety).indexOf("张伟") >= 0);
		List<String> texts = Screens.texts(safety);
		assertTrue(texts.toString(), texts.indexOf("张伟") >= 0 && texts.indexOf("张伟") < texts.indexOf("李红"));
		assertFalse(texts.subList(0, texts.indexOf("李红")).contains("王建国"));
	}

	@Test
	public void coachRowOpensTheCoachDetail() throws Exception {
		SafetyActivity safety = openSafety(1);
		click(safety, R.id.tv_jiaolian);
		row(safety, "王建国").performClick();
		SafeCoachDetailActivity detail = Screens.next(safety);
		// The detail loads asynchronously, so it waits for the phone number before reading the
		// other texts.
		await(detail, "13900000101");
		assertTrue(Screens.texts(detail).contains("12年驾龄大众捷达"));
	}

	@Test
	public void practiceGroundRowOpensThePracticeGroundDetail() throws Exception {
		SafetyActivity safety = openSafety(1);
		tapRow(safety, "海淀练车房");
		Activity detail = Screens.next(safety);
		assertEquals(CarHomeDetailActivity.class, detail.getClass());
		assertTrue(Screens.texts(detail).contains("练车房详情"));
	}

	@Test
	public void coachBookingNeedsEachChoiceThenBooks() throws Exception {
		SafetyActivity safety = openSafety(1);
		click(safety, R.id.tv_jiaolian);
		row(safety, "李红").findViewById(R.id.bt_yuyue).performClick();
		Activity yuyue = Screens.next(safety);
		View form = yuyue.getWindow().getDecorView();
		assertTrue(Screens.texts(yuyue).contains("直约教练"));
		// With nothing chosen, the form asks for a time first.
		click(yuyue, R.id.btn_appoint);
		assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
		// The date picker here also sets wv_time to item 18. Date, time and type are then set, but
		// the form still asks for the course.
		pick(form, R.id.ll_date, R.id.wv_time, 18);
		pick(form, R.id.ll_time);
		pick(form, R.id.ll_type);
		click(yuyue, R.id.btn_appoint);
		assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
		pick(form, R.id.ll_kecheng);
		click(yuyue, R.id.btn_appoint);
		assertEquals("预约成功", dialogText("预约成功"));
	}

	@Test
	public void appointmentTabBooksWithTheChosenTimeAndHours() throws Exception {
		SafetyActivity safety = openSafety(2);
		View tab = safety.getWindow().getDecorView();
		click(safety, R.id.btn_appoint);
		assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
		// This form checks in a different order: date, time and course pass, and then it asks for
		// the type.
		pick(tab, R.id.ll_date);
		pick(tab, R.id.ll_time);
		pick(tab, R.id.ll_kecheng);
		click(safety, R.id.btn_appoint);
		assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
		pick(tab, R.id.ll_type);
		// The type picker's default choice shows as "2小时" on the form.
		assertTrue(Screens.texts(safety).contains("2小时"));
		click(safety, R.id.btn_appoint);
		// Success here comes as a toast rather than a dialog, so it is awaited.
		Screens.await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cardActivationRefusesAWrongPasswordThenActivates() throws Exception {
		SafetyActivity safety = openSafety(0);
		click(safety, R.id.tv_right);
		Activity act = Screens.next(safety);
		type(act, R.id.et_card_number, "CC2003");
		// With a card number but no password, the check stops at the password field.
		click(act, R.id.btn_activaton_card);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(act, R.id.et_card_pwd, "000000");
		click(act, R.id.btn_activaton_card);
		// A wrong password is refused by the server with a toast, and the screen stays open for
		// another try.
		Screens.await(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("卡号或密码错误", ShadowToast.getTextOfLatestToast());
		type(act, R.id.et_card_pwd, "652003");
		click(act, R.id.btn_activaton_card);
		assertEquals("恭喜你卡号激活成功", dialogText("恭喜你卡号激活成功"));
		// The 3000 ms idle lets the success dialog pass so that its listener can start the success
		// screen read by Screens.next.
		Screens.idle(3000);
		assertEquals(CardActivationSuccessActivity.class, Screens.next(act).getClass());
	}
}
