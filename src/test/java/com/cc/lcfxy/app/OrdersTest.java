/*
 * Drives the driving-school sign-up, order and coupon screens under Robolectric against a local
 * backend, as the seeded user logged in before each test. Tests click through the app and follow
 * each started screen with Screens.next, then check the shown texts. They cross-check the server's
 * records through OrderDao and BaoMingDao, waiting on DaoTest.Answer. The helpers open the sign-up
 * form, open a user-centre list, or create an unpaid order directly, so list tests know which
 * order comes first. After each test, settle waits out pending HTTP calls so their answers cannot
 * reach the next test's screens.
 */
package com.cc.lcfxy.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.act.cc.PayActivity;
import com.cc.lcfxy.app.act.cc.UserCenterActivity;
import com.cc.lcfxy.app.act.cc.XueCheBaomingActivity;
import com.cc.lcfxy.app.dao.BaoMingDao;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.cc.lcfxy.app.entity.cc.Order;
import com.cc.lcfxy.app.entity.cc.YouhuiquanItem;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.cc.lcfxy.app.Screens.text;

/** 学车报名 (schools, sign-up, coupon, pay), my orders and my coupons, from where the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	@Before
	public void setUp() throws Exception {
		Screens.deviceFolders();
		// Robolectric keeps one started-screen queue for the whole run, so it is emptied first;
		// otherwise Screens.next could pick up a screen an earlier test asked for.
		Screens.drainStarted();
		BackendServer.start();
		// Login comes last because it needs the backend started just above; the screens and DAO
		// calls below run as this logged-in user.
		Screens.login();
	}

	@After
	public void settle() throws Exception {
		// Lets late HTTP answers land now, while this test's screens still exist.
		Screens.settle();
	}

	@Test
	public void signUpWithCouponMakesUnpaidOrderAtClassPriceLessCoupon() throws Exception {
		Activity act = openSignUpForm();
		fillForm(act, "13900000001");
		click(act, R.id.tv_baoming_tijiao);
		// A valid form moves the same screen on to the confirm step, which shows 提交订单; no new
		// activity is started.
		assertTrue(Screens.texts(act).contains("提交订单"));

		// The coupon row loads the user's coupon list over HTTP, so awaitList waits until it has
		// data.
		click(act, R.id.youhuiquan_rl);
		CCPullToRefresh coupons = awaitList(act, R.id.cpr_wodeyouhuiquan);
		int row = 0;
		// Searches by id rather than trusting list order; if no coupon has id 2, get(row) runs
		// past the end and throws.
		while (((YouhuiquanItem) coupons.getData().get(row)).getId() != 2) {
			row++;
		}
		// List positions sit one ahead of the data index, matching the clicks at position 1
		// elsewhere; if coupon 2 is data row 0, it is clicked at position 1.
		coupons.getListView().performItemClick(null, row + 1, 0);
		Screens.idle(500);
		assertEquals("50.0", text(act, R.id.tv_youhuiquan));

		PayActivity pay = submitOrder(act);
		// The class price less the coupon: 4800 − 50 = 4750.0.
		assertEquals("4750.0", text(pay, R.id.tv_paycard_jine));
		// myOrders lists newest first, so index 0 is the order just submitted, and its number must
		// match the pay screen's.
		OrderEntity order = myOrders().get(0);
		assertEquals(text(pay, R.id.tv_paycard_danhao), order.getOrderNo());
		assertEquals(1, order.getStatus());
		// gives coupon 2 back, so the coupon list keeps it for other tests
		DaoTest.Answer<String> cancel = new DaoTest.Answer<String>();
		// Waits for the cancel to finish before the test ends, so the coupon is back before
		// another test lists coupons.
		OrderDao.cancelOrder(order.getId(), cancel);
		cancel.await();
	}

	@Test
	public void signUpFormRefusesEmptyNameAndBadPhoneAndWithoutCouponChargesFullPrice() throws Exception {
		Activity act = openSignUpForm();
		// With every field empty, the name check fires first.
		click(act, R.id.tv_baoming_tijiao);
		assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
		// A seven-digit number gets past the name check but fails the phone check, so the form
		// never reaches the confirm step.
		fillForm(act, "1390000");
		click(act, R.id.tv_baoming_tijiao);
		assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
		assertFalse(Screens.texts(act).contains("提交订单"));

		((EditText) act.findViewById(R.id.et_phone_no)).setText("13900000002");
		click(act, R.id.tv_baoming_tijiao);
		// No coupon is picked on this path, so the full class price of 4800.0 is charged.
		assertEquals("4800.0", text(submitOrder(act), R.id.tv_paycard_jine));
	}

	@Test
	public void myOrdersShowsTheOrderAndOpensIt() throws Exception {
		// The order is made through the DAO before the list opens, so the list's first load
		// already contains it as the newest order.
		String no = newOrder();
		Activity uc = openUserCentreList(R.id.tv_usercenter_wodedingdan, R.id.lv_wodedingdan);
		assertTrue(Screens.texts(uc).contains("订单号:" + no));
		ListView lv = ((CCPullToRefresh) uc.findViewById(R.id.lv_wodedingdan)).getListView();
		// Child 1 and position 1 are the first order row, the one newOrder just made.
		lv.performItemClick(lv.getChildAt(1), 1, 0);
		Screens.idle(500);
		assertEquals(no, text(uc, R.id.tv_wodedingdan_dingdanhao));
		assertEquals("待支付", text(uc, R.id.tv_wodedingdan_zhifuzhuangtai));
	}

	@Test
	public void unpaidOrderGoesToPayAndTheStandInLeavesItUnpaid() throws Exception {
		String no = newOrder();
		Activity uc = openUserCentreList(R.id.tv_usercenter_wodedingdan, R.id.lv_wodedingdan);
		firstRow(uc).findViewById(R.id.tv_wodedingdan_quzhifu).performClick();
		PayActivity pay = Screens.next(uc);
		// Clears any other queued intents, so the for-result check below can only see the payment
		// request.
		Screens.drainStarted();
		assertEquals(no, text(pay, R.id.tv_paycard_danhao));

		// Choosing WeChat fetches a charge from the backend over HTTP and then starts
		// PaymentActivity for a result, hence the wait.
		click(pay, R.id.tv_paycard_weixin);
		ShadowActivity shadow = Shadows.shadowOf(pay);
		Screens.await(() -> shadow.peekNextStartedActivityForResult() != null);
		Intent charge = shadow.getNextStartedActivityForResult().intent;
		assertTrue(charge.getStringExtra(PaymentActivity.EXTRA_CHARGE).contains(no));
		// PaymentActivity is built with the same charge intent so that it sets its own result code
		// and data; these are then handed back to the pay screen as its activity result.
		ShadowActivity answer = Shadows.shadowOf(Robolectric.buildActivity(PaymentActivity.class, charge).setup().get());
		shadow.receiveResult(charge, answer.getResultCode(), answer.getResultIntent());
		assertEquals("支付失败，请使用其他支付方式支付", ShadowToast.getTextOfLatestToast());
		// After the failed payment, the order keeps status 1, the unpaid status.
		assertEquals(1, myOrders().get(0).getStatus());
	}

	@Test
	public void longPressDeleteTakesTheOrderOffTheList() throws Exception {
		String no = newOrder();
		Activity uc = openUserCentreList(R.id.tv_usercenter_wodedingdan, R.id.lv_wodedingdan);
		ListView lv = ((CCPullToRefresh) uc.findViewById(R.id.lv_wodedingdan)).getListView();
		// Calls the list's long-click listener directly, on the first order row at position 1.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(1), 1, 0);
		// Confirms the delete in the dialog the long press opened.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
		Screens.await(() -> !Screens.texts(uc).contains("订单号:" + no));
		assertFalse(Screens.texts(uc).contains("订单号:" + no));
		// Checks the server as well, through the first page of the user's orders.
		assertFalse(hasOrder(no));
	}

	@Test
	public void deleteButtonTakesTheOrderOffTheList() throws Exception {
		String no = newOrder();
		Activity uc = openUserCentreList(R.id.tv_usercenter_wodedingdan, R.id.lv_wodedingdan);
		firstRow(uc).findViewById(R.id.tv_wodedingdan_shanchudingdan).performClick();
		// Waits for the server-side delete first, then runs the looper long enough for the list to
		// reload before checking the screen.
		Screens.await(() -> !hasOrder(no));
		Screens.idle(5000);
		Screens.await(() -> !Screens.texts(uc).contains("订单号:" + no));
		assertFalse(Screens.texts(uc).contains("订单号:" + no));
	}

	@Test
	public void myCouponsListsOnlyUsableCoupons() throws Exception {
		Activity uc = openUserCentreList(R.id.tv_usercenter_youhuiquan, R.id.cpr_wodeyouhuiquan);
		List<String> texts = Screens.texts(uc);
		// Only the 50.0 coupon is shown; the 200.0 and 30.0 entries must not appear in this list.
		assertTrue(texts.contains("50.0元"));
		assertFalse(texts.contains("200.0元"));
		assertFalse(texts.contains("30.0元"));
	}

	/** From the home tab's 学车报名 to the form of 北方驾校's first class (4800). */
	private static Activity openSignUpForm() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// Lets the home tab finish its startup work before the sign-up row is tapped.
		Screens.idle(500);
		main.findViewById(R.id.rl_baoming).performClick();
		Activity act = Screens.next(main);
		assertEquals(XueCheBaomingActivity.class, act.getClass());
		CCPullToRefresh schools = awaitList(act, R.id.lv_xuechebaoming);
		assertTrue(Screens.texts(act).contains("北方驾校"));
		// Position 1 is the first school row, expected to be 北方驾校.
		schools.getListView().performItemClick(null, 1, 0);
		Screens.idle(500);
		assertTrue(Screens.texts(act).contains("C2自动挡VIP班"));
		// The sign-up button on the class item swaps the same activity to the form, so act is
		// returned and no new screen is followed.
		click(act, R.id.tv_xiangqingitem_baoming);
		return act;
	}

	private static void fillForm(Activity act, String phone) {
		((EditText) act.findViewById(R.id.et_name)).setText("张三");
		// Only the phone differs between callers; the name, male option, rb_dangdi option and
		// address are fixed.
		click(act, R.id.rb_male);
		((EditText) act.findViewById(R.id.et_phone_no)).setText(phone);
		click(act, R.id.rb_dangdi);
		((EditText) act.findViewById(R.id.et_address)).setText("北京市朝阳区");
	}

	private static PayActivity submitOrder(Activity act) throws Exception {
		// Throws away any intent already queued for act, so the wait below only ends on the screen
		// that this submit starts.
		Shadows.shadowOf(act).getNextStartedActivity();
		click(act, R.id.tv_baomingdingdan_tijiao);
		Screens.await(() -> Shadows.shadowOf(act).peekNextStartedActivity() != null);
		return Screens.next(act);
	}

	private static Activity openUserCentreList(int row, int list) throws Exception {
		Activity uc = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		click(uc, row);
		// Waits for the list's first page, so callers can read rows at once.
		awaitList(uc, list);
		return uc;
	}

	private static CCPullToRefresh awaitList(Activity act, int id) throws Exception {
		// The first idle lets the list start its HTTP load; the last one lets the adapter lay out
		// rows. If data never comes, await gives up after about 10 s and the list is returned
		// anyway.
		Screens.idle(500);
		CCPullToRefresh list = (CCPullToRefresh) act.findViewById(id);
		Screens.await(() -> list.getData().size() > 0);
		Screens.idle(500);
		return list;
	}

	private static View firstRow(Activity act) {
		// Child 1, matching the position-1 item clicks, is the first order row.
		return ((CCPullToRefresh) act.findViewById(R.id.lv_wodedingdan)).getListView().getChildAt(1);
	}

	/** A new unpaid order of user 1 (东方驾校, class 21, no coupon); returns its number. */
	private static String newOrder() throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", "1");
		map.put("name", "李四");
		map.put("phone", "13900000003");
		map.put("classID", "21");
		// Per the helper's comment, yhmongryId -1 means no coupon is used.
		map.put("yhmongryId", "-1");
		DaoTest.Answer<Order> answer = new DaoTest.Answer<Order>();
		BaoMingDao.getBaoMing(map, answer);
		// Blocks until the DAO answers; the number identifies the order on screens and in
		// myOrders.
		return answer.await().ok.getData().getOrderNo();
	}

	/** User 1's orders, newest first, as the order list loads them. */
	@SuppressWarnings("unchecked")
	private static List<OrderEntity> myOrders() throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", "1");
		map.put("pageNo", "1");
		// Only the first page of ten is fetched, so hasOrder treats an order older than the tenth
		// newest as absent.
		map.put("pageSize", "10");
		DaoTest.Answer<PageData> answer = new DaoTest.Answer<PageData>();
		OrderDao.allOrderList(map, answer);
		return answer.await().ok.getData().getList();
	}

	private static boolean hasOrder(String no) throws Exception {
		for (OrderEntity o : myOrders()) {
			if (o.getOrderNo().equals(no)) {
				return true;
			}
		}
		return false;
	}

	private static void click(Activity act, int id) {
		act.findViewById(id).performClick();
		// Every click is followed by a half-second of looper time, so posted work and animations
		// run before the next step.
		Screens.idle(500);
	}

}
