/*
 * Sends a verification SMS to the logged-in user's phone as soon as the screen is created, then
 * waits for the code to be typed. The request result is shown through showToast, and the follow-up
 * runs once that message is cancelled: success fills tv_phone with a masked number, and failure
 * closes the screen. The next button only checks that a code was entered.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.UserDao;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

/**
 *********************************************************
 * 设置新的支付密码:验证码认证
 *
 */
public class SetPasswordMobileAuthActivity extends BaseTitleActivity{

	private TextView tv_phone;
    private EditText         et_yzm;
    private Button             bt_next;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_set_new_login_pwd);
        init();
    }

    private void init(){
        setTitleText("设置支付密码");

        tv_phone=(TextView)findViewById(R.id.tv_phone);
        et_yzm=(EditText)findViewById(R.id.et_yzm);
        bt_next=(Button)findViewById(R.id.bt_next);

        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A blank code stops here with a prompt. A non-empty code passes this check, and
                // the handler then does nothing further.
                if(TextUtils.isEmpty(et_yzm.getText().toString())){
                    showToast("请输入效验码");
                    return;
                }
            }
        });

        // Runs after the views are bound, because the SMS callbacks write to tv_phone.
        SendSms();

    }

        
    /**
	 * 发送短信
	 */
    private void SendSms(){
        Map<String,String> map=new HashMap<String, String>();
        map.put("phone", LoginManager.getInstance().getUserInfo().getPhone());
        map.put("type","3");
        UserDao.sendSms(map, new UIHandler<String>() {
            @Override
            public void onSuccess(Result<String> rs) {
                showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        String phone=LoginManager.getInstance().getUserInfo().getPhone();
                        // Keeps the first two characters and everything from index 10 on, so an
                        // 11-character number 12345678901 becomes 12********1. Both substring
                        // calls need the phone to hold at least 10 characters.
                        String maskNumber=phone.substring(0,2)+"********"+phone.substring(10,phone.length());
                        tv_phone.setText("效验码已发送至"+maskNumber);
                    }
                });
            }

            @Override
            public void onError(Result<String> rs) {
                showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        finish();
                    }
                });
            }
        });
    }

}
