/*
 * Final step of a password reset. The type, code and phone arrive as extras. The two password
 * entries must be non-empty and equal before findPwd sends them through UserDao.findPwd. When the
 * success message is dismissed, navigation goes back to LoginActivity through ActivityManager. On
 * failure the server message is shown and the screen stays open.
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
import com.cc.lcfxy.app.act.LoginActivity;
import com.cc.lcfxy.app.app.ActivityManager;
import com.cc.lcfxy.app.dao.UserDao;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class SetNewPasswordActivity extends BaseTitleActivity {
    private EditText et_password,et_password1;
    private Button bt_ok;
    private String code,type,phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_set_new_password);
        init();
    }
    private void init(){
        setTitleText("设置新密码");
        // All three extras are passed through unchanged as the type, vcode and phone request
        // parameters; getExtras() must be non-null.
        type = getIntent().getExtras().getString("type");
        code = getIntent().getExtras().getString("code");
        phone = getIntent().getExtras().getString("phone");
        et_password = (EditText) findViewById(R.id.et_password);
        et_password1 = (EditText) findViewById(R.id.et_password1);
        bt_ok = (Button) findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findPwd();
            }
        });
    }

    private void findPwd() {
        // Checks run in order, and the first failure shows its message without sending anything.
        // Entering "abc" and then "abd" passes both emptiness checks and stops at the mismatch
        // branch.
        if(TextUtils.isEmpty(et_password.getText().toString())){
            showToast("请输入新密码");
        }else if(TextUtils.isEmpty(et_password1.getText().toString())){
            showToast("请再次输入密码");
        }else if(!et_password.getText().toString().equals(et_password1.getText().toString())){
            showToast("两次输入密码不一致");
        }else{
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("vcode", code);
            map.put("type", type);
            // Only the first field is sent, because reaching this branch means both fields already
            // match.
            map.put("newpwd", et_password.getText().toString());
            showLoading();
            UserDao.findPwd(map, new UIHandler<String>() {
                @Override
                public void onSuccess(Result<String> rs) {
                    cancelLoading();
                    showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // ActivityManager.goBackTo is asked to return to LoginActivity once
                            // the success message is dismissed.
                            ActivityManager.getInstance().goBackTo(LoginActivity.class);
                        }
                    });
                }

                @Override
                public void onError(Result<String> rs) {
                    cancelLoading();
                    // On error both entries are left as typed, so the user can correct them and
                    // submit again.
                    showToast(rs.getMsg());
                }
            });

        }
    }
}
