/*
 * Shows how many questions the user has saved in each of four subject-1 chapters, and opens the
 * practice screen for the chapter tapped. It uses the same four-row layout_zhangjie_practice as
 * the subject-1 excluded-question menu, but counts with getSaveCount and titles both the screen
 * and the Intent "我的收藏". initCount runs once in onCreate after the views are bound. The click
 * listener puts the title and the row's chapter key into the Intent for PracticeActivity.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.db.QuestionDBOpenHlper;

public class MySave1Activity extends BaseTitleActivity {
	private RelativeLayout rl_fagui = null;
	private RelativeLayout rl_xinhao = null;
	private RelativeLayout rl_anquan = null;
	private RelativeLayout rl_jidongche = null;
	private TextView tv_fagui_count = null;
	private TextView tv_xinhao_count = null;
	private TextView tv_anquan_count = null;
	private TextView tv_jidongche_count = null;

	/**
	 * The subject passed to getSaveCount for every count shown here.
	 */
	private int kemu = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_zhangjie_practice);
		rl_fagui = (RelativeLayout) findViewById(R.id.rl_fagui);
		rl_xinhao = (RelativeLayout) findViewById(R.id.rl_xinhao);
		rl_anquan = (RelativeLayout) findViewById(R.id.rl_anquan);
		rl_jidongche = (RelativeLayout) findViewById(R.id.rl_jidongche);
		tv_fagui_count = (TextView) findViewById(R.id.tv_fagui_count);
		tv_xinhao_count = (TextView) findViewById(R.id.tv_xinhao_count);
		tv_anquan_count = (TextView) findViewById(R.id.tv_anquan_count);
		tv_jidongche_count = (TextView) findViewById(R.id.tv_jidongche_count);

		rl_xinhao.setOnClickListener(mClickListeer);
		rl_fagui.setOnClickListener(mClickListeer);
		rl_anquan.setOnClickListener(mClickListeer);
		rl_jidongche.setOnClickListener(mClickListeer);
		setTitleText("我的收藏");
		// Comes after the views are bound, so the labels it writes are not null. Counts are not
		// refreshed later.
		initCount();
	}

	/**
	 * This is a field initializer, so it is set before onCreate hands it to the four rows.
	 */
	private View.OnClickListener mClickListeer = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MySave1Activity.this,PracticeActivity.class);

			in.putExtra("title", "我的收藏");
			switch (v.getId()) {
			// Each row sends the same chapter key that initCount counts for its label; for
			// example, rl_anquan both sends and counts "xingche".
			case R.id.rl_fagui:
				in.putExtra("zhangjie", "anquan");
				break;
			case R.id.rl_xinhao:
				in.putExtra("zhangjie", "xinhao");
				break;
			case R.id.rl_anquan:
				in.putExtra("zhangjie", "xingche");
				break;
			case R.id.rl_jidongche:
				in.putExtra("zhangjie", "jichuzhishi");
				break;

			// Only the four registered rows reach this listener, so this branch is not taken from
			// this class.
			default:
				break;
			}

			startActivity(in);
		}
	};
	private void initCount()
	{
		QuestionDBOpenHlper db = new QuestionDBOpenHlper();

		int count = db.getSaveCount(kemu, "anquan");
		// Concatenation turns the int into text, so 5 shows as "5". Passing it to setText directly
		// would make Android read it as a resource id.
		tv_fagui_count.setText(""+count);
		count = db.getSaveCount(kemu, "xinhao");
		tv_xinhao_count.setText(""+count);
		count = db.getSaveCount(kemu, "xingche");
		tv_anquan_count.setText(""+count);
		count = db.getSaveCount(kemu, "jichuzhishi");
		tv_jidongche_count.setText(""+count);
	}
}
