/*
 * Runs a question-practice session: init reads the title, kemu, zhangjie and zhuanxiang extras,
 * picks a QuestionDBOpenHlper query by the title string, and shows each loaded Question as a
 * QuestionLayout page in a ViewPager. Answer callbacks from the pages count right and wrong
 * answers, store wrong ones in the database and may queue an auto-advance through mHandler. Bottom
 * buttons exclude, bookmark or explain the current question, or open a QuestionsPop summary whose
 * item clicks jump to a chosen page.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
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
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.db.QuestionDBOpenHlper;
import com.cc.lcfxy.app.entity.Question;
import com.cc.lcfxy.app.view.QuestionLayout;
import com.cc.lcfxy.app.view.QuestionsPop;
import com.cc.lcfxy.app.view.popw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PracticeActivity extends BaseTitleActivity {

	private static final int CACHE_SIZE = 6;

	private TextView tv_count = null;

	/**
	 * Running tallies from mResultCallback; onRight adds to this one and onWrong to
	 * question_error, and ll_count derives the unanswered count from both.
	 */
	private Integer question_right = 0;

	private Integer question_error = 0;

	private LinearLayout ll_count = null;

	private LinearLayout ll_delete = null;

	private LinearLayout ll_detail = null;

	private LinearLayout ll_save = null;

	private popw pop = null;

	private QuestionsPop question_pop = null;

	private ViewPager mPager = null;

	private ArrayList<Question> mDatas = null;

	/**
	 * Live pages keyed by position, filled in instantiateItem and emptied in destroyItem, so it
	 * holds only the pages the pager currently keeps.
	 */
	private Map<Integer, QuestionLayout> mViews = null;

	private String zhangjie = "";

	private String title = "";

	private int kemu = 1;

	private String zhuanxiang = null;

	/**
	 * Last position handled by onPageSelected; used to pause the page being left.
	 */
	private int mCurrentPagerItemIndex = 0;

	private PagerAdapter mAdapter = new QuestionPagerAdapter();

	private QuestionDBOpenHlper db = null;

	private QuestionResultCallback mResultCallback = null;

	/**
	 * Target page chosen in the QuestionsPop list, read when mHandler handles message 3.
	 */
	private int mCurrentIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_zhangjie_practice);
		init();
	}

	private void init() {
		setTitleRightBtn(10);
		title = getIntent().getStringExtra("title");
		setTitleText(title);
		kemu = getIntent().getIntExtra("kemu", 1);
		zhangjie = getIntent().getStringExtra("zhangjie");
		zhuanxiang = getIntent().getStringExtra("zhuanxiang");
		db = new QuestionDBOpenHlper();
		// 判断练习模式，从对应表加载对应数据
		if (title.equals("章节练习")) {
			mDatas = db.getKMOneQuestionByZhangjie(kemu, zhangjie);

		} else if (title.equals("综合练习")) {
			mDatas = db.getQuestionBykemu(kemu);
			Collections.shuffle(mDatas); // 打乱顺序

		} else if (title.equals("顺序练习")) {
			mDatas = db.getQuestionBykemu(kemu);

		} else if (title.equals("我的收藏")) {
			mDatas = db.getSaveQuestion(kemu, zhangjie);

		} else if (title.equals("我的错题")) {
			mDatas = db.getWrongQuestion(kemu, zhangjie);

		} else if (title.equals("排除题")) {
			mDatas = db.getExceptQuestion(kemu, zhangjie);

		}else if (title.equals("专项练习")) {
			mDatas = db.getQuestionByZhuanxiang(kemu, zhuanxiang);
		}


		// With no questions the pager and mViews are never set up; the activity closes when the
		// toast is cancelled.
		if (mDatas == null || mDatas.size() == 0) {
			showToast("暂无相关数据", new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
				}
			});

		} else {
			mResultCallback = new QuestionResultCallback() {

				@Override
				public void onRight(Question data) {
					data.setRight(true);
					if (CCApplication.getUserSetting().getIsAuotoJumpNext()) {
						// When the user setting enables auto-jump, message 0 moves to the next
						// page after a 300 ms delay.
						mHandler.sendEmptyMessageDelayed(0, 300);
					} 
					
					// 对结果数计次
					question_right++;
				}

				@Override
				public void onWrong(Question data) {
					data.setRight(false);
					// 如果答错了
					db.saveWrongQuestion(data.getId(), kemu, data.getZhangjie());
					// 对结果数计次
					question_error++;
				}
			};

			mViews = new HashMap<Integer, QuestionLayout>();

			initView();
		}

	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		tv_count = (TextView) findViewById(R.id.tv_count);

		ll_delete = (LinearLayout) findViewById(R.id.ll_delete);

		ll_count = (LinearLayout) findViewById(R.id.ll_count);

		ll_detail = (LinearLayout) findViewById(R.id.ll_detail);

		ll_save = (LinearLayout) findViewById(R.id.ll_save);

		ll_delete.setOnClickListener(mOnClickListener);

		ll_count.setOnClickListener(mOnClickListener);

		ll_detail.setOnClickListener(mOnClickListener);

		ll_save.setOnClickListener(mOnClickListener);

		mPager = (ViewPager) findViewById(R.id.vp_pager);

		tv_count.setText(1 + "/" + mDatas.size());

		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Only a real change resumes the new page and pauses the old one; either page may
				// be missing from mViews, hence the null checks.
				if (position != mCurrentPagerItemIndex) {
					QuestionLayout layout = mViews.get(position);
					if (layout != null) {
						layout.onResume();
					}

					layout = mViews.get(mCurrentPagerItemIndex);
					if (layout != null) {
						layout.onPause();
					}

					mCurrentPagerItemIndex = position;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

				// The counter is 1-based: page index 0 of 20 questions shows "1/20".
				tv_count.setText(mPager.getCurrentItem() + 1 + "/"
						+ mDatas.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		mPager.setAdapter(mAdapter);
	}
	
	@Override
	protected void onTitleFilterClick() {
		pop = new popw(this);
		// 显示窗口
		pop.showAtLocation((View) this.findViewById(R.id.pop),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
	
		super.onTitleFilterClick();
	}

	// 适配器
	private class QuestionPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mDatas == null ? 0 : mDatas.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			QuestionLayout layout = new QuestionLayout(PracticeActivity.this);
			layout.setQuestionResultCallback(mResultCallback);
			layout.setData(mDatas.get(position));
			// The position tag lets ll_detail find this page with
			// findViewWithTag(getCurrentItem()).
			layout.setTag(position);
			container.addView(layout);
			mViews.put(position, layout);
			return layout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object view) {
			container.removeView((View) view);
			mViews.remove(position);
		}
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_delete:
				// 如果标题是排除题就不能继续排除
				if (!title.equals("排除题")) {
					// Keeps at least one question so the pager is never left empty.
					if (mDatas.size() == 1) {
						showToast("这是最后一题哦");
						return;
					} else {

						int current = mPager.getCurrentItem();
						int exceptid = mDatas.get(current).getId();
						// 添加到排除题表
						db.saveExcept(exceptid, kemu, mDatas.get(mPager.getCurrentItem()).getZhangjie());

						mDatas.remove(current);
						// Removing the last page would leave the index past the end: with 5
						// questions on index 4, removal leaves 4 and current drops to 3. Otherwise
						// the next question slides into the same index.
						if (current == mDatas.size()) {
							current--;
						}
						// A fresh adapter rebuilds the pages so positions match the shortened
						// list.
						mAdapter = new QuestionPagerAdapter();
						mPager.setAdapter(mAdapter);
						mPager.setCurrentItem(current);

						Toast.makeText(PracticeActivity.this, "已加入排除题",
								Toast.LENGTH_LONG).show();

					}
				}
				break;
			case R.id.ll_count:
				// Unanswered is total minus both tallies, e.g. 50 questions with 12 right and 3
				// wrong gives 35.
				question_pop = new QuestionsPop(PracticeActivity.this,
						question_right, question_error, mDatas.size()
								- question_error - question_right, mDatas);
				question_pop.setOnitemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						question_pop.dismiss();
						mCurrentIndex = position;
						mHandler.sendEmptyMessageDelayed(3, 300);

					}
				});
				question_pop.showAtLocation(
						(View) PracticeActivity.this.findViewById(R.id.pop),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置

				break;
			case R.id.ll_detail:
				QuestionLayout layout = (QuestionLayout) mPager
						.findViewWithTag(mPager.getCurrentItem());
				layout.showExplain();
				break;
			case R.id.ll_save:
				int qid = mDatas.get(mPager.getCurrentItem()).getId();
				//添加到收藏表
				db.save(qid, kemu, mDatas.get(mPager.getCurrentItem()).getZhangjie());
				
				Toast.makeText(PracticeActivity.this, "已加入收藏", Toast.LENGTH_LONG).show();
				break;

			default:
				break;
			}
		}
	};

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Message 0 advances one page; message 3 jumps to mCurrentIndex.
			switch (msg.what) {
			case 0:
				if (mPager.getCurrentItem() < mDatas.size()) {
					mPager.setCurrentItem(mPager.getCurrentItem() + 1);
				}
				break;

			case 3:
				mPager.setCurrentItem(mCurrentIndex);
				break;
			}
		}
	};

}
