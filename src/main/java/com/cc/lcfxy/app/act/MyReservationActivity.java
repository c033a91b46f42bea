/*
 * Lists the signed-in user's appointments in a pull-to-refresh list and reloads them on demand.
 * init gives CCPullToRefresh a callback. Its onLoadData sends userId, pageNo and pageSize to
 * AppointDao.myAppoint, which reports back through the given UIHandler. Its getView renders each
 * MemberAppoint row, and its onItemClick opens the detail screen. The final refresh call starts
 * the first load.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.AppointDao;
import com.cc.lcfxy.app.entity.MemberAppoint;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.MyReservationItemView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约管理
 * 
 */
public class MyReservationActivity extends BaseTitleActivity {

	private CCPullToRefresh cc_my_reservation;//预约列表

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_reservation);
		init();
	}

	/**
	 * 初始化一些控件
	 */
	private void init() {
		setTitleText("预约管理");
		cc_my_reservation=(CCPullToRefresh) findViewById(R.id.cc_my_reservation);
		cc_my_reservation.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
			
			@Override
			public void onLoadData(Integer pageSize, Integer pageNo,
					UIHandler<PageData> uiHandler) {
				Map<String, String> map = new HashMap<String, String>();
				// getUserInfo() must return a user, since getId is called on the result directly.
				// Page values are sent as strings, so pageNo 2 becomes "2".
				map.put("userId",LoginManager.getInstance().getUserInfo().getId());
				map.put("pageNo", "" + pageNo);
				map.put("pageSize", "" + pageSize);
				AppointDao.myAppoint(map, uiHandler);
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent,List data) {
				// A recycled row is reused when one is given, and a new MyReservationItemView is
				// built only when none exists. Every convertView here is therefore that type, and
				// each data entry must be a MemberAppoint.
				if (convertView == null) {
					convertView = new MyReservationItemView(MyReservationActivity.this);
				}
				((MyReservationItemView)convertView).setData(((MemberAppoint)data.get(position)));
				((MyReservationItemView)convertView).setRefreshCallBack(new MyReservationItemView.RefreshCallBack() {
					@Override
					public void refreshList() {
						//刷新列表
						cc_my_reservation.refresh();
					}
				});
				return convertView;
			}
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id,List data) {
				// Only the activity is passed, so the detail screen receives nothing about the
				// tapped position.
				IntentUtil.startMyReservationDetail(MyReservationActivity.this);
			}
		});
		//载入列表
		cc_my_reservation.refresh();
	}
}
