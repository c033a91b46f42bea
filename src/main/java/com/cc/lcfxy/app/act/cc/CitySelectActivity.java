/*
 * Lets the user pick a city from a list that comes from the server. Each onResume fetches the list
 * through UserDao.getCityList into mData and refreshes the ListView adapter. Tapping a row sends
 * that city's code through UserDao.selectCityList. Only on success does it store the code and
 * remarks text in PrefUtil and close the screen. Both requests return early when the network is
 * unavailable, and both pair showLoading with cancelLoading on either outcome.
 */
package com.cc.lcfxy.app.act.cc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.entity.cc.CityEntity;
import com.cc.lcfxy.app.util.PrefUtil;
import com.cc.lcfxy.app.view.cc.CityListItemView;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.List;

/**
  * 类名称：CitySelectActivity 切换城市
  */
public class CitySelectActivity extends BaseTitleActivity {
	
	private ListView lv_city				= null;
	private CityAdapter mAdapter			= null;
	/**
	 * Stays null until the first successful list fetch; the adapter reports zero rows meanwhile,
	 * so no click can index it before data arrives.
	 */
	private List<CityEntity> mData			= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_city_select);
		setTitleText("切换城市");
		
		lv_city	= (ListView) findViewById(R.id.lv_city);
		
		mAdapter = new CityAdapter();
		lv_city.setAdapter(mAdapter);
		lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position maps straight into mData because the adapter's rows are mData in
				// the same order.
				selectCity(mData.get(position));
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Fetching here rather than in onCreate reloads the list each time the screen comes back
		// to the foreground.
		getCityList();
	}
	
	private void selectCity(final CityEntity city)
	{
		if(isNetworkAvailable() == false) return;
		showLoading();
		UserDao.selectCityList(city.getCode(), new UIHandler<List<CityEntity>>() {

			@Override
			public void onError(Result<List<CityEntity>> rs) {
				cancelLoading();
				showToast(rs.getMsg());
			}

			@Override
			public void onSuccess(Result<List<CityEntity>> rs) {
				cancelLoading();
				PrefUtil util = new PrefUtil();
				util.saveCityCode(city.getCode());
				// The city's remarks text is what gets saved as the city name.
				util.saveCityName(city.getRemarks());
				finish();
			}
		});
	}
	
	private void getCityList()
	{
		if(isNetworkAvailable() == false) return;
		showLoading();
		UserDao.getCityList(new UIHandler<List<CityEntity>>() {

			@Override
			public void onError(Result<List<CityEntity>> rs) {
				cancelLoading();
				showToast(rs.getMsg());
			}

			@Override
			public void onSuccess(Result<List<CityEntity>> rs) {
				cancelLoading();
				// Replaces the list as a whole; notifyDataSetChanged makes the ListView call
				// getCount and getView again against the new list.
				mData = rs.getData();
				mAdapter.notifyDataSetChanged();
			}
		});
	}
	
	private class CityAdapter extends BaseAdapter
	{
		@Override
		public int getCount() {
			return mData == null?0:mData.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null)
			{
				// Rows are recycled: a new CityListItemView is built only when the ListView has no
				// view to reuse, and setData below rebinds either kind.
				convertView = new CityListItemView(CitySelectActivity.this);
			}
			((CityListItemView)convertView).setData(mData.get(position));
			
			return convertView;
		}
	}
}
