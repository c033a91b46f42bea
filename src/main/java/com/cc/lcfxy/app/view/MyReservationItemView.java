/*
 * Shows one reservation record as a list row and lets the user cancel it through the server. The
 * constructors all run init, which inflates the row layout into this view, looks up its widgets
 * and sends both the cancel text and the delete icon to the same cancel request. setData must be
 * called before any click, since the request reads the stored record's id. setRefreshCallBack must
 * also have been called, because a successful cancel calls it so the owning list can reload. The
 * context is cast to BaseActivity for the network check, the loading indicator and toasts, so the
 * view expects to be created with such an activity as its context.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.AppointDao;
import com.cc.lcfxy.app.entity.MemberAppoint;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class MyReservationItemView extends LinearLayout{

	private ImageView iv_my_reservation_delete;
	private TextView tv_reservation_type;
	private TextView tv_reservation_content;
	private TextView tv_my_reservation_data;
	private TextView tv_reservation_state;
	private TextView tv_reservation_cancel;
	private TextView tv_reservation_title;
	
	private View rootView;
	private LayoutInflater inflater;
	
	private Context mContext;
	private MemberAppoint mData;
	
	public MyReservationItemView(Context context) {
		super(context);
		init(context);
	}

	public MyReservationItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		init(context);
	}

	public MyReservationItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	
		init(context);
	}
	public void setRefreshCallBack(RefreshCallBack refreshCallBack) {
		this.mCallBack = refreshCallBack;
		
	}
	public static interface RefreshCallBack{
		public void refreshList();
	}
	private void init(Context context)
	{
		this.mContext = context;
		this.inflater = LayoutInflater.from(mContext);
		// Inflating with this as the root attaches the row's children directly under this
		// LinearLayout, so rootView is this view and the lookups below search it.
		this.rootView = inflater.inflate(R.layout.layout_my_reservation_item,this);
		tv_reservation_title = (TextView) rootView.findViewById(R.id.tv_reservation_title);
		tv_reservation_type = (TextView) rootView.findViewById(R.id.tv_reservation_type);
		tv_reservation_content = (TextView) rootView.findViewById(R.id.tv_reservation_content);
		tv_my_reservation_data = (TextView) rootView.findViewById(R.id.tv_my_reservation_data);
		tv_reservation_state = (TextView) rootView.findViewById(R.id.tv_reservation_state);
		tv_reservation_cancel = (TextView) rootView.findViewById(R.id.tv_reservation_cancel);
		iv_my_reservation_delete = (ImageView) rootView.findViewById(R.id.iv_my_reservation_delete);
	
		tv_reservation_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancelAppint();
			}
		});
		iv_my_reservation_delete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancelAppint();
			}
		});
	}
	private RefreshCallBack mCallBack;
	/**
	 * Every field is set again on each bind, and the cancel view is reset to visible and the
	 * content view hidden, so state from a previously bound record does not carry over.
	 */
	public void setData(MemberAppoint data)
	{
		this.mData = data;
		tv_reservation_title.setText(data.getProjectName());
		tv_reservation_type.setText(data.getProjectReamrk());
		tv_reservation_content.setVisibility(View.GONE);
		tv_my_reservation_data.setText(data.getCreateDate());
		tv_reservation_cancel.setVisibility(View.VISIBLE);
		// With a null status, or any value other than 0, 1 or 2, the state text is not set here.
		if(data.getStatus()!=null){
			if(data.getStatus() == 0){
				tv_reservation_state.setText("预约中");
			}else if(data.getStatus() == 1){
				tv_reservation_state.setText("成功");
			}else if(data.getStatus() == 2){
				tv_reservation_state.setText("失败");
				tv_reservation_cancel.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Does nothing when no network is available. Otherwise it sends the logged-in user's id and
	 * this record's id and shows a loading indicator. On either result it dismisses the indicator
	 * and shows the server's message.
	 */
	private void cancelAppint() {
		if(((BaseActivity)mContext).isNetworkAvailable()){
			Map<String, String> map = new HashMap<String, String>();
			map.put("userId", LoginManager.getInstance().getUserInfo().getId());
			map.put("appointId", mData.getId()+"");
			((BaseActivity)mContext).showLoading();
			AppointDao.clearAppoint(map, new UIHandler<String>() {
				
				@Override
				public void onError(Result<String> rs) {
					((BaseActivity)mContext).showToast(rs.getMsg());
					((BaseActivity)mContext).cancelLoading();
				}
				
				@Override
				public void onSuccess(Result<String> rs) {
					((BaseActivity)mContext).cancelLoading();
					// On success the owner is asked to reload its list before the message toast
					// appears.
					mCallBack.refreshList();
					((BaseActivity)mContext).showToast(rs.getMsg());
								
				}
			});
		}
	}
}
