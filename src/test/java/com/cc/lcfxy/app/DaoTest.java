/*
 * Calls the DAO methods and HttpPostUtil directly, with no screens, against BackendServer. Each
 * call gets an Answer that records whichever callback fires, and await waits until one of them has
 * fired before the test reads ok or error.
 */
package com.cc.lcfxy.app;

import com.cc.lcfxy.app.dao.TuYouDao;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.dao.YuYueDao;
import com.cc.lcfxy.app.entity.MemberAppoint;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The DAOs and HttpPostUtil against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

	/** Records which callback got which result. */
	static class Answer<T> extends UIHandler<T> {
		/**
		 * Only the field for the callback that fired is set, so exactly one of the two is non-null
		 * after await.
		 */
		Result<T> ok;
		Result<T> error;

		@Override
		public void onSuccess(Result<T> result) {
			ok = result;
		}

		@Override
		public void onError(Result<T> result) {
			error = result;
		}

		/**
		 * Returns this, so a call can be chained straight into reading the result.
		 */
		Answer<T> await() throws Exception {
			Screens.await(() -> ok != null || error != null);
			return this;
		}
	}

	@Before
	public void setUp() {
		BackendServer.start();
	}

	/**
	 * Always uses the same known test phone number; only the password varies.
	 */
	private static Map<String, String> login(String pwd) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", "13800000000");
		map.put("pwd", pwd);
		return map;
	}

	@After
	public void settle() throws Exception {
		Screens.settle();
	}

	@Test
	public void loginParsesTheUserAndWrongPasswordIsRefused() throws Exception {
		Answer<UserInfo> good = new Answer<UserInfo>();
		UserDao.Login(login("123456"), good);
		// A flag of "1" marks success here, and the parsed user's id is checked as well.
		assertEquals("1", good.await().ok.getFlag());
		assertEquals("1", good.ok.getData().getId());

		Answer<UserInfo> bad = new Answer<UserInfo>();
		UserDao.Login(login("wrong"), bad);
		assertEquals("手机号或密码错误", bad.await().error.getMsg());
	}

	@Test
	public void pagedListEndsWithAnEmptyPage() throws Exception {
		int page = 1;
		int total = 0;
		// Asks for pages of two rows until a page comes back empty. With three rows the pages give
		// 2, 1 and 0 rows, so the loop stops on page 3 with a total of 3.
		while (true) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("pageNo", page + "");
			map.put("pageSize", "2");
			Answer<PageData> answer = new Answer<PageData>();
			TuYouDao.getTuYouList(map, answer);
			int rows = answer.await().ok.getData().getList().size();
			if (rows == 0) {
				break;
			}
			total += rows;
			page++;
		}
		assertEquals(3, total);
	}

	@Test
	public void myAppointmentsParseAsAppointments() throws Exception {
		Answer<PageData> answer = new Answer<PageData>();
		YuYueDao.getMyYuYue("1", "1", "10", answer);
		MemberAppoint first = (MemberAppoint) answer.await().ok.getData().getList().get(0);
		assertTrue(first.getStatus() > 0 && first.getProjectName() != null);
	}

	@Test
	public void unreachableServerGivesError() throws Exception {
		Answer<String> answer = new Answer<String>();
		// Nothing is expected to answer on port 9 of localhost, so the request fails and the error
		// callback must carry flag "0" and a non-empty message.
		HttpPostUtil.stringRequest("http://127.0.0.1:9/cc/app/user/logout", answer, null);
		assertTrue(answer.await().error.getMsg().length() > 0);
		assertEquals("0", answer.error.getFlag());
	}
}
