/*
 * Shows one practice card's details. The card number comes from the launching intent and is sent
 * to CardDao with the current user's id, and the success callback fills the text views. init must
 * bind every view before setData runs, because the callback writes to them. A loading indicator
 * covers the request and is dismissed on both success and error.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.CardDao;
import com.cc.lcfxy.app.entity.LianjuEntity;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 练车卡详情
 *
 */
public class LianjuCardDetailActivity extends BaseTitleActivity {
	private TextView tv_lianju_card_detail_title;
	private TextView tv_lianju_card_detail_state;
	private ImageView iv_lianju_card_detail_pic;
	private TextView tv_lianju_card_detail_date;
	private TextView tv_lianju_card_detail_hour;
	private TextView tv_lianju_card_detail_subject;
	private TextView tv_lianju_card_detail_mileage;
	private TextView tv_lianju_card_detail_type;
	/**
	 * Card number read from the intent extra named cardNo and sent unchanged as the request key.
	 */
	private String cardNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_lianju_card_detail);
		init();
	}

	private void init() {
		setTitleText("练车卡");
		cardNo = getIntent().getStringExtra("cardNo");
		tv_lianju_card_detail_state = (TextView) findViewById(R.id.tv_lianju_card_detail_state);
		iv_lianju_card_detail_pic = (ImageView) findViewById(R.id.iv_lianju_card_detail_pic);
		tv_lianju_card_detail_date = (TextView) findViewById(R.id.tv_lianju_card_detail_date);
		tv_lianju_card_detail_hour = (TextView) findViewById(R.id.tv_lianju_card_detail_hour);
		tv_lianju_card_detail_subject = (TextView) findViewById(R.id.tv_lianju_card_detail_subject);
		tv_lianju_card_detail_mileage = (TextView) findViewById(R.id.tv_lianju_card_detail_mileage);
		tv_lianju_card_detail_type = (TextView) findViewById(R.id.tv_lianju_card_detail_type);
		tv_lianju_card_detail_title = (TextView) findViewById(R.id.tv_lianju_card_detail_title);
		setData();
	}

	private void setData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("cardNo", cardNo);
		map.put("userId", LoginManager.getInstance().getUserInfo().getId());
		showLoading();
		CardDao.cardDetail(map, new UIHandler<LianjuEntity>() {

			@Override
			public void onSuccess(Result<LianjuEntity> rs) {
				LianjuEntity data = rs.getData();
				// Card type codes 1 to 4 map to four title strings. A null or any other code
				// leaves the title as the layout set it.
				if (data.getCardType() != null) {
					if (data.getCardType() == 1) {
						tv_lianju_card_detail_title.setText("体验卡");
					} else if (data.getCardType() == 2) {
						tv_lianju_card_detail_title.setText("银卡");
					} else if (data.getCardType() == 3) {
						tv_lianju_card_detail_title.setText("金卡");
					} else if (data.getCardType() == 4) {
						tv_lianju_card_detail_title.setText("钻石卡");
					}
				}
				// Status codes 0 to 3 choose the state label in the same way, and any other value
				// leaves it untouched.
				if (data.getStatus() != null) {
					if (data.getStatus() == 0) {
						tv_lianju_card_detail_state.setText("未使用");
					} else if (data.getStatus() == 1) {
						tv_lianju_card_detail_state.setText("正在使用");
					} else if (data.getStatus() == 2) {
						tv_lianju_card_detail_state.setText("已作废");
					} else if (data.getStatus() == 3) {
						tv_lianju_card_detail_state.setText("退卡");
					}
				}
				tv_lianju_card_detail_date.setText(data.getUsetime());
				// A null total shows an empty string rather than the text null. For example, a
				// total of 12 shows as 12课时.
				if (data.getTotailTime() == null) {
					tv_lianju_card_detail_hour.setText("");
				} else {
					tv_lianju_card_detail_hour.setText(data.getTotailTime()
							+ "课时");
				}
				tv_lianju_card_detail_subject.setText(data.getSubject());
				tv_lianju_card_detail_mileage.setText(data.getMileage());
				tv_lianju_card_detail_type.setText(data.getDllb());
				cancelLoading();
			}

			@Override
			public void onError(Result<LianjuEntity> rs) {
				cancelLoading();
			}
		});
	}
}
