/*
 * Row view for one order in an order list. setData writes the order's name, number, date, amount
 * and status name into labels, shows the pay button only for status 1, and wires the pay and
 * delete buttons. The delete button runs cancelOrder, which calls UserDao.delUserOrd through the
 * hosting activity. On success, the listener passed with the toast refreshes the nearest
 * CCPullToRefresh ancestor so the list reloads.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.cc.lcfxy.app.util.CommonUtil;
import com.cc.lcfxy.app.util.IntentUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

public class WodedingdanItemLayout extends LinearLayout {

	private TextView tv_wodedingdan_mingcheng;
	private TextView tv_wodedingdan_dingdanhao;
	private TextView tv_wodedingdan_riqi;
	private TextView tv_wodedingdan_zhuangtai;
	private TextView tv_wodedingdan_jine;
	private TextView tv_wodedingdan_chuli;
	private TextView tv_wodedingdan_quzhifu;
	private TextView tv_wodedingdan_shanchudingdan;
	private View view;
	/**
	 * Holds the order last bound by setData. The click handlers read it when clicked, so a
	 * recycled row always acts on its newest order.
	 */
	private OrderEntity mData;

	private Context mContext;

	public WodedingdanItemLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public WodedingdanItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WodedingdanItemLayout(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.mContext = context;
		view = LayoutInflater.from(context).inflate(
				R.layout.layout_wodedingdan_item, this);
		tv_wodedingdan_mingcheng = (TextView) view
				.findViewById(R.id.tv_wodedingdan_mingcheng);
		tv_wodedingdan_dingdanhao = (TextView) view
				.findViewById(R.id.tv_wodedingdan_dingdanhao);
		tv_wodedingdan_riqi = (TextView) view
				.findViewById(R.id.tv_wodedingdan_riqi);
		tv_wodedingdan_zhuangtai = (TextView) view
				.findViewById(R.id.tv_wodedingdan_zhuangtai);
		tv_wodedingdan_jine = (TextView) view
				.findViewById(R.id.tv_wodedingdan_jine);
		tv_wodedingdan_chuli = (TextView) view
				.findViewById(R.id.tv_wodedingdan_chuli);
		tv_wodedingdan_quzhifu = (TextView) view
				.findViewById(R.id.tv_wodedingdan_quzhifu);
		tv_wodedingdan_shanchudingdan = (TextView) view
				.findViewById(R.id.tv_wodedingdan_shanchudingdan);
	}

	public void setData(final OrderEntity orderEntity) {
		this.mData = orderEntity;
		tv_wodedingdan_mingcheng.setText("商品名称:" + orderEntity.getName());
		tv_wodedingdan_dingdanhao.setText("订单号:" + orderEntity.getOrderNo());
		// The raw createDate is formatted by CommonUtil.getRealDate before it is shown.
		tv_wodedingdan_riqi.setText("下单日期:" + CommonUtil.getRealDate(orderEntity.getCreateDate()));
		tv_wodedingdan_jine.setText("支付金额：" + orderEntity.getMoney());

		// Status 1 is the only state that shows the pay button. Every other status hides it with
		// GONE, so it takes no space in the row.
		if (orderEntity.getStatus() == 1) {
			tv_wodedingdan_quzhifu.setVisibility(View.VISIBLE);
		} else {
			tv_wodedingdan_quzhifu.setVisibility(View.GONE);
		}

		// Both listeners are set again on each setData call, replacing the ones from the row's
		// earlier order.
		tv_wodedingdan_quzhifu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the order number, name and amount to the pay screen; the amount becomes
				// text through an empty-string join.
				IntentUtil.toPayActivity(mContext, mData.getOrderNo(),mData.getName(),mData.getMoney()+"");
			}
		});
		tv_wodedingdan_shanchudingdan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelOrder();
			}
		});

		tv_wodedingdan_chuli.setText(orderEntity.getStatusName());

	}

	private void cancelOrder() {
		// The context must be a BaseActivity. After the delete the list holding this row reloads.
		BaseActivity act = (BaseActivity) mContext;
		// Returns before any request is sent or the loading indicator is shown.
		if (!act.isNetworkAvailable()) {
			return;
		}
		// Both onError and onSuccess cancel this loading indicator, so it is hidden whichever way
		// the request ends.
		act.showLoading();
		UserDao.delUserOrd(mData.getId(), new UIHandler<String>() {
			@Override
			public void onError(Result<String> rs) {
				act.cancelLoading();
				// The message carried by the failed Result is shown as the toast.
				act.showToast(rs.getMsg());
			}
			@Override
			public void onSuccess(Result<String> rs) {
				act.cancelLoading();
				act.showToast("删除成功",new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Walks up the parent chain to the nearest CCPullToRefresh. If the row is
						// detached or has no such ancestor, p ends as null and nothing is
						// refreshed.
						ViewParent p = WodedingdanItemLayout.this.getParent();
						while (p != null && !(p instanceof CCPullToRefresh)) {
							p = p.getParent();
						}
						if (p != null) {
							((CCPullToRefresh) p).refresh();
						}
					}
				});
			}
		});
	
	}

}
