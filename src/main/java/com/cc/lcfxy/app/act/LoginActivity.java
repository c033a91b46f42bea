/*
 * Handles account login. If LoginManager already reports a login, it goes straight to
 * MainTabActivity and finishes. Otherwise it binds the form and routes every click through one
 * shared listener. Login checks that name and password are non-empty, shows a loading indicator,
 * and passes both to LoginManager. On success the activity finishes once the server's message is
 * dismissed. The QQ, WeChat and Weibo icons only show a toast naming the service.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.UserInfo;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

/**
 * 
 * 登录界面 包括自己登录 以及 第三方登录
 * 
 */
public class LoginActivity extends BaseTitleActivity {
	private EditText et_name;
	private EditText et_pwd;
	private Button bt_login;
	private Button bt_register;
	private ImageView login_qq;
	private ImageView login_wx;
	private ImageView login_wb;
	private TextView tv_wangjimm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_login);
		init();
	}

	@SuppressWarnings("unused")
	private void init() {
		// When already logged in, none of the form views are looked up or wired, because the
		// activity closes at once.
		if (LoginManager.getInstance().isLogin()) {
			// 判断是否登录了 如果登录了 就进入主界面
			Intent in = new Intent(this, MainTabActivity.class);
			startActivity(in);
			finish();
		} else {
			// 没有登录就登录
			setTitleText("登录");
			et_name = (EditText) findViewById(R.id.et_name);
			et_pwd = (EditText) findViewById(R.id.et_pwd);
			bt_login = (Button) findViewById(R.id.bt_login);
			bt_register = (Button) findViewById(R.id.bt_register);
			login_qq = (ImageView) findViewById(R.id.login_qq);
			login_wx = (ImageView) findViewById(R.id.login_wx);
			login_wb = (ImageView) findViewById(R.id.login_wb);
			tv_wangjimm = (TextView) findViewById(R.id.tv_wangji_pwd);
			bt_login.setOnClickListener(click);
			// The register button is null-checked before wiring, but the other wired views are
			// used directly and must exist in the layout.
			if (bt_register != null) {
				bt_register.setOnClickListener(click);
			}
			login_qq.setOnClickListener(click);
			login_wb.setOnClickListener(click);
			login_wx.setOnClickListener(click);
			tv_wangjimm.setOnClickListener(click);
		}

	}

	/**
	 * 点击事件
	 */
	private View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Dispatches on view id alone. Any id not listed falls through to default and does
			// nothing.
			switch (v.getId()) {
			case R.id.bt_login:
				Login();
				break;
			case R.id.bt_register:
				startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
				break;
			case R.id.tv_wangji_pwd:
				Intent intent = new Intent(LoginActivity.this,
						com.cc.lcfxy.app.act.cc.FindPwdActivity.class);
				startActivity(intent);
				break;
			case R.id.login_wb:
				showToast("微博登录");
				break;
			case R.id.login_wx:
				showToast("微信登录");
				break;
			case R.id.login_qq:
				showToast("QQ登录");
				break;

			default:
				break;
			}
		}

	};

	private void Login() {
		// Login goes ahead only while the button reads 登录. Any other button text just shows a 完成
		// toast.
		if (bt_login.getText().toString().equals("登录")) {
			if (TextUtils.isEmpty(et_name.getText().toString())) {
				showToast("用户名不能为空");
			} else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
				showToast("密码不能为空");
			} else {
				showLoading();
				LoginManager.getInstance().Login(et_name.getText().toString(),
						et_pwd.getText().toString(),
						new UIHandler<UserInfo>() {
							@Override
							public void onSuccess(Result<UserInfo> rs) {
								cancelLoading();
								// The success message is shown with a cancel listener, so finish()
								// runs when the user dismisses it, not right away.
								showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {

									@Override
									public void onCancel(DialogInterface dialog) {
										finish();
									}
								});
							}

							@Override
							public void onError(Result<UserInfo> rs) {
								cancelLoading();
								showToast(rs.getMsg());
							}
						});
			}
		} else {
			showToast("完成");
		}
	}

}
