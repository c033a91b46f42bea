/*
 * Subject-4 saved-question menu, with seven chapter rows, each showing how many questions the user
 * saved there. onCreate sets the layout and title, binds the rows and labels, attaches one shared
 * listener and then calls initCount, which fills each label from QuestionDBOpenHlper.getSaveCount
 * using kemu 4 and the chapter key. A tap starts PracticeActivity with kemu, the title "我的收藏" and
 * that same chapter key, so the count and the opened list refer to the same chapter. Row ids,
 * label ids and key strings must be kept matched across the layout, onClick and initCount.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.db.QuestionDBOpenHlper;

public class MySave4Activity extends BaseTitleActivity {
	private RelativeLayout rl_weifaxingwei = null;
	private RelativeLayout rl_anquanxingche = null;
	private RelativeLayout rl_biaozhixinhao = null;
	private RelativeLayout rl_daodewenming = null;
	private RelativeLayout rl_fuzadaolu = null;
	private RelativeLayout rl_bixianchagnshi = null;
	private RelativeLayout rl_weihuapin = null;
	private TextView tv_weifaxingwei_count = null;
	private TextView tv_anquanxingche_count = null;
	private TextView tv_biaozhixinhao_count = null;
	private TextView tv_daodewenming_count = null;
	private TextView tv_fuzadaolu_count = null;
	private TextView tv_bixianchagnshi_count = null;
	private TextView tv_weihuapin_count = null;

	/**
	 * The subject of the counts and of every practice screen opened here.
	 */
	private int kemu = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout_zhangje_4 must supply every id looked up below; a missing one leaves a null field
		// that the later calls would throw on.
		setContentLayout(R.layout.layout_zhangje_4);
		// The title is set before the views are bound; nothing below depends on this order.
		setTitleText("我的收藏");
		rl_weifaxingwei = (RelativeLayout) findViewById(R.id.rl_weifaxingwei);
		rl_anquanxingche = (RelativeLayout) findViewById(R.id.rl_anquanxingche);
		rl_biaozhixinhao = (RelativeLayout) findViewById(R.id.rl_biaozhixinhao);
		rl_daodewenming = (RelativeLayout) findViewById(R.id.rl_daodewenming);
		rl_fuzadaolu = (RelativeLayout) findViewById(R.id.rl_fuzadaolu);
		rl_bixianchagnshi = (RelativeLayout) findViewById(R.id.rl_bixianchagnshi);
		rl_weihuapin = (RelativeLayout) findViewById(R.id.rl_weihuapin);
		tv_weifaxingwei_count = (TextView) findViewById(R.id.tv_weifaxingwei_count);
		tv_anquanxingche_count = (TextView) findViewById(R.id.tv_anquanxingche_count);
		tv_biaozhixinhao_count = (TextView) findViewById(R.id.tv_biaozhixinhao_count);
		tv_daodewenming_count = (TextView) findViewById(R.id.tv_daodewenming_count);
		tv_fuzadaolu_count = (TextView) findViewById(R.id.tv_fuzadaolu_count);
		tv_bixianchagnshi_count = (TextView) findViewById(R.id.tv_bixianchagnshi_count);
		tv_weihuapin_count = (TextView) findViewById(R.id.tv_weihuapin_count);

		rl_weifaxingwei.setOnClickListener(mClickListeer);
		rl_anquanxingche.setOnClickListener(mClickListeer);
		rl_biaozhixinhao.setOnClickListener(mClickListeer);
		rl_daodewenming.setOnClickListener(mClickListeer);
		rl_fuzadaolu.setOnClickListener(mClickListeer);
		rl_bixianchagnshi.setOnClickListener(mClickListeer);
		rl_weihuapin.setOnClickListener(mClickListeer);
		// Runs last so every label exists. The counts reflect the database only at creation time.
		initCount();
	}

	/**
	 * This is a field initializer, so the listener already exists when the seven
	 * setOnClickListener calls run.
	 */
	private View.OnClickListener mClickListeer = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MySave4Activity.this,PracticeActivity.class);
			// Read when the row is tapped; the value 4 matches the subject the counts were taken
			// for.
			in.putExtra("kemu", kemu);
			in.putExtra("title", "我的收藏");
			switch (v.getId()) {
			case R.id.rl_weifaxingwei:
				in.putExtra("zhangjie", "weifaxingwei");
				break;
			case R.id.rl_anquanxingche:
				in.putExtra("zhangjie", "anquanxingche");
				break;
			case R.id.rl_biaozhixinhao:
				in.putExtra("zhangjie", "biaozhixinhao");
				break;
			case R.id.rl_daodewenming:
				in.putExtra("zhangjie", "daodewenming");
				break;
			case R.id.rl_fuzadaolu:
				in.putExtra("zhangjie", "fuzadaolu");
				break;
			case R.id.rl_bixianchagnshi:
				in.putExtra("zhangjie", "bixianchagnshi");
				break;
			case R.id.rl_weihuapin:
				in.putExtra("zhangjie", "weihuapin");
				break;

			// Only the seven rows above use this listener, so this branch is not reached from this
			// class.
			default:
				break;
			}

			startActivity(in);
		}
	};

	private void initCount() {
		// A new helper serves all seven queries, which run in sequence on the calling thread; from
		// onCreate, that is the main thread.
		QuestionDBOpenHlper db = new QuestionDBOpenHlper();
		
		int count = db.getSaveCount(kemu, "weifaxingwei");
		// String concatenation keeps setText from treating the int as a resource id; a count of 0
		// shows "0".
		tv_weifaxingwei_count.setText(""+count);
		count = db.getSaveCount(kemu, "anquanxingche");
		tv_anquanxingche_count.setText(""+count);
		count = db.getSaveCount(kemu, "biaozhixinhao");
		tv_biaozhixinhao_count.setText(""+count);
		count = db.getSaveCount(kemu, "daodewenming");
		tv_daodewenming_count.setText(""+count);
		count = db.getSaveCount(kemu, "fuzadaolu");
		tv_fuzadaolu_count.setText(""+count);
		count = db.getSaveCount(kemu, "bixianchagnshi");
		tv_bixianchagnshi_count.setText(""+count);
		count = db.getSaveCount(kemu, "weihuapin");
		tv_weihuapin_count.setText(""+count);

	}

}
