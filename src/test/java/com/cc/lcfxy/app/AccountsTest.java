/*
 * Drives the account screens end to end with Robolectric against BackendServer: each test builds a
 * main tab screen or a single screen, types into fields, clicks, and picks up each started screen
 * with Screens.next. Server answers arrive through asynchronous callbacks, so each check that
 * depends on them first waits with Screens.await, and the 1600 ms idles let the message dialogs of
 * showToast pass so that their listeners run. setUp clears the saved user before every test, so
 * each one starts logged out. Helpers such as registered and asStored call UserDao and
 * LoginManager directly to prepare or read server state without going through screens. Each test
 * that registers uses its own phone number, so no two tests share an account.
 */
package com.cc.lcfxy.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.lcfxy.app.act.LoginActivity;
import com.cc.lcfxy.app.act.RegisterActivity;
import com.cc.lcfxy.app.act.RegisterActivityTwo;
import com.cc.lcfxy.app.act.cc.CitySelectActivity;
import com.cc.lcfxy.app.act.cc.FindPwdActivity;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.act.cc.SetNewPasswordActivity;
import com.cc.lcfxy.app.act.cc.UserCenterActivity;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.util.LocalKeeper;
import com.cc.lcfxy.app.util.PrefUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cc.lcfxy.app.Screens.type;

/** Sign-up, log in, password recovery, log out, avatar, QR page and city, from the main tab screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	/**
	 * Runs before every test. The order matters: folders first, then the server, then the saved
	 * user is cleared so that the user icon leads to the "请先登录" dialog that loginFrom asserts.
	 */
	@Before
	public void setUp() {
		Screens.deviceFolders();
		BackendServer.start();
		LocalKeeper.cleanUserInfo(CCApplication.getAppContext());
	}

	/**
	 * setup() takes the screen through create, start and resume, so its views exist and take
	 * clicks before a test touches them.
	 */
	private static MainTabActivity main() {
		return Robolectric.buildActivity(MainTabActivity.class).setup().get();
	}

	/** The user icon of the main tab screen: with nobody logged in, "请先登录" and then the login screen. */
	private static LoginActivity loginFrom(MainTabActivity main) throws Exception {
		main.findViewById(R.id.iv_user).performClick();
		assertEquals("请先登录", dialogText());
		// The 1600 ms wait gives the dialog time to close and run its listener, which starts the
		// login screen that Screens.next then reads.
		Screens.idle(1600);
		return Screens.next(main);
	}

	/** The text of the last message shown by BaseActivity.showToast(msg, listener). */
	private static String dialogText() {
		// Takes the first child of the latest dialog's content frame. The result is null when no
		// dialog has been shown or that child is not a TextView, so callers compare with the
		// constant on the left.
		Dialog d = ShadowDialog.getLatestDialog();
		View v = d == null ? null : ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
		return v instanceof TextView ? ((TextView) v).getText().toString() : null;
	}

	private static void awaitDialog(final String msg) throws Exception {
		// The assert after the wait makes a timed-out wait fail and show the actual text. The idle
		// after it lets the dialog's listener finish screens, which the sign-up and recovery tests
		// then check with isFinishing.
		Screens.await(() -> msg.equals(dialogText()));
		assertEquals(msg, dialogText());
		Screens.idle(1600);
	}


	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Asks for an SMS code on a screen and reads it as the phone receives it. */
	private static String smsCode(Activity a, int button, String type) throws Exception {
		// The phone number is read before the click, so the caller must type it first. Only the
		// code recorded by the server for this phone and this type string is accepted.
		String phone = ((TextView) a.findViewById(R.id.et_phone)).getText().toString();
		click(a, button);
		Screens.await(() -> BackendServer.sentCode(phone, type) != null);
		return BackendServer.sentCode(phone, type);
	}

	/** A user of the test's own, registered through UserDao and kept as the logged-in user, as sign-up does. */
	private static void registered(final String phone) throws Exception {
		// Registering takes two steps: send the SMS, wait for the code the server recorded, then
		// register with it. One-element arrays let the anonymous callbacks hand values back, and
		// onError turns a refusal into an AssertionError. The password is always "123456", which
		// asStored relies on.
		final String[] code = new String[1];
		Map<String, String> sms = new HashMap<String, String>();
		sms.put("phone", phone);
		sms.put("type", "1");
		UserDao.sendSms(sms, new UIHandler<String>() {
			public void onSuccess(Result<String> rs) {
				code[0] = BackendServer.sentCode(phone, "1");
			}

			public void onError(Result<String> rs) {
				throw new AssertionError(rs.getMsg());
			}
		});
		Screens.await(() -> code[0] != null);
		final boolean[] done = new boolean[1];
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phone);
		map.put("randomCode", code[0]);
		map.put("pwd", "123456");
		map.put("type", "1");
		UserDao.Register(map, new UIHandler<UserInfo>() {
			public void onSuccess(Result<UserInfo> rs) {
				LocalKeeper.writeUserInfo(CCApplication.getAppContext(), rs.getData());
				done[0] = true;
			}

			public void onError(Result<UserInfo> rs) {
				throw new AssertionError(rs.getMsg());
			}
		});
		Screens.await(() -> done[0]);
	}

	/** The user as the server keeps them, read by logging in again. */
	private static UserInfo asStored(String phone) throws Exception {
		final UserInfo[] back = new UserInfo[1];
		// Works only for users with the password "123456", such as those made by registered.
		// onError ignores the result, so back[0] stays null and the wait below does not end with a
		// user.
		LoginManager.getInstance().Login(phone, "123456", new UIHandler<UserInfo>() {
			public void onSuccess(Result<UserInfo> rs) {
				back[0] = rs.getData();
			}

			public void onError(Result<UserInfo> rs) {
			}
		});
		Screens.await(() -> back[0] != null);
		return back[0];
	}

	/** Logs in on the login screen; returns the message the screen shows. */
	private static String logIn(LoginActivity login, String phone, String pwd) throws Exception {
		// Resets the toasts so that a toast from an earlier call cannot answer this one.
		// Validation errors and server refusals come back as toasts, and success comes back as the
		// "登录成功" dialog. The toast is returned first, so an empty name returns "用户名不能为空".
		ShadowToast.reset();
		type(login, R.id.et_name, phone);
		type(login, R.id.et_pwd, pwd);
		click(login, R.id.bt_login);
		Screens.await(() -> ShadowToast.getTextOfLatestToast() != null || "登录成功".equals(dialogText()));
		return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : dialogText();
	}

	@After
	public void settle() throws Exception {
		Screens.settle();
	}

	@Test
	public void signUpWithSmsCode() throws Exception {
		MainTabActivity main = main();
		LoginActivity login = loginFrom(main);
		click(login, R.id.bt_register);
		RegisterActivity reg = Screens.next(login);
		type(reg, R.id.et_phone, "13900000401");
		// smsCode reads the phone typed on the line above, so these two lines cannot swap.
		type(reg, R.id.et_yzm, smsCode(reg, R.id.bt_hqyzm, "1"));
		click(reg, R.id.bt_next);
		RegisterActivityTwo two = Screens.next(reg);
		type(two, R.id.et_pwd, "654321");
		((CheckBox) two.findViewById(R.id.cb_tongyi)).setChecked(true);
		click(two, R.id.bt_login);
		awaitDialog("注册成功");
		// A successful sign-up closes the whole chain of screens above the main tab screen and
		// leaves that user as the logged-in user.
		assertTrue(two.isFinishing() && reg.isFinishing() && login.isFinishing());
		assertFalse(main.isFinishing());
		assertEquals("13900000401", LoginManager.getInstance().getUserInfo().getPhone());
	}

	@Test
	public void logInFromTheUserIconThenOpenTheUserCentre() throws Exception {
		MainTabActivity main = main();
		LoginActivity login = loginFrom(main);
		assertEquals("登录成功", logIn(login, "13800000000", "123456"));
		// Lets the success dialog pass so that its listener finishes the login screen.
		Screens.idle(1600);
		assertTrue(login.isFinishing());
		// With a user now logged in, the same icon opens the user centre instead of showing the
		// dialog.
		click(main, R.id.iv_user);
		UserCenterActivity uc = Screens.next(main);
		assertTrue(Screens.texts(uc).contains("学员小王"));
	}

	@Test
	public void recoverForgottenPassword() throws Exception {
		registered("13900000402");
		// registered leaves the new user logged in, so the saved user is cleared again to reach
		// the login screen.
		LocalKeeper.cleanUserInfo(CCApplication.getAppContext());
		LoginActivity login = loginFrom(main());
		click(login, R.id.tv_wangji_pwd);
		FindPwdActivity find = Screens.next(login);
		type(find, R.id.et_phone, "13900000402");
		// Recovery asks for a code of type "3", and the server matches that type when it checks
		// the code.
		type(find, R.id.et_yzm, smsCode(find, R.id.bt_yzm, "3"));
		click(find, R.id.bt_next);
		SetNewPasswordActivity set = Screens.next(find);
		type(set, R.id.et_password, "abcdef");
		type(set, R.id.et_password1, "abcdef");
		click(set, R.id.bt_ok);
		awaitDialog("密码修改成功，请重新登录");
		assertTrue(set.isFinishing() && find.isFinishing());
		// Only the two recovery screens close, and the login screen stays open to take the new
		// password. The old password is then refused and the new one accepted.
		assertFalse(login.isFinishing());
		assertEquals("手机号或密码错误", logIn(login, "13900000402", "123456"));
		assertEquals("登录成功", logIn(login, "13900000402", "abcdef"));
	}

	private static UserCenterActivity userCentre(String phone) throws Exception {
		// registered keeps the user as logged in, so the icon leads straight to the user centre
		// with no login dialog.
		registered(phone);
		MainTabActivity main = main();
		click(main, R.id.iv_user);
		return Screens.next(main);
	}

	@Test
	public void logOut() throws Exception {
		UserCenterActivity uc = userCentre("13900000405");
		click(uc, R.id.tv_usercenter_tuichu);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定退出登录吗", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
		// Confirming clears both the in-memory login and the saved user, closes the user centre
		// and starts the login screen.
		confirm.findViewById(R.id.tv_queren).performClick();
		assertFalse(LoginManager.getInstance().isLogin());
		assertNull(LocalKeeper.readUserInfo(uc));
		assertTrue(uc.isFinishing());
		assertEquals(LoginActivity.class, Screens.next(uc).getClass());
	}

	@Test
	public void changeAvatarWithTheCamera() throws Exception {
		UserCenterActivity uc = userCentre("13900000406");
		click(uc, R.id.ci_usercenter_img);
		View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("拍照", ((TextView) pop.findViewById(R.id.takephoto_bt)).getText().toString());
		// Taking a photo starts the camera for a result. Answering it with RESULT_OK and no data
		// makes the screen start the crop intent checked below.
		pop.findViewById(R.id.takephoto_bt).performClick();
		ShadowActivity shadow = Shadows.shadowOf(uc);
		Intent camera = shadow.getNextStartedActivityForResult().intent;
		shadow.receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		// The cropped bitmap is returned under the "data" extra. Once it is uploaded, the saved
		// user's head picture name begins with "head_" and the server reports the same name at a
		// fresh login.
		shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		Screens.await(() -> LocalKeeper.readUserInfo(uc).getHeadPic() != null);
		String pic = LocalKeeper.readUserInfo(uc).getHeadPic();
		assertTrue(pic.startsWith("head_"));
		assertEquals(pic, asStored("13900000406").getHeadPic());
	}

	@Test
	public void seeMyQrCodePage() throws Exception {
		UserCenterActivity uc = userCentre("13900000407");
		click(uc, R.id.tv_usercenter_erweima);
		// Gives the QR page time to show before its texts are read.
		Screens.idle(500);
		assertTrue(Screens.texts(uc).contains("我的二维码"));
		assertTrue(Screens.texts(uc).contains("学员0407"));
		assertTrue(uc.findViewById(R.id.iv_wodeerweima).isShown());
	}

	@Test
	public void chooseACity() throws Exception {
		registered("13900000408");
		// The controller is kept so that the screen can later be paused and resumed, which makes
		// it read the city again.
		ActivityController<MainTabActivity> ctl = Robolectric.buildActivity(MainTabActivity.class).setup();
		MainTabActivity main = ctl.get();
		TextView city = (TextView) main.findViewById(R.id.common_title_city);
		assertEquals("北京", city.getText().toString());
		city.performClick();
		CitySelectActivity select = Screens.next(main);
		final ListView list = (ListView) select.findViewById(R.id.lv_city);
		// Waits for the three cities to load, then idles so that the list lays out its rows before
		// getChildAt is used.
		Screens.await(() -> list.getAdapter().getCount() == 3);
		Screens.idle(100);
		// The row is taken as the distance between the two names in the screen's texts. This
		// equals the list position only when 北京 is row 0 and each row adds one text: 北京 at index 5
		// and 上海 at index 7 give row 2.
		int row = Screens.texts(select).indexOf("上海") - Screens.texts(select).indexOf("北京");
		list.performItemClick(list.getChildAt(row), row, 0);
		Screens.await(() -> select.isFinishing());
		// The choice is saved locally at once, shown on the title only after resume, and saved on
		// the server as the user's area id.
		assertEquals("310100", new PrefUtil().getCityCode());
		ctl.pause().resume();
		assertEquals("上海", city.getText().toString());
		assertEquals("310100", asStored("13900000408").getAreaId());
	}

	@Test
	public void signUpRefusesAWrongCodeAnEmptyPasswordAndUnacceptedTerms() throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Clicking next with every field empty is refused at the code check first.
		click(reg, R.id.bt_next);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.et_phone, "12345");
		click(reg, R.id.bt_hqyzm);
		assertEquals("手机格式错误", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.et_phone, "13900000403");
		String code = smsCode(reg, R.id.bt_hqyzm, "1");
		// Chooses a code that always differs from the one the server sent.
		type(reg, R.id.et_yzm, code.equals("000000") ? "111111" : "000000");
		click(reg, R.id.bt_next);
		// The wrong code still moves on to the second screen. It is refused only when the
		// registration is sent, after the password and terms checks pass.
		RegisterActivityTwo two = Screens.next(reg);
		click(two, R.id.bt_login);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(two, R.id.et_pwd, "654321");
		click(two, R.id.bt_login);
		assertEquals("请同意《用户协议》", ShadowToast.getTextOfLatestToast());
		((CheckBox) two.findViewById(R.id.cb_tongyi)).setChecked(true);
		click(two, R.id.bt_login);
		Screens.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
		assertFalse(two.isFinishing());
		assertFalse(LoginManager.getInstance().isLogin());
	}

	@Test
	public void logInRefusesEmptyFieldsAndAWrongPassword() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The checks come in this order: empty name, empty password, wrong password for a known
		// phone, then a phone with no account. Each call returns the toast text.
		assertEquals("用户名不能为空", logIn(login, "", ""));
		assertEquals("密码不能为空", logIn(login, "13800000000", ""));
		assertEquals("手机号或密码错误", logIn(login, "13800000000", "654321"));
		assertEquals("该手机号尚未注册", logIn(login, "13900000499", "123456"));
		assertFalse(login.isFinishing());
		assertFalse(LoginManager.getInstance().isLogin());
	}

	@Test
	public void newPasswordMustBeTypedTwiceAlike() throws Exception {
		// The extras give the screen its type, phone and code directly, so it opens without the
		// recovery screens in front of it.
		Intent in = new Intent().putExtra("type", "1").putExtra("phone", "13800000000").putExtra("code", "1");
		SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, in).setup().get();
		// The screen checks the first field, then the second, then whether the two match, and
		// never closes on a refusal.
		click(set, R.id.bt_ok);
		assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
		type(set, R.id.et_password, "abcdef");
		click(set, R.id.bt_ok);
		assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
		type(set, R.id.et_password1, "abcdeg");
		click(set, R.id.bt_ok);
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		assertFalse(set.isFinishing());
	}
}
