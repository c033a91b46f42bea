package com.cc.lcfxy.app;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.cc.lcfxy.app.act.LoginActivity;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.act.cc.TuYouWebDetailActivity;
import com.cc.lcfxy.app.act.cc.WoDeDongTaiActivity;
import com.cc.lcfxy.app.act.cc.YuYueBaoMingActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.TuYouDao;
import com.cc.lcfxy.app.entity.cc.InfocenterItem;
import com.cc.lcfxy.app.view.CCPullToRefresh;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 途游乐驾 trips and sign-up, the community tab and my posts, messages, favourites. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {

	@Before
	public void setUp() {
		BackendServer.start();
		Screens.deviceFolders();
		LoginManager.getInstance().setUserInfo(null);
	}

	private static MainTabActivity tab(int index) {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		((ViewGroup) main.findViewById(R.id.ft_bottom)).getChildAt(index).performClick();
		Screens.idle(100);
		return main;
	}

	/** Waits until the list shows rows, then taps the row of the given data index. */
	private static void tapRow(Activity act, int listId, int index) throws Exception {
		final CCPullToRefresh list = (CCPullToRefresh) act.findViewById(listId);
		Screens.await(() -> list.getData().size() > index);
		ListView lv = list.getListView();
		lv.performItemClick(null, index + 1, 0);
	}

	/** Opens a trip from the 途游乐驾 tab and presses 报名 on its page. */
	private static Activity signUpPage(int index) throws Exception {
		MainTabActivity main = tab(3);
		tapRow(main, R.id.ptr_tuyou, index);
		Activity detail = Screens.next(main);
		assertEquals(TuYouWebDetailActivity.class, detail.getClass());
		detail.findViewById(R.id.tv_right).performClick();
		return Screens.next(detail);
	}

	private static void submit(Activity act, String name, String phone) throws Exception {
		((EditText) act.findViewById(R.id.et_name)).setText(name);
		((EditText) act.findViewById(R.id.et_phone_no)).setText(phone);
		ShadowToast.reset();
		act.findViewById(R.id.bt_submit).performClick();
		Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	private static Activity userCentre() throws Exception {
		MainTabActivity main = tab(0);
		main.findViewById(R.id.iv_user).performClick();
		return Screens.next(main);
	}

	@After
	public void settle() throws Exception {
		Screens.settle();
	}

	@Test
	public void browseTripsOpenOneAndSignUp() throws Exception {
		Screens.login();
		MainTabActivity main = tab(3);
		Screens.await(() -> Screens.texts(main).contains("京郊自驾一日游"));
		assertTrue(Screens.texts(main).contains("活动进行中"));
		Activity form = signUpPage(0);
		assertEquals(YuYueBaoMingActivity.class, form.getClass());
		submit(form, "学员小王", "13800000000");
		assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guestSignUpOpensLogin() throws Exception {
		MainTabActivity main = tab(3);
		tapRow(main, R.id.ptr_tuyou, 1);
		Activity detail = Screens.next(main);
		detail.findViewById(R.id.tv_right).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Screens.idle(3000);
		Activity login = Screens.next(detail);
		assertEquals(LoginActivity.class, login.getClass());
	}

	@Test
	public void signUpRefusesEmptyNameBadPhoneAndEndedTrip() throws Exception {
		Screens.login();
		Activity form = signUpPage(2);
		submit(form, "", "13800000000");
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		submit(form, "学员小王", "1380000");
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		submit(form, "学员小王", "13800000000");
		assertEquals("该活动已结束", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void communityTabAndMyPosts() throws Exception {
		MainTabActivity main = tab(4);
		assertTrue(Screens.texts(main).contains("车友社区暂未连接，暂无动态"));
		Screens.login();
		Activity centre = userCentre();
		centre.findViewById(R.id.tv_usercenter_wodedongtai).performClick();
		Activity posts = Screens.next(centre);
		assertEquals(WoDeDongTaiActivity.class, posts.getClass());
		assertTrue(Screens.texts(posts).contains("我的动态"));
	}

	@Test
	public void readAndDeleteMyMessage() throws Exception {
		Screens.login();
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", "学员小王");
		map.put("phone", "13900000002");
		map.put("travelCarId", "2");
		map.put("userId", "1");
		DaoTest.Answer<String> signup = new DaoTest.Answer<String>();
		TuYouDao.yuYue(map, signup);
		assertEquals("1", signup.await().ok.getFlag());

		Activity centre = userCentre();
		centre.findViewById(R.id.tv_usercenter_xinxizhongxin).performClick();
		Screens.await(() -> Screens.texts(centre).contains("您已报名长城自驾练车"));
		final CCPullToRefresh list = (CCPullToRefresh) centre.findViewById(R.id.pl_list);
		final InfocenterItem first = (InfocenterItem) list.getData().get(0);
		assertEquals("途游报名成功", first.getTitle());
		ListView lv = list.getListView();
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
		Screens.await(() -> !list.getData().contains(first));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		for (Object o : list.getData()) {
			assertTrue(((InfocenterItem) o).getId() != first.getId());
		}
	}

	@Test
	public void favouriteVideosAndTrips() throws Exception {
		Screens.login();
		Activity centre = userCentre();
		centre.findViewById(R.id.tv_usercenter_shoucang).performClick();
		Screens.await(() -> Screens.texts(centre).contains("科目二 坡道起步"));
		assertTrue(Screens.texts(centre).contains("坡道定点停车与起步"));
		centre.findViewById(R.id.btn_shoucang_tuyoukejia).performClick();
		Screens.await(() -> Screens.texts(centre).contains("京郊自驾一日游"));
		assertTrue(Screens.texts(centre).contains("教练陪同，新手上路"));
	}
}
