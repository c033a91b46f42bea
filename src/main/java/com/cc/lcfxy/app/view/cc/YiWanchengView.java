/*
 * Lists the current user's appointments with status "4" in a pull-to-refresh list that fills this
 * layout. init adds the CCPullToRefresh, registers a callback that fetches each page through
 * MyAppointDao and builds rows as DaiLiancheItemLayout, then starts the first refresh. LoadData
 * refreshes again on demand, and item clicks on the list itself do nothing here.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.MyAppointDao;
import com.cc.lcfxy.app.entity.cc.MyAppointmentItem;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YiWanchengView extends LinearLayout{

	private CCPullToRefresh pr;
	/**
	 * Handed to every row; constructors other than the two-argument one leave it null.
	 */
	private View.OnClickListener mlistener;

	public YiWanchengView(Context context) {
		super(context);
		init(context);
	}
	
	public YiWanchengView(Context context,View.OnClickListener listener) {
		super(context);
		init(context);
		// Assigned after init; the callback reads this field each time getView creates a row, not
		// when the callback is registered.
		mlistener = listener;
	}

	public YiWanchengView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public YiWanchengView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void LoadData(){
		pr.refresh();
	}
	private void init(final Context context){
		pr = new CCPullToRefresh(context);
		addView(pr, FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		pr.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id, List data) {
			}
			
			@Override
			public void onLoadData(Integer pageSize, Integer pageNo,
					UIHandler<PageData> uiHandler) {
				// Paging values are sent as strings; status "4" picks which appointments this view
				// shows, and userId ties the query to the logged-in user.
				Map<String, String> map = new HashMap<>();
				map.put("pageNo", ""+pageNo);
				map.put("pageSize", ""+pageSize);
				map.put("status", "4");
				map.put("userId", LoginManager.getInstance().getUserInfo().getId());
				MyAppointDao.getyiwanchengList(map, uiHandler);				
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent,
					List data) {
				// Rows are recycled: a new one is built only when none is supplied, then setData
				// refills it for the current position; the constant 3 is passed through to the
				// row.
				if(convertView == null){
					convertView = new DaiLiancheItemLayout(context,mlistener,3);
				}
				((DaiLiancheItemLayout)convertView).setData((MyAppointmentItem)data.get(position));
				return convertView;
			}
		});
		// Starts the first load as soon as the view is constructed.
		pr.refresh();
	}
}
