/*
 * Lists regions by name. On a tap, it hands the tapped City to the screen the picker was opened
 * for, by storing it in that screen's static area field, then closes the picker. The target comes
 * from the hosting activity's "frament" extra; any other value still closes the picker but stores
 * nothing. The context must be the picker Activity, because the click handler casts it.
 */
package com.cc.lcfxy.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.SignupFromActivity;
import com.cc.lcfxy.app.entity.City;
import com.cc.lcfxy.app.fragment.AppointmentFragment;
import com.cc.lcfxy.app.fragment.TrainGarageFragment;

import java.util.List;

/**
 * 地区列表；点击一行把该地区交给打开选择页的界面（extra "frament"）并关闭选择页
 */
public class AddressAdapter extends BaseAdapter {

	private Context mContext;
	private List<City> mData;

	public AddressAdapter(Context context, List<City> data) {
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_address_item, null);
		}
		final City city = mData.get(position);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		tv_name.setText(city.getName());
		// A fresh listener is set on every bind, so a recycled row hands over the city it shows
		// now, not the one it first showed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = (Activity) mContext;
				String frament = activity.getIntent().getStringExtra("frament");
				if ("AppointmentFragment".equals(frament)) {
					AppointmentFragment.area = city;
				} else if ("TrainGarage".equals(frament)) {
					TrainGarageFragment.area = city;
				} else if ("SignupFromActivity".equals(frament)) {
					SignupFromActivity.area = city;
				}
				activity.finish();
			}
		});
		return convertView;
	}
}
