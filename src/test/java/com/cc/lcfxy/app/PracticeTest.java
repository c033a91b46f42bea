/*
 * Checks the theory side of the app under Robolectric: home-tab adverts, the picture-pack
 * download, chapter and topic practice, the wrong, saved and excluded question lists, mock exams,
 * scores and sharing. setUp deletes the device copy of the question database, so each test starts
 * from the bank shipped in assets and every count it checks starts from zero. picturePack fakes a
 * finished picture download, which subjects 1 and 4 need before they open. click follows the
 * started screen after a short idle, and question finds the page the pager is showing. Tests
 * answer on a practice screen, then open a count screen from the same subject screen to see the
 * result.
 */
package com.cc.lcfxy.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.lcfxy.app.act.ExamActivity;
import com.cc.lcfxy.app.act.ExamNameActivity;
import com.cc.lcfxy.app.act.MyScoreActivity;
import com.cc.lcfxy.app.act.PracticeActivity;
import com.cc.lcfxy.app.act.SubjectWebDetailActivity;
import com.cc.lcfxy.app.act.cc.KemuActivity;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.app.AppShare;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.db.QuestionDBOpenHlper;
import com.cc.lcfxy.app.view.OptionsLayout;
import com.cc.lcfxy.app.view.QuestionLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	@Before
	public void setUp() {
		// The backend starts before any screen is built, because the home tab and lesson lists
		// load over HTTP as they open.
		BackendServer.start();
		Screens.deviceFolders();
		// the device's copy of the bank: each test starts from the bank as shipped in assets
		new File("/data/data/com.cc.lcfxy.app/questions.db").delete();
	}

	private static File sdcard(String path) {
		// Resolved under Robolectric's external storage directory, where the app keeps its cc
		// folder.
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	/** The picture pack as a finished download leaves it, so subjects 1 and 4 open. */
	private static void picturePack() throws Exception {
		sdcard("cc").mkdirs();
		sdcard("cc/pic.zip").createNewFile();
		new AppShare().savePicDownLoadState(1);
	}

	private static <T extends Activity> T click(Activity act, int id) throws Exception {
		act.findViewById(id).performClick();
		Screens.idle(100);
		// Returns null when the click started no screen; examNeedsAName and the picture-pack test
		// rely on this.
		return Screens.next(act);
	}

	/** The home tab's subject row, opened from the main screen. */
	private static Activity subject(int row) throws Exception {
		Activity kemu = click(Robolectric.buildActivity(MainTabActivity.class).setup().get(), row);
		assertEquals(KemuActivity.class, kemu.getClass());
		return kemu;
	}

	/** The question on screen (the practice screen tags each page with its position). */
	private static QuestionLayout question(Activity act) {
		Screens.idle(100);
		ViewPager pager = (ViewPager) act.findViewById(R.id.vp_pager);
		// Looks the page up by its tag, because a pager's child order need not follow page
		// positions.
		return (QuestionLayout) pager.findViewWithTag(pager.getCurrentItem());
	}

	private static String asked(Activity act) {
		return ((TextView) question(act).findViewById(R.id.tv_question)).getText().toString();
	}

	/** The first option of the question whose rightness is as asked. */
	private static OptionsLayout option(QuestionLayout q, boolean right) {
		ViewGroup options = (ViewGroup) q.findViewById(R.id.ll_options);
		for (int i = 0; i < options.getChildCount(); i++) {
			OptionsLayout o = (OptionsLayout) options.getChildAt(i);
			if (o.getData().isRight() == right) {
				return o;
			}
		}
		// Thrown when no option has the wanted rightness, for example when asking for a wrong
		// option on a question whose options are all right.
		throw new AssertionError();
	}

	private static int color(View option) {
		return ((TextView) option.findViewById(R.id.tv_content)).getCurrentTextColor();
	}

	private static int res(Activity act, int color) {
		return act.getResources().getColor(color);
	}

	@After
	public void settle() throws Exception {
		Screens.settle();
	}

	@Test
	public void homeTabShowsAdvertsAndOpensTheGuide() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		final ViewPager banner = (ViewPager) main.findViewById(R.id.vp_bannerlayout);
		// The adverts arrive over HTTP, so the adapter is only set after the answer lands.
		Screens.await(() -> banner.getAdapter() != null);
		assertEquals(2 + 2, banner.getAdapter().getCount());

		Activity web = click(main, R.id.rl_xinshou);
		assertEquals(SubjectWebDetailActivity.class, web.getClass());
		assertTrue(Screens.texts(web).contains("新手指引"));
	}

	@Test
	public void picturePackIsDownloadedBeforeSubjectOneOpens() throws Exception {
		// Registers 100000 blocks, all free, for external storage, so the storage reports room
		// while the pack downloads.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// Without the pack, the subject row starts no screen and shows the download dialog
		// instead.
		assertNull(click(main, R.id.rl_kemu_1));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// Here it is the btn_cancel button that lets the download go ahead, as the wait on the
		// stored state shows; it ends when the state reads 1.
		dialog.findViewById(R.id.btn_cancel).performClick();
		Screens.await(() -> new AppShare().getPicDownLoadState() == 1);
		// The pack has been unpacked, not only saved: a picture file from inside it exists.
		assertTrue(sdcard("cc/pic/kemuyi/xinhao/9.jpg").exists());
		// A second of looper time lets the dialog close after the download.
		Screens.idle(1000);
		assertFalse(dialog.isShowing());

		Activity kemu = click(main, R.id.rl_kemu_1);
		// With the pack in place, subject one opens and receives 1 as its data extra.
		assertEquals(1, kemu.getIntent().getIntExtra("data", 0));
		assertTrue(Screens.texts(kemu).contains("科目一"));
	}

	@Test
	public void wrongAnswerIsMarkedAndLandsInMyWrongQuestions() throws Exception {
		picturePack();
		Activity kemu = subject(R.id.rl_kemu_1);
		Activity practice = click(click(kemu, R.id.rl_zhangjielianxi), R.id.rl_xinhao);
		QuestionLayout q = question(practice);
		String asked = asked(practice);
		OptionsLayout wrong = option(q, false);
		// Picking a wrong option colours it as wrong and also reveals the right option in the
		// right colour.
		wrong.performClick();
		assertEquals(res(practice, R.color.common_wrong_opt), color(wrong));
		assertEquals(res(practice, R.color.common_right_opt), color(option(q, true)));
		// The count bar opens a popup sheet whose error count is 1, the single wrong answer given.
		practice.findViewById(R.id.ll_count).performClick();
		View sheet = Shadows.shadowOf(practice.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_error)).getText().toString());

		// Opened from the same subject screen; the xinhao chapter now holds one wrong question,
		// and opening it shows the same question text.
		Activity mine = click(kemu, R.id.rl_wodecuoti);
		assertEquals("1", ((TextView) mine.findViewById(R.id.tv_xinhao_count)).getText().toString());
		Activity again = click(mine, R.id.rl_xinhao);
		assertEquals(asked, asked(again));
	}

	@Test
	public void rightAnswerIsMarkedAndSavedQuestionShowsInMySaved() throws Exception {
		picturePack();
		Activity kemu = subject(R.id.rl_kemu_4);
		Activity practice = click(click(kemu, R.id.rl_zhangjielianxi), R.id.rl_weifaxingwei);
		OptionsLayout right = option(question(practice), true);
		right.performClick();
		assertEquals(res(practice, R.color.common_right_opt), color(right));
		practice.findViewById(R.id.ll_save).performClick();
		assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());

		Activity saved = click(kemu, R.id.rl_shoucang);
		// Only the chapter where the question was saved counts it; other chapters stay at 0.
		assertEquals("1", ((TextView) saved.findViewById(R.id.tv_weifaxingwei_count)).getText().toString());
		assertEquals("0", ((TextView) saved.findViewById(R.id.tv_anquanxingche_count)).getText().toString());
		Activity list = click(saved, R.id.rl_weifaxingwei);
		// The saved list opens on that one question: 1/1.
		assertEquals("1/1", ((TextView) list.findViewById(R.id.tv_count)).getText().toString());
	}

	@Test
	public void topicPracticeAndExcludedQuestions() throws Exception {
		picturePack();
		Activity kemu = subject(R.id.rl_kemu_1);
		Activity practice = click(click(kemu, R.id.rl_zhuanxianglianxi), R.id.rl_jiujia);
		String first = asked(practice);
		// Every question in the jiujia topic is expected to mention 酒.
		assertTrue(first.contains("酒"));
		// Excluding a question takes it out of the pager, so a different question shows
		// afterwards.
		practice.findViewById(R.id.ll_delete).performClick();
		assertEquals("已加入排除题", ShadowToast.getTextOfLatestToast());
		assertFalse(first.equals(asked(practice)));

		Activity excluded = click(kemu, R.id.rl_paicuoti);
		// The excluded question is counted on the tv_fagui_count row.
		assertEquals("1", ((TextView) excluded.findViewById(R.id.tv_fagui_count)).getText().toString());
	}

	@Test
	public void finishedExamShowsItsScoreInMyScoresAndCanBeShared() throws Exception {
		picturePack();
		Activity kemu = subject(R.id.rl_kemu_1);
		Activity name = click(kemu, R.id.rl_monikaoshi);
		((EditText) name.findViewById(R.id.et_name)).setText("小王");
		Activity intro = click(name, R.id.btn_exam_name_sure);
		assertTrue(Screens.texts(intro).contains("科目一小车"));
		Activity exam = click(intro, R.id.btn_simulation_exam_start);
		assertEquals(ExamActivity.class, exam.getClass());
		assertEquals("1/100", ((TextView) exam.findViewById(R.id.tv_count)).getText().toString());
		ViewPager pager = (ViewPager) exam.findViewById(R.id.vp_pager);
		Screens.idle(100);
		// After the idle, child 0 is the first question's page; only this one question is
		// answered, and it is answered right.
		option((QuestionLayout) pager.getChildAt(0), true).performClick();

		Activity end = click(exam, R.id.ll_jiaojuan);
		// Handing in after one right answer scores 1分, shown next to the entered name.
		assertTrue(Screens.texts(end).contains("1分"));
		assertTrue(Screens.texts(end).contains("小王"));

		Activity scores = click(kemu, R.id.rl_wodechegnji);
		assertEquals(MyScoreActivity.class, scores.getClass());
		ListView list = (ListView) scores.findViewById(R.id.lv_score);
		// The finished exam is stored, so my scores lists exactly one row, with score 1.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("1", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());

		end.findViewById(R.id.tv_simulation_exam_end_share).performClick();
		Shadows.shadowOf(end.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_wx).performClick();
		Intent share = Shadows.shadowOf(end).getNextStartedActivity();
		// The WeChat share starts a chooser that wraps a text intent whose text mentions 练车.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("练车"));
	}

	@Test
	public void examHidesTheExplanationAndGradesAMultipleChoiceOnce() throws Exception {
		CCApplication.getUserSetting().setIsExpandExplain(true);
		// Sets the static subject directly, so the exam opens for subject four without going
		// through the name screen.
		ExamNameActivity.kemu = 4;
		ExamActivity exam = Robolectric.buildActivity(ExamActivity.class).setup().get();
		ViewPager pager = (ViewPager) exam.findViewById(R.id.vp_pager);
		pager.setCurrentItem(22); // subject four's exam: 22 single choice questions, then multiple choice
		Screens.idle(100);
		QuestionLayout q = (QuestionLayout) pager.getChildAt(0);
		// Scans the pager's child pages for the one whose submit button is visible, which is the
		// multiple-choice page; if none is found, getChildAt returns null and the loop fails.
		for (int i = 1; q.findViewById(R.id.tv_submit).getVisibility() != View.VISIBLE; i++) {
			q = (QuestionLayout) pager.getChildAt(i);
		}
		// nothing picked: wrong, submitted twice
		q.findViewById(R.id.tv_submit).performClick();
		q.findViewById(R.id.tv_submit).performClick();
		// Two submits with nothing picked count as one wrong question: the answer is graded only
		// once.
		assertEquals("已错1题", ((TextView) exam.findViewById(R.id.tv_wrong)).getText().toString());
		// The explanation stays hidden during an exam, even though the expand-explanation setting
		// was turned on above.
		assertEquals(View.GONE, q.findViewById(R.id.rl_explain).getVisibility());
	}

	@Test
	public void subjectTwoAndThreeLessonsOpenTheirPages() throws Exception {
		int[] rows = {R.id.rl_kemu_2, R.id.rl_kemu_3};
		for (int i = 0; i < rows.length; i++) {
			Activity kemu = subject(rows[i]);
			final ListView list = ((PullToRefreshListView) kemu.findViewById(R.id.pv_pull_to_refresh)).getRefreshableView();
			// The lesson list loads over HTTP; more than two entries means real rows have arrived
			// beside the list's own extra rows.
			Screens.await(() -> list.getAdapter().getCount() > 2);
			list.performItemClick(null, 1, 0);
			Activity web = Screens.next(kemu);
			assertEquals(SubjectWebDetailActivity.class, web.getClass());
			// Position 1 opens the first lesson, and its page name carries the subject number: i =
			// 0 gives k2-1.jsp, i = 1 gives k3-1.jsp.
			assertTrue(Shadows.shadowOf((WebView) web.findViewById(R.id.wv_subject_detail)).getLastLoadedUrl().endsWith("k" + (i + 2) + "-1.jsp"));
		}
	}

	@Test
	public void multipleChoiceNeedsEveryRightOption() throws Exception {
		Intent in = new Intent().putExtra("title", "专项练习").putExtra("kemu", 4).putExtra("zhuanxiang", "jiujia");
		// every right option picked, then the first (a right one) left out
		for (int wrong = 0; wrong < 2; wrong++) {
			PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, in).setup().get();
			((ViewPager) practice.findViewById(R.id.vp_pager)).setCurrentItem(1);
			QuestionLayout q = question(practice);
			ViewGroup options = (ViewGroup) q.findViewById(R.id.ll_options);
			// Pass 0 starts at option 0 and picks every right option; pass 1 starts at option 1,
			// so the first right option is left out.
			for (int i = wrong; i < options.getChildCount(); i++) {
				OptionsLayout o = (OptionsLayout) options.getChildAt(i);
				if (o.getData().isRight()) {
					o.performClick();
				}
			}
			q.findViewById(R.id.tv_submit).performClick();
			// The database is not reset between passes, so the weifaxingwei error count reads 0
			// after the full answer and 1 after the partial one.
			assertEquals(wrong, new QuestionDBOpenHlper().getErrorCount(4, "weifaxingwei"));
		}
	}

	@Test
	public void emptyListClosesThePracticeScreen() throws Exception {
		Intent in = new Intent().putExtra("title", "我的错题").putExtra("zhangjie", "xinhao");
		PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, in).setup().get();
		// The fresh bank has no wrong questions, so the screen shows a dialog at once.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Screens.idle(5000);
		// Five seconds of looper time let the screen close itself.
		assertTrue(practice.isFinishing());
	}

	@Test
	public void examNeedsAName() throws Exception {
		Activity name = Robolectric.buildActivity(com.cc.lcfxy.app.act.ExamNameActivity.class).setup().get();
		// Tapping confirm with the name empty starts no screen and only shows a toast.
		assertNull(click(name, R.id.btn_exam_name_sure));
		assertEquals("请输入一个名字", ShadowToast.getTextOfLatestToast());
	}
}
