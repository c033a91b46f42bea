/*
 * Shows the score records for one subject as a numbered list. init reads the subject from the
 * "kemu" intent extra, loads its records through QuestionDBOpenHlper.getScore and shows a toast
 * when there are none. It then binds ScoreAdapter, which reads the shared mData list and numbers
 * each row from 1.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.db.QuestionDBOpenHlper;
import com.cc.lcfxy.app.entity.MyScore;
import com.cc.lcfxy.app.view.ScoreItemView;

import java.util.List;

/**
 * 我的成绩
 *
 */
public class MyScoreActivity extends BaseTitleActivity {

	private ListView lv_score = null;

	private List<MyScore> mData = null;
	private ScoreAdapter mAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_score);

		init();
	}

	private void init() {
		setTitleText("我的成绩");
		
		// If the caller passes no "kemu" extra, the list falls back to subject 1.
		int kemu = getIntent().getIntExtra("kemu", 1);

		lv_score = (ListView) findViewById(R.id.lv_score);
		mData = new QuestionDBOpenHlper().getScore(kemu);
		if (mData == null || mData.size() == 0) {
			showToast("暂无成绩");
		}

		mAdapter = new ScoreAdapter();
		lv_score.setAdapter(mAdapter);

	}

	private class ScoreAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as zero rows, so getView is never called when the database
			// returns nothing.
			return mData == null ? 0 : mData.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View itemView, ViewGroup arg2) {
			// A recycled row view is reused and filled again; setData gets the 1-based rank, so
			// position 0 shows as 1.
			if (itemView == null) {
				itemView = new ScoreItemView(MyScoreActivity.this);
			}

			((ScoreItemView) itemView).setData(mData.get(position),
					 (position + 1));

			return itemView;
		}
	}

}
