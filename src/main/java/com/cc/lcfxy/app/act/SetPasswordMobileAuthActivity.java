/*
 * Asks the server to text a verification code to the logged-in user's phone as soon as the screen
 * opens. Once the success message is dismissed, it shows a masked copy of that number. If the
 * request fails, dismissing the error message closes the screen. The next button rejects an empty
 * code field with a toast.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.UserDao;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码短信验证页面
 */


public class SetPasswordMobileAuthActivity extends BaseTitleActivity {

    private EditText et_yzm;
    private TextView tv_phone;
    private Button bt_next;
    private String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_set_new_login_pwd);
        init();

    }

    private void init() {
        setTitleText("设置支付密码");
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_yzm = (EditText) findViewById(R.id.et_yzm);
        bt_next = (Button) findViewById(R.id.bt_next);
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_yzm.getText().toString())) {
                    showToast("请输入效验码");
                }

            }
        });
        // Runs from init on every creation, so each new instance of this activity sends another
        // SMS request.
        SendSms();
    }

    private void SendSms() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", LoginManager.getInstance().getUserInfo().getPhone());
        map.put("type", "3");
        UserDao.sendSms(map, new UIHandler<String>() {
            @Override
            public void onError(Result<String> rs) {
                // On failure there is nothing to show, so cancelling the message finishes the
                // activity.
                showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
            }

            @Override
            public void onSuccess(Result<String> rs) {
                showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The number is read again from LoginManager when the message is
                        // cancelled, not captured when the request was sent.
                        String str = LoginManager.getInstance().getUserInfo().getPhone();
                        // Keeps the first two characters and everything from index 10 on, and
                        // replaces the middle with eight asterisks; e.g. 12345678901 becomes
                        // 12********1. The phone must have at least 10 characters or substring
                        // throws.
                        String number = str.substring(0, 2) + "********" + str.substring(10, str.length());
                        tv_phone.setText("效验码已发送至"+number);

                    }
                });
            }
        });
    }

}
