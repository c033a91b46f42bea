/*
 * Runs a timed mock exam for the subject in ExamNameActivity.kemu. init draws a shuffled question
 * set from QuestionDBOpenHlper and builds a shared answer callback, then initView wires the
 * buttons and attaches the adapter, which shows one QuestionLayout per question in a ViewPager.
 * The callback tallies right and wrong answers and the score, then posts a delayed page advance to
 * mHandler, which also runs the one-second countdown. Submitting stops the countdown, stores a
 * MyScore row when time remains, and opens SimulationExamEndActivity with the totals. mDatas and
 * mResultCallback must be set before the adapter is attached, since its pages read both.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cc.lcfxy.app.Callback.QuestionResultCallback;
import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.db.QuestionDBOpenHlper;
import com.cc.lcfxy.app.entity.MyScore;
import com.cc.lcfxy.app.entity.Question;
import com.cc.lcfxy.app.view.QuestionLayout;
import com.cc.lcfxy.app.view.QuestionsPop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamActivity extends BaseActivity {

	private static final int CACHE_SIZE = 4;

	private TextView tv_count = null;
	private LinearLayout ll_count = null;
	private LinearLayout ll_wrong = null;
	private LinearLayout ll_jiaojuan = null;
	private LinearLayout ll_save = null;
	private LinearLayout ll_back = null;
	private TextView tv_clock = null;
	private TextView tv_wrong = null;

	private ViewPager mPager = null;
	List<Question> mDatas = null;

	private Map<Integer, QuestionLayout> mViews = null;

	private int kemu = 1;

	private QuestionResultCallback mResultCallback = null;
	private int wrongCount = 0;
	private int rightCount = 0;
	private int mScore = 0;
	/**
	 * Remaining seconds, starting at 2700 (45 minutes). submit reads it to decide whether to save,
	 * and it is passed on to the end screen.
	 */
	private int time = 45 * 60;

	/**
	 * Handles two message kinds on the main thread: 0 moves the pager one page forward, and 1 is a
	 * clock tick.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				if (mPager.getCurrentItem() < mDatas.size()) {
					mPager.setCurrentItem(mPager.getCurrentItem() + 1);
				}
				break;
			case 1:
				// Each tick decrements time, redraws the clock and re-posts itself one second
				// later, so the countdown stops by itself once time reaches 0.
				if (time != 0) {
					time--;
					tv_clock.setText(getTime());
					mHandler.sendEmptyMessageDelayed(1, 1000);
				}
				break;

			default:
				break;
			}
		};
	};

	/**
	 * Formats time as minutes and seconds without padding; for example, 125 seconds gives "2:5".
	 */
	private String getTime() {
		int min = time / 60;
		int s = time % 60;
		return min + ":" + s;
	}

	private PagerAdapter mAdapter = new QuestionPagerAdapter();
	private QuestionDBOpenHlper db = null;

	private void submit() {
		// Drops the pending tick so the clock stops before the activity finishes.
		mHandler.removeMessages(1);

		// A score row is written only while time is above 0. With time at 0 the results screen
		// still opens, but nothing is stored.
		if (time > 0) {
			MyScore score = new MyScore();

			score.setDate(System.currentTimeMillis());
			score.setName(ExamNameActivity.name);
			score.setKemu(kemu);
			score.setRestTime(time);
			score.setScroe(mScore);

			db.saveScore(score);
		}

		Intent in = new Intent(ExamActivity.this, SimulationExamEndActivity.class);
		in.putExtra("score", mScore);
		in.putExtra("rightCount", rightCount);
		in.putExtra("wrongCount", wrongCount);
		in.putExtra("time", time);
		in.putExtra("kemu", kemu);
		startActivity(in);

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam);
		init();
	}

	private void init() {
		kemu = getIntent().getIntExtra("kemu", 1);

		db = new QuestionDBOpenHlper();
		mDatas = new ArrayList<Question>();

		// The subject finally used is the static value set by ExamNameActivity, which replaces the
		// intent extra read above.
		kemu = ExamNameActivity.kemu;

		ArrayList<Question> tempArray = null;

		// Subject 1 takes 60 random questions of option type 1 and 40 of type 3, one point each,
		// so the best score is 100. The database must return at least that many of each type, or
		// get throws.
		if (kemu == 1) {
			mDatas.clear();
			tempArray = db.getQuestionByOptionType(kemu, 1);
			Collections.shuffle(tempArray);
			for (int i = 0; i < 60; i++) {
				Question question = tempArray.get(i);
				question.setScore(1);
				mDatas.add(question);
			}

			tempArray = db.getQuestionByOptionType(kemu, 3);
			Collections.shuffle(tempArray);
			for (int i = 0; i < 40; i++) {
				Question question = tempArray.get(i);
				question.setScore(1);
				mDatas.add(question);
			}
		}

		// Subject 4 takes 22 questions each of types 1 and 2 plus 6 of type 3, two points each,
		// giving 50 questions and a best score of 100. Any other subject leaves mDatas empty.
		if (kemu == 4) {
			mDatas.clear();
			tempArray = db.getQuestionByOptionType(kemu, 1);
			Collections.shuffle(tempArray);
			for (int i = 0; i < 22; i++) {
				Question question = tempArray.get(i);
				question.setScore(2);
				mDatas.add(question);
			}

			tempArray = db.getQuestionByOptionType(kemu, 2);
			Collections.shuffle(tempArray);
			for (int i = 0; i < 22; i++) {
				Question question = tempArray.get(i);
				question.setScore(2);
				mDatas.add(question);
			}

			tempArray = db.getQuestionByOptionType(kemu, 3);
			Collections.shuffle(tempArray);
			for (int i = 0; i < 6; i++) {
				Question question = tempArray.get(i);
				question.setScore(2);
				mDatas.add(question);
			}
		}

		// Shared by every page. Both branches mark the Question and post message 0 after 300 ms so
		// the pager moves to the next question.
		mResultCallback = new QuestionResultCallback() {

			@Override
			public void onWrong(Question question) {
				question.setRight(false);
				wrongCount++;
				tv_wrong.setText("已错" + wrongCount + "题");
				mHandler.sendEmptyMessageDelayed(0, 300);

			}

			@Override
			public void onRight(Question question) {
				rightCount++;
				// Adds the question's own points: 1 for subject 1, or 2 for subject 4.
				mScore = question.getScore() + mScore;
				question.setRight(true);
				mHandler.sendEmptyMessageDelayed(0, 300);
			}
		};

		// Builds CACHE_SIZE test-mode layouts keyed 0 to 3, each wired to the shared callback.
		mViews = new HashMap<Integer, QuestionLayout>();
		for (int i = 0; i < CACHE_SIZE; i++) {
			QuestionLayout layout = new QuestionLayout(this);
			layout.setIsTest(true);
			layout.setQuestionResultCallback(mResultCallback);

			mViews.put(i, layout);
		}

		initView();
		startTime();
	}

	private void startTime() {
		mHandler.sendEmptyMessageDelayed(1, 1000);
	}

	private void initView() {
		tv_count = (TextView) findViewById(R.id.tv_count);
		ll_wrong = (LinearLayout) findViewById(R.id.ll_wrong);
		ll_count = (LinearLayout) findViewById(R.id.ll_count);
		ll_jiaojuan = (LinearLayout) findViewById(R.id.ll_jiaojuan);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_save = (LinearLayout) findViewById(R.id.ll_save);
		tv_clock = (TextView) findViewById(R.id.tv_clock);
		tv_wrong = (TextView) findViewById(R.id.tv_wrong);

		ll_wrong.setOnClickListener(mOnClickListener);
		ll_count.setOnClickListener(mOnClickListener);
		ll_jiaojuan.setOnClickListener(mOnClickListener);
		ll_save.setOnClickListener(mOnClickListener);
		ll_back.setOnClickListener(mOnClickListener);

		mPager = (ViewPager) findViewById(R.id.vp_pager);
		tv_count.setText("1/" + mDatas.size());

		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// The counter shows the 1-based page; for example, page index 9 of 100 shows
				// "10/100".
				tv_count.setText((mPager.getCurrentItem() + 1) + "/" + mDatas.size());
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		mPager.setAdapter(mAdapter);
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.ll_count:
				// The unanswered count is derived as total minus right minus wrong; for example,
				// 100 - 30 - 5 gives 65.
				final QuestionsPop question_pop = new QuestionsPop(ExamActivity.this, rightCount, wrongCount, mDatas.size()
						- rightCount - wrongCount, mDatas);
				question_pop.setOnitemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The list position maps directly to the pager index because the popup
						// receives the same mDatas list.
						mPager.setCurrentItem(position);
						// 跳转到指定题目详情
						question_pop.dismiss();
					}
				});
				question_pop.showAtLocation((View) findViewById(R.id.pop), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

				break;
			case R.id.ll_jiaojuan:
				submit();
				break;
			case R.id.ll_save:
				// Stores the question on the current page through db.save, together with the
				// subject and its zhangjie value, then confirms with a toast.
				int id = mDatas.get(mPager.getCurrentItem()).getId();
				db.save(id, kemu, mDatas.get(mPager.getCurrentItem()).getZhangjie());
				Toast.makeText(ExamActivity.this, "已加入收藏", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Creates a new test-mode QuestionLayout for each position from mDatas and removes it when the
	 * pager drops it. The returned key is the view itself, so isViewFromObject compares identity.
	 */
	private class QuestionPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mDatas == null ? 0 : mDatas.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			QuestionLayout layout = new QuestionLayout(ExamActivity.this);
			layout.setIsTest(true);
			layout.setData(mDatas.get(position));
			layout.setQuestionResultCallback(mResultCallback);
			container.addView(layout);
			return layout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
