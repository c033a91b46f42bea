/*
 * Presents four course rows under the title "离线", and each row opens the offline video download
 * list. Every row calls IntentUtil.startVideoDownloadListActivity with the title "我的离线", a
 * row-specific code from "1" to "4", a second code of "1" shared by all four rows, and an empty
 * final argument. One listener handles all the rows and dispatches on the view id.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.util.IntentUtil;

public class VideoDownLoadExamActivity extends BaseTitleActivity {

	private RelativeLayout rl_one_course;
	private RelativeLayout rl_two_course;
	private RelativeLayout rl_three_course;
	private RelativeLayout rl_four_course;

	private TextView tv_one_course;
	private TextView tv_two_course;
	private TextView tv_three_course;
	private TextView tv_four_course;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.activity_video_download_type_exam);

		init();
	}

	private void init() {

		setTitleText("离线");

		// Each row gets the shared click listener below; the TextViews are only looked up.
		rl_one_course = (RelativeLayout) findViewById(R.id.rl_one_course);
		rl_two_course = (RelativeLayout) findViewById(R.id.rl_two_course);
		rl_three_course = (RelativeLayout) findViewById(R.id.rl_three_course);
		rl_four_course = (RelativeLayout) findViewById(R.id.rl_four_course);

		tv_one_course = (TextView) findViewById(R.id.tv_one_course);
		tv_two_course = (TextView) findViewById(R.id.tv_two_course);
		tv_three_course = (TextView) findViewById(R.id.tv_three_course);
		tv_four_course = (TextView) findViewById(R.id.tv_four_course);

		rl_one_course.setOnClickListener(click);
		rl_two_course.setOnClickListener(click);
		rl_three_course.setOnClickListener(click);
		rl_four_course.setOnClickListener(click);

	}

	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Ids without a case do nothing, so a new row needs both a setOnClickListener call in
			// init and a case here.
			switch (v.getId()) {
			case R.id.rl_one_course:

				// The row-specific code here is "1", and the rows below use "2", "3" and "4" in
				// the same argument position.
				IntentUtil.startVideoDownloadListActivity(
						VideoDownLoadExamActivity.this, "我的离线", "1", "1", "");
				break;
			case R.id.rl_two_course:

				IntentUtil.startVideoDownloadListActivity(
						VideoDownLoadExamActivity.this, "我的离线", "2", "1", "");

				break;
			case R.id.rl_three_course:

				IntentUtil.startVideoDownloadListActivity(
						VideoDownLoadExamActivity.this, "我的离线", "3", "1", "");

				break;
			case R.id.rl_four_course:

				IntentUtil.startVideoDownloadListActivity(
						VideoDownLoadExamActivity.this, "我的离线", "4", "1", "");

				break;
			}
		}
	};

}
