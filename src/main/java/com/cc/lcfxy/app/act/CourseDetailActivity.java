/*
 * Sets the course detail title, looks up two layout sections and a tab group, and attaches a tab
 * listener whose body is empty, so switching tabs changes nothing on this screen.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.cc.lcfxy.app.R;

public class CourseDetailActivity extends BaseTitleActivity {
	private LinearLayout ll_course_detail, ll_course_detail_list;
	private RadioGroup rg_tab_detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_course_detail);
		init();
	}

	private void init() {
		setTitleText("课程详情");
		ll_course_detail_list = (LinearLayout) findViewById(R.id.ll_course_detail_list);
		rg_tab_detail = (RadioGroup) findViewById(R.id.rg_tab_detail);
		ll_course_detail = (LinearLayout) findViewById(R.id.ll_course_detail);

		rg_tab_detail.setOnCheckedChangeListener(listener);
	}

	/**
	 * A field initialiser runs before onCreate, so this listener is already non-null when init
	 * attaches it to the radio group.
	 */
	private RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

		}
	};
}
