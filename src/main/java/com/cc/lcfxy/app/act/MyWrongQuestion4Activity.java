/*
 * Subject 4 version of the wrong-question screen, with seven chapter rows, each paired with a
 * count label. onCreate binds every row and label, attaches one shared listener, then initCount
 * fills each label from QuestionDBOpenHlper.getErrorCount(4, key). A tap builds a PracticeActivity
 * intent carrying the subject, the title and the row's chapter key. The key strings in initCount
 * and onClick must stay identical for a row's count to match the questions it opens.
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
 * 我的错题科目四
 *
 */
public class MyWrongQuestion4Activity extends BaseTitleActivity {

	/**
	 * Each row has a label and a key of the same name, e.g. rl_fuzadaolu, tv_fuzadaolu_count and
	 * key "fuzadaolu".
	 */
	private RelativeLayout rl_weifaxingwei = null, rl_anquanxingche = null,
			rl_biaozhixinhao = null, rl_daodewenming = null,
			rl_fuzadaolu = null, rl_bixianchagnshi = null, rl_weihuapin = null;

	private TextView tv_weifaxingwei_count = null,
			tv_anquanxingche_count = null, tv_biaozhixinhao_count = null,
			tv_daodewenming_count = null, tv_fuzadaolu_count = null,
			tv_bixianchagnshi_count = null, tv_weihuapin_count = null;

	/**
	 * Subject number used both in the count queries and as the "kemu" extra sent to
	 * PracticeActivity.
	 */
	private int kemu = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_zhangje_4);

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

		setTitleText("我的错题");
		initCount();
	}

	/**
	 * Runs seven separate queries on one helper instance on the UI thread during onCreate. The
	 * counts are read only once here, so they stay as shown while this activity instance lives.
	 */
	private void initCount() {
		QuestionDBOpenHlper db = new QuestionDBOpenHlper();
		int count = db.getErrorCount(kemu, "weifaxingwei");
		tv_weifaxingwei_count.setText("" + count);
		count = db.getErrorCount(kemu, "anquanxingche");
		tv_anquanxingche_count.setText("" + count);
		count = db.getErrorCount(kemu, "biaozhixinhao");
		tv_biaozhixinhao_count.setText("" + count);
		count = db.getErrorCount(kemu, "daodewenming");
		tv_daodewenming_count.setText("" + count);
		count = db.getErrorCount(kemu, "fuzadaolu");
		tv_fuzadaolu_count.setText("" + count);
		count = db.getErrorCount(kemu, "bixianchagnshi");
		tv_bixianchagnshi_count.setText("" + count);
		count = db.getErrorCount(kemu, "weihuapin");
		tv_weihuapin_count.setText("" + count);
	}

	private View.OnClickListener mClickListeer = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MyWrongQuestion4Activity.this,
					PracticeActivity.class);
			// "kemu" and the title are put before the switch, so every row's intent carries them.
			in.putExtra("kemu", kemu);
			in.putExtra("title", "我的错题");
			// The switch only decides the "zhangjie" value; the intent is started after it
			// whichever row was tapped.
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
			}
			startActivity(in);
		}
	};

}
