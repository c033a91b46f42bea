/*
 * Shows the logged-in user's collected TravelCar records in a CCPullToRefresh that fills this
 * layout. Its callback builds each page request from the pager values and the current user id,
 * then sends it through ShouCangDao. It shows each record in a recycled ShoucangTuyoulejiaLayout.
 * LoadData only calls pr.refresh, so new data always arrives through this callback.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.ShouCangDao;
import com.cc.lcfxy.app.entity.cc.TravelCar;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoucangTuyoulejiaView extends LinearLayout {
	private CCPullToRefresh pr;

	public ShoucangTuyoulejiaView(Context context) {
		super(context);
		init(context);
	}

	public ShoucangTuyoulejiaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ShoucangTuyoulejiaView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void LoadData() {
		pr.refresh();
	}

	private void init(final Context context) {
		pr = new CCPullToRefresh(context);
		// -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the refresh view fills both width and
		// height.
		addView(pr, -1, -1);
		pr.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {

			@Override
			public void onLoadData(Integer pageSize, Integer pageNo,
					UIHandler<PageData> uiHandler) {
				Map<String, String> map = new HashMap<String, String>();
				// The request sends a page number one lower than the pager's: pageNo 1 is sent as
				// "0", because the subtraction runs before the string join.
				map.put("pageNo", pageNo - 1 + "");
				map.put("pageSize", pageSize + "");
				// The user id is read from LoginManager again on every page load.
				map.put("userId", LoginManager.getInstance()
						.getUserInfo().getId());

				ShouCangDao.myTuYouList(map, uiHandler);
			}

			@Override
			public View getView(int position, View convertView,
					ViewGroup parent, List data) {

				// Reused rows are already ShoucangTuyoulejiaLayout instances, and the cast assumes
				// every item in data is a TravelCar.
				if (convertView == null) {
					convertView = new ShoucangTuyoulejiaLayout(context);
				}
				((ShoucangTuyoulejiaLayout) convertView)
						.setData((TravelCar) data.get(position));
				return convertView;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int index, long id, List obj) {
			}

		});
		pr.setItemLongClickCallback(new CCPullToRefresh.CCPullToRefreshItemLongClick() {

			@Override
			public void onItemLongClick(AdapterView<?> parent, View view,
					int index, long id, List obj) {
			}
		});
	}

}
