/*
 * Shows how many excluded questions subject 1 has in each of four chapters, and opens the practice
 * screen for the row the user taps. onCreate binds the rows and count labels, attaches one shared
 * click listener and then fills the labels through initCount, which calls
 * QuestionDBOpenHlper.getExceptCount once per chapter key. The listener puts the same kemu and
 * chapter key into the Intent for PracticeActivity, so a row's count and its practice list use one
 * key. For example, the rl_fagui row both counts and opens the "anquan" key.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.db.QuestionDBOpenHlper;

public class MyExceptQuestion1Activity extends BaseTitleActivity {
	private RelativeLayout rl_fagui = null;
	private RelativeLayout rl_xinhao = null;
	private RelativeLayout rl_anquan = null;
	private RelativeLayout rl_jidongche = null;
	private TextView tv_fagui_count = null;
	private TextView tv_xinhao_count = null;
	private TextView tv_anquan_count = null;
	private TextView tv_jidongche_count = null;

	/**
	 * The subject of the counts and of every practice screen opened here.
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
		setTitleText("排除题");
		// Runs after every findViewById so the labels it writes are already bound. Counts are read
		// only here, so they show the database as it was when the screen was created.
		initCount();
	}

	/**
	 * This is a field initializer, so it is set before onCreate runs and the setOnClickListener
	 * calls never receive null.
	 */
	private View.OnClickListener mClickListeer = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MyExceptQuestion1Activity.this,	PracticeActivity.class);

			in.putExtra("kemu", kemu);
			in.putExtra("title", "排除题");
			switch (v.getId()) {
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

			// Only the four rows above are given this listener, so this branch is not reached from
			// this class; if it were, the Intent would start without a zhangjie extra.
			default:
				break;
			}

			startActivity(in);
		}
	};
	private void initCount()
	{
		QuestionDBOpenHlper db = new QuestionDBOpenHlper();

		int count = db.getExceptCount(kemu, "anquan");
		// Concatenation turns the int into text, so 12 becomes "12". Passing the int straight to
		// setText would make Android read it as a string resource id.
		tv_fagui_count.setText(""+count);
		count = db.getExceptCount(kemu, "xinhao");
		tv_xinhao_count.setText(""+count);
		count = db.getExceptCount(kemu, "xingche");
		tv_anquan_count.setText(""+count);
		count = db.getExceptCount(kemu, "jichuzhishi");
		tv_jidongche_count.setText(""+count);
	}
}
