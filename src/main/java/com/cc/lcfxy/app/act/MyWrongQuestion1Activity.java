/*
 * Shows how many wrongly answered questions are stored for four chapters of subject 1, and opens
 * practice for the tapped chapter. onCreate binds four rows and four count labels, then initCount
 * asks QuestionDBOpenHlper.getErrorCount once per chapter key. One shared listener maps each row
 * to the same key its count label uses and starts PracticeActivity with a title and a "zhangjie"
 * extra.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.db.QuestionDBOpenHlper;

/**
 * 我的错题科目一
 * 
 *
 */
public class MyWrongQuestion1Activity extends BaseTitleActivity {

	private RelativeLayout rl_fagui = null;
	private RelativeLayout rl_xinhao = null;
	private RelativeLayout rl_anquan = null;
	private RelativeLayout rl_jidongche = null;

	private TextView tv_fagui_count = null, tv_xinhao_count = null,
			tv_anquan_count = null, tv_jidongche_count = null;
	
	/**
	 * Subject number used for every getErrorCount query on this screen; it stays 1.
	 */
	private int kemu = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_zhangjie_practice);
		setTitleText("我的错题");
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

		initCount();

	}

	/**
	 * Labels and keys are not paired by name: the fagui label shows "anquan", the anquan label
	 * shows "xingche" and the jidongche label shows "jichuzhishi". The click handler uses the same
	 * pairing, so each count describes the questions its row opens.
	 */
	private void initCount() {
		QuestionDBOpenHlper db = new QuestionDBOpenHlper();
		int count = db.getErrorCount(kemu, "anquan");
		tv_fagui_count.setText("" + count);
		count = db.getErrorCount(kemu, "xinhao");
		tv_xinhao_count.setText("" + count);
		count = db.getErrorCount(kemu, "xingche");
		tv_anquan_count.setText("" + count);
		count = db.getErrorCount(kemu, "jichuzhishi");
		tv_jidongche_count.setText("" + count);
	}

	private View.OnClickListener mClickListeer = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MyWrongQuestion1Activity.this,
					PracticeActivity.class);
			// Unlike the subject 4 screen, this intent carries no "kemu" extra, only the title and
			// the chapter key.
			in.putExtra("title", "我的错题");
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
			}
			 startActivity(in);
		}
	};

}
