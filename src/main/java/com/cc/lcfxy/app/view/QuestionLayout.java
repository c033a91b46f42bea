/*
 * Displays one quiz question with its type, text, optional picture or looping video, explanation
 * panel and a list of OptionsLayout rows, and grades the user's answer. setData binds a Question
 * and rebuilds the option rows, restoring the marks when the question was already answered.
 * Single-choice questions are graded on the first tap, through the inner OptionsCallback and
 * showResult. Multi-choice questions (option type 2) toggle selection on each tap and are graded
 * only when submit is pressed. Grading writes the answered state into the Question and Option
 * objects and reports onRight or onWrong to the QuestionResultCallback. onResume and onPause
 * restart and stop the video, and both need setData to have run first.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.cc.lcfxy.app.Callback.OptionsCallback;
import com.cc.lcfxy.app.Callback.QuestionResultCallback;
import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.entity.Option;
import com.cc.lcfxy.app.entity.Question;
import com.cc.lcfxy.app.util.QuestionUtil;

import java.util.ArrayList;

/**
 * 试题布局
 * 
 */
public class QuestionLayout extends LinearLayout {
	// 试题选项内容布局
	private LinearLayout ll_options = null;
	// 答案解析布局
	private RelativeLayout rl_explain = null;
	// 试题类型
	private TextView tv_type = null;
	// 试题解析
	private TextView tv_explain = null;
	// 试题内容
	private TextView tv_question = null;
	// 试题配图
	private ImageView iv_img = null;
	// 当前试题数据
	private Question mData = null;
	// 上下文
	private Context mContext = null;
	// 是否考试
	private boolean isTest = false;
	// 所有选项布局
	private ArrayList<OptionsLayout> mOptionLayouts = new ArrayList<OptionsLayout>();
	// 回答结果回调
	private QuestionResultCallback mResultCallback = null;
	// 提交按钮-多选题
	private TextView tv_submit = null;
	// 视频展示
	private VideoView mVideoView = null;
	// 视频控制器
	private MediaController mController = null;
	/** 延迟切换下一题时间 **/
	private static final int TIME_DELAY_TO_NEXT = 500;

	public QuestionLayout(Context context) {
		super(context);
		init(context);
	}

	public QuestionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public QuestionLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		View layout = LayoutInflater.from(context).inflate(
				R.layout.layout_question, this);
		setDrawingCacheEnabled(false);
		ll_options = (LinearLayout) layout.findViewById(R.id.ll_options);
		mVideoView = (VideoView) layout.findViewById(R.id.video_view);
		tv_type = (TextView) layout.findViewById(R.id.tv_type);
		tv_explain = (TextView) layout.findViewById(R.id.tv_explain);
		tv_question = (TextView) layout.findViewById(R.id.tv_question);
		rl_explain = (RelativeLayout) layout.findViewById(R.id.rl_explain);
		iv_img = (ImageView) layout.findViewById(R.id.iv_img);
		tv_submit = (TextView) layout.findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Once the question shows its answer, further submits are ignored, so a
				// multi-choice question is graded only once.
				if (mData.isShowAnswer()) {
					return;
				}
				// Each option is judged on its own. A picked right option is shown right, a picked
				// wrong one is shown wrong, and an unpicked right one is highlighted as missed;
				// either of the last two cases clears the question's right flag. For example, with
				// A and C right and A and B picked, A shows right, B shows wrong, C is highlighted
				// and onWrong fires.
				for (OptionsLayout optLayout : mOptionLayouts) {
					mData.setShowAnswer(true);
					Option opt = optLayout.getData();
					if (opt.isSelect()) {
						opt.setAnswer(true);
						if (opt.isRight()) {
							optLayout.showRight();
						} else {
							mData.setRight(false);
							optLayout.showWrong();
						}
					} else {
						if (opt.isRight()) {
							mData.setRight(false);
							// 正确答案
							optLayout.showRightMultiply();
						}
					}
				}
				// Unlike the single-choice path, the explanation opens here only on a wrong answer
				// and only when a result callback is set.
				if (mData.isRight()) {
					if (mResultCallback != null) {
						mResultCallback.onRight(mData);
					}
				} else {
					if (mResultCallback != null) {
						mResultCallback.onWrong(mData);
						// 练习模式
						// 自动展开
						if (!isTest
								&& CCApplication.getUserSetting()
										.getIsExpandExplain()) {
							rl_explain.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});
	}

	public void setData(Question question) {
		this.mData = question;
		// On binding, the explanation panel opens only in practice mode, for an already answered
		// question, with the user's auto-expand setting on. Every other case hides it, so a reused
		// layout does not keep it open.
		if (!isTest && question.isShowAnswer()
				&& CCApplication.getUserSetting().getIsExpandExplain()) {
			rl_explain.setVisibility(View.VISIBLE);
		} else {
			rl_explain.setVisibility(View.GONE);
		}
		// 配图处理
		if (!TextUtils.isEmpty(question.getPic_path())) {
			iv_img.setVisibility(View.VISIBLE);
			iv_img.setImageBitmap(QuestionUtil.getBitmap(question));
		} else {
			iv_img.setVisibility(View.GONE);
		}
		// 视屏处理
		if (!TextUtils.isEmpty(question.getVedio_url())) {
			startPlay();
		} else {
			mVideoView.setVisibility(View.GONE);
		}
		tv_type.setText(QuestionUtil.getQuestionType(question.getOption_type()));
		// Line breaks are stripped from the answer text before it fills the explanation.
		tv_explain.setText(question.getAnswer().replace("\n", ""));
		tv_question.setText(question.getName());
		// Old rows are removed from both the container and mOptionLayouts, so the grading loops
		// only see the current question's options.
		ll_options.removeAllViews();
		mOptionLayouts.clear();
		// 多选题
		if (mData.getOption_type() == 2) {
			tv_submit.setVisibility(View.VISIBLE);
		} else {
			tv_submit.setVisibility(View.GONE);
		}
		for (int i = 0; i < question.getOptions().size(); i++) {
			Option opt = question.getOptions().get(i);
			OptionsLayout optLayout = new OptionsLayout(mContext);
			optLayout.setData(opt, i);
			optLayout.setCallback(mCallback);
			// For an answered question the marks are rebuilt from the stored flags. Options whose
			// own type is 2 use their select flag, as the submit handler does. Other options use
			// their answer flag, and an unanswered right option is still shown right.
			if (question.isShowAnswer()) {
				if (opt.getOption_type() == 2) {
					if (opt.isSelect()) {
						if (opt.isRight()) {
							optLayout.showRight();
						} else {
							optLayout.showWrong();
						}
					} else {
						if (opt.isRight()) {
							optLayout.showRightMultiply();
						}
					}
				} else {
					if (opt.isAnswer()) {
						if (opt.isRight()) {
							optLayout.showRight();
						} else {
							optLayout.showWrong();
						}
					} else {
						if (opt.isRight()) {
							optLayout.showRight();
						}
					}
				}
			}
			mOptionLayouts.add(optLayout);
			ll_options.addView(optLayout);
		}
	}

	/**
	 * Shows the video view, points it at the path QuestionUtil gives for the current question, and
	 * starts playback. On completion the video starts again, so it loops. On an error playback
	 * stops, and returning true marks the error as handled.
	 */
	private void startPlay() {
		mVideoView.setVisibility(View.VISIBLE);
		// 本地
		mVideoView.setVideoURI(Uri.parse(QuestionUtil.getVideoPath(mData)));
		// 错误监听
		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				mVideoView.stopPlayback();
				return true;
			}
		});
		// 循环播放监听
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mVideoView.start();
			}
		});
		mVideoView.start();
	}

	/**
	 * 选项选择的点击事件
	 **/
	private OptionsCallback mCallback = new OptionsCallback() {

		@Override
		public void onOptionSelect(OptionsLayout view, Option opt) {
			// Taps after the answer is shown do nothing, so a graded question cannot change.
			if (!mData.isShowAnswer()) {
				if (mData.getOption_type() == 2) {
					// 多选题,切换状态
					if (view.getData().isSelect()) {
						// 取消选择
						view.showNormal();
					} else {
						// 展示为选择
						view.showSelect();
					}
				} else {
					// Any question type other than 2 is graded on this first tap.
					showResult(view, opt);
				}
			}
		}

		@Override
		public void onWrong(OptionsLayout view, Option opt) {
			mHandler.removeMessages(0);
		}
	};

	/**
	 * Marks the question and the tapped option as answered before styling them, so a later setData
	 * with the same Question reproduces these marks.
	 */
	private void showResult(OptionsLayout view, Option opt) {
		mData.setShowAnswer(true);
		view.getData().setAnswer(true);
		if (!isTest && CCApplication.getUserSetting().getIsExpandExplain()) {
			rl_explain.setVisibility(View.VISIBLE);
		}
		// 错误
		if (!opt.isRight()) {
			view.showWrong();// 展示答案
			// 找出正确选项
			for (OptionsLayout layout : mOptionLayouts) {
				if (layout.getData().isRight()) {
					layout.showRight();
					layout.getData().setAnswer(true);
					break;
				}
			}
			if (mResultCallback != null) {
				mResultCallback.onWrong(mData);
			}
		} else {
			// 正确
			if (mResultCallback != null) {
				mResultCallback.onRight(mData);
			}
			view.showRight();// 展示答案
			// After a right answer, message 0 is posted to mHandler with a 500 ms delay; the
			// option callback's onWrong removes pending messages of that kind.
			mHandler.sendEmptyMessageDelayed(0, TIME_DELAY_TO_NEXT);
		}
	}

	/**
	 * 是否为考试模式
	 * 
	 * @param isTest
	 */
	public void setIsTest(boolean isTest) {
		this.isTest = isTest;
	}

	/**
	 * 回答状态结果回调
	 * 
	 * @param callback
	 */
	public void setQuestionResultCallback(QuestionResultCallback callback) {
		this.mResultCallback = callback;
	}

	/**
	 * 显示解析模块
	 */
	public void showExplain() {
		rl_explain.setVisibility(View.VISIBLE);
	}

	/**
	 * 延时消息处理
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
		};

	};

	/**
	 * 当页面显示时
	 */
	public void onResume() {
		// Reads mData, so this must follow setData. Playback restarts only for questions with a
		// video URL.
		if (!TextUtils.isEmpty(mData.getVedio_url())) {
			startPlay();
		}
	}

	/**
	 * 当页面不显示时
	 */
	public void onPause() {
		if (!TextUtils.isEmpty(mData.getVedio_url())) {
			mVideoView.stopPlayback();
		}
	}
}
