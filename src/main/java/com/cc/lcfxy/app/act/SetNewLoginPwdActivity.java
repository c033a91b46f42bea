/*
 * Reset-password step that sends a verification SMS and collects the code. init wires the next
 * button and then calls SendSms, so each creation of the screen requests a new SMS to the
 * logged-in user's phone. On success the masked number is shown once the server message is
 * cancelled; on error the screen closes. The next button passes the typed code on to
 * InputNewPasswordActivity.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.content.Intent;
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

public class SetNewLoginPwdActivity extends BaseTitleActivity {
    private TextView tv_phone;
    private EditText et_yzm;
    private Button bt_next;
    private String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_set_new_login_pwd);
        init();
    }

    private void init() {
        setTitleText("重置登录密码");
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_yzm = (EditText) findViewById(R.id.et_yzm);
        bt_next = (Button) findViewById(R.id.bt_next);
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the typed code is passed on as entered.
                if (TextUtils.isEmpty(et_yzm.getText().toString())) {
                    showToast("请输入效验码");
                    return;
                }
                Intent in = new Intent(SetNewLoginPwdActivity.this, InputNewPasswordActivity.class);
                in.putExtra("code",et_yzm.getText().toString());
                startActivity(in);
            }
        });
        SendSms();
    }

    private void SendSms() {
        Map<String,String> map = new HashMap<>();
        // Needs a logged-in user, since the phone comes from LoginManager's current user info;
        // type "3" is sent as given.
        map.put("phone", LoginManager.getInstance().getUserInfo().getPhone());
        map.put("type","3");
        UserDao.sendSms(map, new UIHandler<String>() {
            @Override
            public void onSuccess(Result<String> rs) {
                showToast(rs.getMsg(), new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        String phone = LoginManager.getInstance().getUserInfo().getPhone();
                        // Keeps the first two characters and everything from index 10. An
                        // 11-character number gives its first two digits, eight asterisks and its
                        // last digit. substring(10) needs a length of at least 10.
                        String maskNumber = phone.substring(0, 2) + "********" +
                                phone.substring(10, phone.length());
                        tv_phone.setText("效验码已发送至" + maskNumber);
                    }
                });
            }

            @Override
            public void onError(Result<String> rs) {
                showToast(rs.getMsg(), new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        // After a failed send the screen closes once the message is cancelled.
                        SetNewLoginPwdActivity.this.finish();
                    }
                });
            }
        });
    }
}
