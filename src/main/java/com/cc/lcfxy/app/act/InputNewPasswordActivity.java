/*
 * Sets a new login password. The phone number and verification code arrive as intent extras, and
 * the commit button sends the entered password with the code to UserDao.resetPossword when the
 * network is available. On success a message is shown, and cancelling it returns the activity
 * stack to SecurityAccountAcitivty.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.ActivityManager;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.UserDao;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class InputNewPasswordActivity extends BaseTitleActivity {

	private EditText et_password = null;
	private Button btn_commit = null;

	private String phone = null;
	private String code = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_set_pay_password);
		init();
	}

	private void init() {
		this.setTitleText("重置登录密码");
		phone = getIntent().getStringExtra("phone");
		// The code extra is sent later as vcode; if the extra is absent it stays null.
		code = getIntent().getStringExtra("code");

		et_password = (EditText) findViewById(R.id.et_password);
		btn_commit = (Button) findViewById(R.id.btn_commit);

		btn_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String pwd = et_password.getText().toString();
				// An empty password stops here with a prompt, before any network check or request.
				if (TextUtils.isEmpty(pwd)) {
					showToast("请输入密码");
					return;
				}

				// Without a network connection, the click does nothing further here and the
				// loading indicator is never shown.
				if (isNetworkAvailable()) {
					showLoading();
					Map<String, String> map = new HashMap<String, String>();
					// The phone number comes from the logged-in user's info, so a user must be
					// logged in when this runs.
					map.put("phone", LoginManager.getInstance().getUserInfo().getPhone());
					map.put("vcode", code);
					map.put("newpwd", pwd);
					// type is sent as the fixed value "1" with every reset request from this
					// screen.
					map.put("type", "1");

					UIHandler<String> uiHandler = new UIHandler<String>() {

						@Override
						public void onError(Result<String> rs) {
							cancelLoading();
							showToast(rs.getMsg());
						}

						@Override
						public void onSuccess(Result<String> rs) {
							cancelLoading();
							showToast("修改成功", new DialogInterface.OnCancelListener() {

								@Override
								public void onCancel(DialogInterface dialog) {
									// Goes back to SecurityAccountAcitivty through ActivityManager
									// instead of only finishing this screen.
									ActivityManager.getInstance().goBackTo(SecurityAccountAcitivty.class);
								}
							});
						}
					};

					UserDao.resetPossword(map, uiHandler);
				}
			}
		});
	}
}
