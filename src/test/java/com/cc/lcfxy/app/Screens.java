package com.cc.lcfxy.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.httputil.HttpPostUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** Test helpers: the device folder, following started screens, reading a screen's texts. */
public final class Screens {

	private Screens() {
	}

	/** The app's own folder on a device, where the question database is copied. */
	public static void deviceFolders() {
		// mkdirs returns false when the folder already exists; the result is ignored, so repeated
		// calls are harmless.
		new File("/data/data/com.cc.lcfxy.app").mkdirs();
	}

	/** Runs the main looper for the given time, so posted work, animations and toasts run. */
	public static void idle(long millis) {
		// Advances the main looper's clock by the given time, so delayed posts within it run too.
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Waits (up to 10 s) until the condition holds, running the main looper, where HTTP answers land. */
	public static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// At most 100 rounds of 100 ms, that is 10 s; the condition is checked before each sleep,
		// and on time-out this returns without failing, so callers assert afterwards.
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(100);
			// HTTP answers are posted to the main looper, so it must run between checks or they
			// never land.
			ShadowLooper.idleMainLooper();
		}
	}

	/**
	 * Waits for the HTTP calls still under way and lets their answers land now: an answer that came
	 * after the test would reach the next test's looper and the old screens.
	 */
	public static void settle() throws Exception {
		// client is a static field, which is why get(null) works.
		java.lang.reflect.Field client = HttpPostUtil.class.getDeclaredField("client");
		client.setAccessible(true);
		final ThreadPoolExecutor pool = (ThreadPoolExecutor) ((AsyncHttpClient) client.get(null)).getThreadPool();
		await(() -> pool.getActiveCount() == 0);
		// One more run delivers answers posted by calls that finished during the wait.
		ShadowLooper.idleMainLooper();
	}

	/** Logs the seeded user (13800000000 / 123456) in through LoginManager, as the login screen does. */
	public static void login() throws Exception {
		// An array, because the callback can only assign through an effectively final reference.
		final boolean[] done = new boolean[1];
		LoginManager.getInstance().Login("13800000000", "123456", new UIHandler<UserInfo>() {
			@Override
			public void onSuccess(Result<UserInfo> result) {
				done[0] = true;
			}

			@Override
			public void onError(Result<UserInfo> result) {
				// Thrown on the main looper inside await, so a failed login fails the test there.
				throw new AssertionError(result.getMsg());
			}
		});
		// If no answer comes within 10 s, this returns anyway and the test carries on.
		await(() -> done[0]);
	}

	/** Forgets the screens that earlier tests asked for: Robolectric keeps one queue for the whole run. */
	public static void drainStarted() {
		// Any activity's shadow reads the shared queue, so a throwaway activity is enough.
		org.robolectric.shadows.ShadowActivity any = Shadows.shadowOf(Robolectric.buildActivity(Activity.class).get());
		// Because of ||, the for-result queue is polled only once the plain queue is empty; the
		// loop ends when both are empty.
		while (any.getNextStartedActivity() != null || any.getNextStartedActivityForResult() != null) {
			// drained
		}
	}

	/** Starts, as the system would, the activity that the given one asked for last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws Exception {
		// Consumes the intent; null means the activity started nothing since the last read.
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		// The class comes from the intent's component, so T is only as right as the caller's
		// assignment.
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Types the text into a screen's field. */
	public static void type(Activity act, int id, String text) {
		((TextView) act.findViewById(id)).setText(text);
	}

	/** The text of a screen's view. */
	public static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/** The shown texts of a screen, in layout order. */
	public static List<String> texts(Activity act) {
		List<String> out = new ArrayList<String>();
		collect(act.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty TextViews are left out, so list indexes count only visible words.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
