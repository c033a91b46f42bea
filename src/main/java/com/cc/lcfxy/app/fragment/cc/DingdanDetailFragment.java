/*
 * Shows an order-confirmation screen for one service item, lets the user attach a coupon, and
 * submits the purchase. `setData` must be called before the fragment resumes, because `onResume`
 * fills the labels from `mdata`. Tapping the coupon row opens `WodeYouhuiquanFragment` with a
 * callback that records the chosen coupon's id and shows its amount. Submitting sends the user id,
 * the service id and the coupon id to `OrderDao.buyService`. On success it opens the payment
 * screen with the returned order's number, name and formatted price.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.entity.cc.AnjiaServer;
import com.cc.lcfxy.app.entity.cc.Order;
import com.cc.lcfxy.app.entity.cc.YouhuiquanItem;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.cc.lcfxy.app.util.IntentUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class DingdanDetailFragment extends BaseTitleFragment {
	
	private View view = null;
	private AnjiaServer mdata;
	/**
	 * Coupon id sent with the order; it stays -1 unless the coupon picker's callback replaces it,
	 * so an order with no coupon chosen is sent with "-1".
	 */
	private int yhmongryId = -1;
	private TextView tv_dingdan_detail_dingdanhao;
	private TextView tv_anjiaxuexidetail_neirong;
	private TextView tv_anjiaxuexidetail_jiage;
	private TextView tv_anjiaxuexidetail_gongjijiage;
	private TextView tv_dingdan_detail_youhui;
	private TextView tv_dingdan_detail_youhuixinxi;
	private RelativeLayout rl_youhuiquan;
	private TextView tv_anjiaxuexidetail_tijiao;
	@Override
	protected View getContentView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_dingdan_detail, null);
		initUI();
		return view;
	}
	
	private void initUI() {
		setTitleText("提交订单");
		tv_dingdan_detail_dingdanhao = (TextView) view.findViewById(R.id.tv_dingdan_detail_dingdanhao);
		tv_anjiaxuexidetail_neirong = (TextView) view.findViewById(R.id.tv_anjiaxuexidetail_neirong);
		tv_anjiaxuexidetail_jiage = (TextView) view.findViewById(R.id.tv_anjiaxuexidetail_jiage);
		tv_anjiaxuexidetail_gongjijiage = (TextView) view.findViewById(R.id.tv_anjiaxuexidetail_gongjijiage);
		tv_dingdan_detail_youhui = (TextView) view.findViewById(R.id.tv_dingdan_detail_youhui);
		tv_anjiaxuexidetail_tijiao = (TextView) view.findViewById(R.id.tv_anjiaxuexidetail_tijiao);
		tv_dingdan_detail_youhuixinxi = (TextView) view.findViewById(R.id.tv_dingdan_detail_youhuixinxi);
		rl_youhuiquan = (RelativeLayout) view.findViewById(R.id.rl_youhuiquan);
		rl_youhuiquan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WodeYouhuiquanFragment youhuiquanFragment = new WodeYouhuiquanFragment();
				youhuiquanFragment.setYouhuiquanCallBack(new WodeYouhuiquanFragment.OnSelctCallback() {
					
					@Override
					public void onSelect(YouhuiquanItem data) {
						// The picker only reports the choice; the id is kept here and read later
						// by `submitOrder`, while both labels show the coupon's money value.
						yhmongryId = data.getId();
						tv_dingdan_detail_youhuixinxi.setText(""+data.getMoney());
						tv_dingdan_detail_youhui.setText(""+data.getMoney());
					}
				});
				// The picker replaces this fragment, and this fragment's fields survive, so the
				// coupon id and labels are still set when the user comes back.
				replaceFragment(youhuiquanFragment);
			}
		});
		
		tv_anjiaxuexidetail_tijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				submitOrder();
			}
		});
	} 
	
	public void submitOrder(){
		// With no network, nothing is sent and no loading indicator is shown.
		if(isNetworkAvailable()){
			Map<String, String> map = new HashMap<String, String>();
			map.put("userId", LoginManager.getInstance().getUserInfo().getId());
			// Reads the item passed to `setData`, so that call is a precondition for submitting.
			map.put("anjiaServerId", ""+mdata.getId());
			map.put("yhmongryId", ""+yhmongryId);
			// The indicator is dismissed in both `onError` and `onSuccess`, so every request
			// outcome clears it.
			showLoading();
			OrderDao.buyService(map, new UIHandler<Order>() {
				
				@Override
				public void onError(Result<Order> rs) {
					cancelLoading();
					showToast(rs.getMsg());
				}
				
				@Override
				public void onSuccess(Result<Order> rs) {
					cancelLoading();
					Order order = rs.getData();
					// The order's money is narrowed to float and wrapped in a BigDecimal, which
					// `CommonUtil.getDisplayPrice` formats for the pay screen together with the
					// order number and name.
					IntentUtil.toPayActivity(getActivity(), order.getOrderNo(), order.getName(), CommonUtil.getDisplayPrice(new BigDecimal(order.getMoney().floatValue())));
				}
			});
		}
	}
	
	public void setDataToView(){
		tv_dingdan_detail_dingdanhao.setText(mdata.getName());
		tv_anjiaxuexidetail_neirong.setText(mdata.getTypeName());
		tv_anjiaxuexidetail_jiage.setText(""+mdata.getMeny());
		// Both the price and the total labels show the same `getMeny` value; the coupon amount is
		// not subtracted here.
		tv_anjiaxuexidetail_gongjijiage.setText(""+mdata.getMeny());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the coupon picker; it rewrites only the
		// item labels, so the coupon labels keep the picked amount.
		setDataToView();
	}
	
	public void setData(AnjiaServer data){
		mdata = data;
	}
}
