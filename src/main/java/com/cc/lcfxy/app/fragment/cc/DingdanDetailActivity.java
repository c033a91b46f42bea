/*
 * Hosts a DingdanDetailFragment, giving it the AnjiaServer received as the "data" extra, which
 * AnjiaxuexiDetailActivity sends, before adding the fragment.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.os.Bundle;

import com.cc.lcfxy.app.act.BaseFragmentActivity;
import com.cc.lcfxy.app.entity.cc.AnjiaServer;

public class DingdanDetailActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnjiaServer data=(AnjiaServer) getIntent().getSerializableExtra("data");
		DingdanDetailFragment fragment = new DingdanDetailFragment();
		fragment.setData(data);
		addFragment(fragment);
	}
	
}
