/*
 * Activates a card for the signed-in user: the button checks that card number and password are
 * both filled, then sends them with the user id through CardDao.cardActivation while a loading
 * indicator shows. On success the server message is shown, and dismissing it opens the activation
 * success screen and closes this one. On error the message is shown and the form stays open for
 * another try.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.CardDao;
import com.cc.lcfxy.app.util.IntentUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 卡激活界面
 */
public class CardActivationActivity extends BaseTitleActivity {
	private EditText et_card_number = null;
	private EditText et_card_pwd = null;
	private Button btn_activaton_card = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_card_activation);
		init();
	}

	private void init() {
		setTitleText("卡激活");
		et_card_number = (EditText) findViewById(R.id.et_card_number);
		et_card_pwd = (EditText) findViewById(R.id.et_card_pwd);
		btn_activaton_card = (Button) findViewById(R.id.btn_activaton_card);
		btn_activaton_card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activationCard();
			}
		});
	}

	private void activationCard() {
		// Checked in order, so an empty number is reported before an empty password, and no
		// request is sent until both fields have text.
		if (TextUtils.isEmpty(et_card_number.getText())) {
			showToast("请输入卡号");
		} else if (TextUtils.isEmpty(et_card_pwd.getText())) {
			showToast("请输入密码");
		} else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("userId", LoginManager.getInstance().getUserInfo().getId());
			map.put("cardNo", et_card_number.getText().toString());
			map.put("pwd", et_card_pwd.getText().toString());
			showLoading();
			CardDao.cardActivation(map, new UIHandler<String>() {

				@Override
				public void onError(Result<String> rs) {
					cancelLoading();
					showToast(rs.getMsg());
				}

				@Override
				public void onSuccess(Result<String> rs) {
					cancelLoading();
					// The success screen starts only once this toast is dismissed, and finish
					// keeps the activation form out of the back stack.
					showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							IntentUtil.startCardActivationSuccess(CardActivationActivity.this);
							finish();
						}
					});
				}
			});
		}
	}
}
