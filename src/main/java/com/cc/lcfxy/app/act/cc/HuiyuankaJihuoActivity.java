/*
 * Activates a physical card from a card number and password the user types. onCreate binds the
 * views, then prepares a request map holding the logged-in user's id and wires the button. Each
 * tap trims both inputs, adds them to that same map and sends it through CardDao.cardActivation.
 * Success shows a message whose dismissal closes the screen. Failure shows the server's message
 * and leaves the form open for another try.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.CardDao;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

/**
  * 类名称：HuiyuankaJihuoActivity 实体卡激活页面
  */
public class HuiyuankaJihuoActivity extends BaseTitleActivity {

	private EditText et_huiyuankajihuo_kahao;
	private EditText et_huiyuankajihuo_mima;
	private Button btn_huiyuankajihuo_jihuo;
	// 卡号，密码
	private String kahao, mima;
	/**
	 * Built once per screen and reused across taps: cardNo and pwd are overwritten on each
	 * attempt, while userId is set only once.
	 */
	private Map<String, String> cardMap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_huiyuankajihuo);
		setTitleText("实体卡激活");
		initUI();
		initData();
	}
	
	//初始化控件
	private void initUI() {
		et_huiyuankajihuo_kahao=(EditText)findViewById(R.id.et_huiyuankajihuo_kahao);
		et_huiyuankajihuo_mima=(EditText)findViewById(R.id.et_huiyuankajihuo_mima);
		btn_huiyuankajihuo_jihuo=(Button)findViewById(R.id.btn_huiyuankajihuo_jihuo);
	}
	//初始化数据，设置点击事件
	private void initData() {
		cardMap=new HashMap<String, String>();
		// Reads the current user's id once, when the screen is created, so a user who logs in or
		// out later is not reflected here.
		cardMap.put("userId",LoginManager.getInstance().getUserInfo().getId());
		btn_huiyuankajihuo_jihuo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				jiHuoCard();
			}
		});
	}
	/**
	 * 激活卡号
	 */
	private void jiHuoCard(){
		// 点击时读取输入的卡号和密码
		kahao=et_huiyuankajihuo_kahao.getText().toString().trim();
		mima=et_huiyuankajihuo_mima.getText().toString().trim();
		// Both fields must be non-empty after trimming, so input made only of spaces counts as
		// empty and shows the warning toast instead of sending a request.
		if (!(TextUtils.isEmpty(kahao)||TextUtils.isEmpty(mima))) {
			cardMap.put("cardNo", kahao);
			cardMap.put("pwd", mima);
			showLoading();
			CardDao.cardActivation(cardMap, new UIHandler<String>() {

				@Override
				public void onError(Result<String> rs) {
					cancelLoading();
					showToast(rs.getMsg());
				}

				@Override
				public void onSuccess(Result<String> rs) {
					cancelLoading();
					showToast("恭喜你卡号激活成功",new DialogInterface.OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface dialog) {
							finish();
						}
					});
				}
			});
		}else {
			showToast("卡号或者密码不能为空");
		}
	}
}
