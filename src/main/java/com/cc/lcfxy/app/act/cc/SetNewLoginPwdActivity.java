/*
 * Requests a verification SMS for the logged-in user's phone as soon as the screen opens. The code
 * the user types is then forwarded to InputNewPasswordActivity. When the success message is
 * dismissed, the label shows the phone number with its middle masked. When a failure message is
 * dismissed, the screen closes.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.act.InputNewPasswordActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.UserDao;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class SetNewLoginPwdActivity extends BaseTitleActivity {
    private EditText et_yzm;
    private Button bt_next;
    private TextView tv_phone;
    private String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_set_new_login_pwd);
        init();
    }
    private void init(){
        setTitleText("重置登录密码");
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_yzm = (EditText) findViewById(R.id.et_yzm);
        bt_next = (Button) findViewById(R.id.bt_next);
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the code is not verified before it is passed on
                // as the "code" extra.
                if(TextUtils.isEmpty(et_yzm.getText().toString())){
                    showToast("请输入效验码");
                    return;
                }
                Intent in = new Intent(SetNewLoginPwdActivity.this,InputNewPasswordActivity.class);
                in.putExtra("code",et_yzm.getText().toString());
                startActivity(in);
            }
        });
        // The SMS is requested last in init, after tv_phone is found, because the success callback
        // writes to that view.
        SendSms();
    }
    private void SendSms(){
        Map<String, String> map = new HashMap<>();
        map.put("phone", LoginManager.getInstance().getUserInfo().getPhone());
        map.put("type", "3");
        UserDao.sendSms(map, new UIHandler<String>() {
            @Override
            public void onSuccess(Result<String> rs) {
                showToast(rs.getMsg(),new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The phone is read again from LoginManager when the dialog is dismissed,
                        // not captured when the request was sent.
                        String phone = LoginManager.getInstance().getUserInfo().getPhone();
                        // Keeps the first two characters and everything from index 10 on, with
                        // eight asterisks between. For 12345678901 the label shows 12********1.
                        // The phone must have at least 10 characters or substring throws.
                        String mection = phone.substring(0,2)+"********"+phone.substring(10,phone.length());
                        tv_phone.setText("效验码已发送至"+mection);
                    }
                });
            }

            @Override
            public void onError(Result<String> rs) {
                // On failure the message is shown and the screen closes once it is dismissed,
                // since no code can arrive.
                showToast(rs.getMsg(),new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
            }
        });
    }
}
