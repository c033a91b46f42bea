/*
 * Shows the user's card pack: CC coin balance, number of driving school cards, a recharge button
 * and a row that opens the card list. init wires the two clicks through IntentUtil and then starts
 * two requests, one for the card count and one for the coin balance, which run independently and
 * each update their own label.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.CardDao;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.entity.AccountDetail;
import com.cc.lcfxy.app.entity.CardNumber;
import com.cc.lcfxy.app.util.IntentUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡包页面
 */
public class CardPackageActivity extends BaseTitleActivity {

	// 钱
	private TextView tv_card_pack_money = null;
	// 充值
	private Button btn_card_pack_recharge = null;
	// 驾校卡
	private RelativeLayout rl_driving_card = null;
	// 卡数量
	private TextView tv_driving_card_number = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_card_pack);
		init();
	}

	private void init() {
		setTitleText("卡包");
		setTitleRightBtn(View.GONE);
		tv_card_pack_money = (TextView) findViewById(R.id.tv_card_pack_money);
		btn_card_pack_recharge = (Button) findViewById(R.id.btn_card_pack_recharge);
		rl_driving_card = (RelativeLayout) findViewById(R.id.rl_driving_card);
		tv_driving_card_number = (TextView) findViewById(R.id.tv_driving_card_number);
		btn_card_pack_recharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startRecharge(CardPackageActivity.this);
			}
		});

		rl_driving_card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startLianjuCard(CardPackageActivity.this);
			}
		});
		// Both requests start here without waiting for each other; each calls showLoading, and
		// each of their handlers calls cancelLoading whether it succeeds or fails.
		initCardNumberData();
		//我的CC币数量
		initAccountDetail();

	}
	
	private void initCardNumberData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", LoginManager.getInstance().getUserInfo().getId());
		showLoading();
		CardDao.cardNumber(map, new UIHandler<List<CardNumber>>() {

			@Override
			public void onError(Result<List<CardNumber>> rs) {
				showToast(rs.getMsg());
				cancelLoading();
			}

			@Override
			public void onSuccess(Result<List<CardNumber>> rs) {
				// A null or empty list leaves the label unchanged; otherwise only the first
				// entry's member card count is shown, e.g. a count of 2 shows "2".
				if (rs.getData() != null && rs.getData().size() > 0) {
					tv_driving_card_number.setText(rs.getData().get(0).getMemberCardcount() + "");
				}
				cancelLoading();
			}
		});
	}

	/**
	 * 初始化我的cc币信息
	 */
	private void initAccountDetail() {
		Map<String, String> map = new HashMap<String,String>();
		map.put("userId", LoginManager.getInstance().getUserInfo().getId());
		showLoading();
		UserDao.myMoney(map, new UIHandler<AccountDetail>() {

			@Override
			public void onError(Result<AccountDetail> rs) {
				showToast(rs.getMsg());
				cancelLoading();
			}

			@Override
			public void onSuccess(Result<AccountDetail> rs) {
				// The balance is the kuseCc value with the CC币 suffix, e.g. 15 shows "15CC币"; null
				// data shows "0CC币" rather than keeping the old text.
				if (rs.getData() != null) {
					tv_card_pack_money.setText(rs.getData().getKuseCc() + "CC币");
				} else {
					tv_card_pack_money.setText("0CC币");
				}
				cancelLoading();
			}
		});
	}
}
