/*
 * Order confirmation step of a driving-school enrollment. It shows the chosen class from a
 * DrivingClas and the form values from the string map built by BaomingFragment. The user can pick
 * a coupon on WodeYouhuiquanFragment, whose callback fills in the coupon fields. submit then sends
 * the map through BaoMingDao, and a successful result that carries an Order opens payment through
 * IntentUtil. setMap must be called before the view is built, because initUI reads both values at
 * once.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.BaoMingDao;
import com.cc.lcfxy.app.entity.cc.DrivingClas;
import com.cc.lcfxy.app.entity.cc.Order;
import com.cc.lcfxy.app.entity.cc.YouhuiquanItem;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.util.IntentUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;

public class BaomingDingdanFragment extends BaseTitleFragment{
	private TextView tv_baomingdingdan_tijiao;
	private TextView tv_type;
	private TextView tv_time;
	private TextView tv_name;
	private TextView tv_sex;
	private TextView tv_phone;
	private TextView tv_address;
	private TextView tv_hukou;
	private TextView tv_youhuiquan;
	private TextView tv_baoming_jiaxiao;
	private TextView tv_total;
	private TextView baomingdingdan_youhui;
	private View view;

	/**
	 * -1 means no coupon chosen; a selection replaces it with the coupon's id.
	 */
	private int  youhuiquanID=-1;
	/**
	 * The map given to setMap is held by reference and submit adds a key to it, so the caller's
	 * map changes too.
	 */
	private HashMap<String, String> hashMap=null;
	private DrivingClas mData=null;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_baomingdingdan, null);
		initUI();
		return view;
	}

	/**
	 * Must run before getContentView; initUI reads hashMap and mData without null checks.
	 */
	public void setMap(HashMap<String, String> hashMap,DrivingClas data) {
		this.hashMap=hashMap;
		mData=data;
	}
	
	private void initUI() {
		setTitleText("订单");
		tv_baomingdingdan_tijiao=(TextView) view.findViewById(R.id.tv_baomingdingdan_tijiao);
		tv_type=(TextView) view.findViewById(R.id.tv_type);
		tv_time=(TextView) view.findViewById(R.id.tv_time);
		tv_name=(TextView) view.findViewById(R.id.tv_name);
		tv_sex=(TextView) view.findViewById(R.id.tv_sex);
		tv_phone=(TextView) view.findViewById(R.id.tv_phone);
		tv_address=(TextView) view.findViewById(R.id.tv_address);
		tv_hukou=(TextView) view.findViewById(R.id.tv_hukou);
		tv_youhuiquan=(TextView) view.findViewById(R.id.tv_youhuiquan);
		tv_baoming_jiaxiao=(TextView) view.findViewById(R.id.tv_baoming_jiaxiao);
		tv_total=(TextView) view.findViewById(R.id.tv_total);
		baomingdingdan_youhui=(TextView) view.findViewById(R.id.baomingdingdan_youhui);
		
		tv_baoming_jiaxiao.setText("报名驾校："+mData.getName());
		tv_type.setText(mData.getName());
		tv_time.setText(mData.getCartyps());
		tv_name.setText(hashMap.get("name"));
		// The sex code "1" shows male and any other value shows female; BaomingFragment sends 1 or
		// 2.
		tv_sex.setText(hashMap.get("sex").equals("1")?"男":"女");
		tv_phone.setText(hashMap.get("phone"));
		tv_address.setText(hashMap.get("address"));;
		String isLocal = hashMap.get("isLocal");
		/**1为当地户口 2为非当地有暂住证 3非当地无暂住证*/
		if(isLocal.equals("1")){
			tv_hukou.setText("当地户口");
		}else if(isLocal.equals("2")){
			tv_hukou.setText("非当地有暂住证");
		}else if(isLocal.equals("3")){
			tv_hukou.setText("非当地无暂住证");
		}
		tv_youhuiquan.setText("");

		// The total shows the class price as it is; choosing a coupon here does not change this
		// field.
		tv_total.setText(mData.getPrice()+"");
		baomingdingdan_youhui.setText(hashMap.get(""));
		
		tv_baomingdingdan_tijiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		
		view.findViewById(R.id.youhuiquan_rl).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				WodeYouhuiquanFragment wodeYouhuiquanFragment = new WodeYouhuiquanFragment();
				wodeYouhuiquanFragment.setYouhuiquanCallBack(new WodeYouhuiquanFragment.OnSelctCallback() {
					
					// A picked coupon fills both coupon fields with its money and keeps its id for
					// submit.
					@Override
					public void onSelect(YouhuiquanItem data) {
						tv_youhuiquan.setText(data.getMoney()+"");
						baomingdingdan_youhui.setText(data.getMoney()+"");
						youhuiquanID=data.getId();
					}
				});
				// Swaps in the coupon list; the choice comes back only through the callback set
				// above.
				replaceFragment(wodeYouhuiquanFragment);
			}
		});
	}
	
	private void submit()
	{
		// The coupon id is written just before sending. For example, with no coupon it sends "-1",
		// and after picking coupon 7 it sends "7".
		hashMap.put("yhmongryId", ""+youhuiquanID);
		BaoMingDao.getBaoMing(hashMap,new UIHandler<Order>() {
			@Override
			public void onError(Result<Order> rs) {
				showToast("提交订单失败");
			} 
			@Override
			public void onSuccess(Result<Order> rs) {
				showToast("提交订单成功");
				// Payment opens only on a success that carries order data, passing its number,
				// name and money as a string.
				if(rs.getData()!=null) {
					Order order = rs.getData();
					IntentUtil.toPayActivity(getActivity(), order.getOrderNo(), order.getName(), order.getMoney()+"");
				}
			}
		});
	}
}
