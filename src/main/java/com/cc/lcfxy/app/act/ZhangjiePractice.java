/*
 * Shows a chapter practice menu of four rows. Tapping any row opens PracticeActivity with the
 * title "章节练习" and a "zhangjie" extra chosen by the row's id.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.cc.lcfxy.app.R;

public class ZhangjiePractice extends BaseTitleActivity {

	private RelativeLayout rl_fagui = null;
	private RelativeLayout rl_xinhao = null;
	private RelativeLayout rl_anquan = null;
	private RelativeLayout rl_jidongche = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentLayout(R.layout.layout_zhangjie_practice);
		this.setTitleText("章节练习");

		rl_fagui = (RelativeLayout) findViewById(R.id.rl_fagui);
		rl_xinhao = (RelativeLayout) findViewById(R.id.rl_xinhao);
		rl_anquan = (RelativeLayout) findViewById(R.id.rl_anquan);
		rl_jidongche = (RelativeLayout) findViewById(R.id.rl_jidongche);

		rl_xinhao.setOnClickListener(mClickListeer);
		rl_fagui.setOnClickListener(mClickListeer);
		rl_anquan.setOnClickListener(mClickListeer);
		rl_jidongche.setOnClickListener(mClickListeer);

	}

	/**
	 * A single listener serves all four rows. The intent is built before the switch, so an
	 * unmatched id still starts PracticeActivity, only without a "zhangjie" extra.
	 */
	private View.OnClickListener mClickListeer = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			Intent in = new Intent(ZhangjiePractice.this,
					PracticeActivity.class);
			in.putExtra("title", "章节练习");
			switch (view.getId()) {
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
			default:
				break;
			}
			// The activity is launched after the switch for every id, whether or not a chapter
			// extra was set.
			startActivity(in);
		}
	};
}
