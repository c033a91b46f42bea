/*
 * Lists the current user's course sign-ups in a pull-to-refresh list and opens a detail screen for
 * a tapped entry. CCPullToRefresh calls onLoadData for each page, which asks SignupDao for that
 * page, then renders each MemberAnjiaServer through getView. Loading starts in onResume rather
 * than init, so the list reloads each time the screen comes back to the front, for example after
 * returning from the detail screen.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.SignupDao;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServer;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.MyAppoinrView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 我的预约
 *
 */
public class MyApplicationActivity extends BaseTitleActivity {
	private CCPullToRefresh cc_my_appoinr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_appoinr);
		init();
	}

	private void init() {
		setTitleText("课程信息");
		cc_my_appoinr = (CCPullToRefresh) findViewById(R.id.cc_my_appoinr);
		cc_my_appoinr.setCallback(
				new CCPullToRefresh.CCPullToRefreshCallback() {

					@Override
					public View getView(int position, View convertView,
							ViewGroup parent,
							List data) {
						if (convertView == null) {
							convertView = new MyAppoinrView(MyApplicationActivity.this);
						}
						((MyAppoinrView) convertView).setData((MemberAnjiaServer) data.get(position));
						return convertView;
					}

					@Override
					public void onLoadData(Integer pageSize,
							Integer pageNo, UIHandler<PageData> uiHandler) {
						Map<String, String> map = new HashMap<>();
						map.put("userId", LoginManager.getInstance().getUserInfo().getId());
						map.put("pageNo", pageNo+"");
						map.put("pageSize", pageSize+"");
						// A fixed type filter of 1 is sent with every page request.
						map.put("type", "1");
						SignupDao.mySignupList(map, uiHandler);
					}

					@Override
					public void onItemClick(
							AdapterView<?> parent, View view,
							int position, long id,
							List data) {
						Intent intent = new Intent(MyApplicationActivity.this, MyApplicationDetailActivity.class);
						// Reads data at the click position minus one, an offset that getView does
						// not use. The id is passed as a string under the key that
						// MyApplicationDetailActivity reads with getStringExtra.
						intent.putExtra("memberAnjiaServerId", ((MemberAnjiaServer) data.get(position - 1)).getId()+"");
						startActivity(intent);
					}
				});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		cc_my_appoinr.refresh();
	}
}
