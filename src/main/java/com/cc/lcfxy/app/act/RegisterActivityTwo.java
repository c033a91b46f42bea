/*
 * Second registration step: it takes the phone number and code passed by the previous screen,
 * collects a password, and submits them through UserDao.Register once the agreement box is ticked.
 * On a success flag of "1" it stores the returned UserInfo with LocalKeeper, then either opens
 * PerfectInfoActivity or returns to the home screen, depending on which button started the
 * request. A text toggle switches the password field between masked and visible.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.ActivityManager;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.util.LocalKeeper;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivityTwo extends BaseTitleActivity {
    private EditText et_pwd;
    private CheckBox cb_tongyi;
    private Button bt_login, bt_next;
    private TextView tv_yincang;
    private String randomCode, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_register_two);
        init();
    }

    private void init() {
        setTitleText("注册");

        cb_tongyi = (CheckBox) findViewById(R.id.cb_tongyi);
        bt_login = (Button) findViewById(R.id.bt_login);
        bt_next = (Button) findViewById(R.id.bt_next);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        tv_yincang = (TextView) findViewById(R.id.tv_yincang);

        // Assumes the starting Intent carries extras; "code" and "phone" are sent unchanged in the
        // request.
        randomCode = getIntent().getExtras().getString("code");
        phone = getIntent().getExtras().getString("phone");

        bt_next.setOnClickListener(click);
        bt_login.setOnClickListener(click);
        tv_yincang.setOnClickListener(click);
    }

    private View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_next:
                    // The argument only picks the screen shown after success: 1 continues to
                    // PerfectInfoActivity, 0 goes back home.
                    RegisterLogin(1);
                    break;
                case R.id.bt_login:
                    RegisterLogin(0);
                    break;
                case R.id.tv_yincang:
                    // The label's current text is the state: when it reads "隐藏密码" the password is
                    // visible, so this branch masks it and flips the label.
                    if (tv_yincang.getText().toString().equals("隐藏密码")) {
                        et_pwd.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        // Puts the cursor back at the end of the text after the input type
                        // changes.
                        et_pwd.setSelection(et_pwd.getText().toString().length());
                        tv_yincang.setText("显示密码");
                    } else {
                        et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        tv_yincang.setText("隐藏密码");
                        et_pwd.setSelection(et_pwd.getText().toString().length());
                    }
                    break;

                default:
                    break;
            }
        }
    };


    private void RegisterLogin(final int type) {
        // Checks the password first, then the agreement box; each failure only shows a toast and
        // sends nothing.
        if (!TextUtils.isEmpty(et_pwd.getText().toString())) {
            if (cb_tongyi.isChecked()) {
                Map<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("randomCode", randomCode);
                map.put("pwd", et_pwd.getText().toString());
                // The request's type field is always "1", whichever button was pressed.
                map.put("type", "1");

                // Both callbacks dismiss this loading indicator before showing the server message.
                showLoading();
                UserDao.Register(map, new UIHandler<UserInfo>() {

                    @Override
                    public void onSuccess(final Result<UserInfo> rs) {
                        cancelLoading();
                        showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Navigation waits for the toast to be cancelled and happens only
                                // when the flag is "1"; any other flag leaves the user on this
                                // screen.
                                if (rs.getFlag().equals("1")) {
                                    LocalKeeper.writeUserInfo(CCApplication
                                            .getAppContext(), rs.getData());
                                    if (type == 1) {
                                        Intent in = new Intent(
                                                RegisterActivityTwo.this,
                                                PerfectInfoActivity.class);
                                        startActivity(in);
                                    } else {
                                        // 回到首页
                                        ActivityManager.getInstance().goBackToHomeCloseOther();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Result<UserInfo> rs) {
                        cancelLoading();
                        showToast(rs.getMsg());
                    }
                });
            } else {
                showToast("请同意《用户协议》");
            }

        } else {
            showToast("请输入密码");
        }
    }
}
