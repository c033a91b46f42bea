/*
 * Shows a two-row collection list built locally and opens MySave1Activity, titled "我的收藏", when the
 * second row is tapped.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.adapter.CollectAdapter;
import com.cc.lcfxy.app.entity.CollectList;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseTitleActivity {
	private ListView lv_sc;
	private CollectAdapter mCollectAdapter;
	private List<CollectList> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_collection);
		init();
	}

	private void init() {
		// loadData must run before the adapter is created, because it builds the list that
		// CollectAdapter receives.
		loadData();
		setTitleText("收藏");
		lv_sc = (ListView) findViewById(R.id.lv_sc);
		mCollectAdapter = new CollectAdapter(this, data);
		lv_sc.setAdapter(mCollectAdapter);
		lv_sc.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 is the tapped row position; position 1 is the second entry ("章节练习", number
				// 30), so only that row navigates and tapping position 0 does nothing.
				if (arg2 == 1) {
					Intent in = new Intent(CollectionActivity.this,
							MySave1Activity.class);
					in.putExtra("title", "我的收藏");
					startActivity(in);
				}
			}
		});
	}

	private void loadData() {
		data = new ArrayList<CollectList>();
		CollectList c = new CollectList();
		c.setName("满分教育");
		c.setNumber(1);
		data.add(c);
		CollectList c1 = new CollectList();
		c1.setName("章节练习");
		c1.setNumber(30);
		data.add(c1);
	}
}
