/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code, and then
 * moves on. The code request checks the number's format and the network, sends the request through
 * UserDao, and starts a 60-second countdown on the request button only when the reply flag is "1".
 * The next button forwards the typed code and phone to RegisterActivityTwo under the extras "code"
 * and "phone".
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseTitleActivity {
    private EditText et_phone, et_yzm;
    private Button bt_yzm, bt_next;

    /**
     * Created once in init and started only from the successful send callback, so init must run
     * before any code request.
     */
    private MyCountDownTimer mt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_register);
        init();
    }

    private void init() {
        setTitleText("注册");

        et_phone = (EditText) findViewById(R.id.et_phone);
        et_yzm = (EditText) findViewById(R.id.et_yzm);
        bt_yzm = (Button) findViewById(R.id.bt_hqyzm);
        bt_next = (Button) findViewById(R.id.bt_next);

        bt_yzm.setOnClickListener(click);
        bt_next.setOnClickListener(click);

        // 60000 ms in total, with one tick every 1000 ms.
        mt = new MyCountDownTimer(60000, 1000);
    }

    private View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_next:
                    // Only the code field is checked for emptiness here. The phone text is
                    // forwarded as typed, without the format check that getcode applies.
                    if (!TextUtils.isEmpty(et_yzm.getText().toString())) {
                        Intent in = new Intent(RegisterActivity.this, RegisterActivityTwo.class);
                        in.putExtra("code", et_yzm.getText().toString());
                        in.putExtra("phone", et_phone.getText().toString());
                        startActivity(in);
                    } else {
                        showToast("请输入验证码");
                    }
                    break;
                case R.id.bt_hqyzm:
                    getcode();
                    break;

                default:
                    break;
            }
        }
    };

    // 获取验证码倒计时
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture,
                long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, this keeps the button from firing during the countdown, so a new
            // request cannot restart the timer.
            bt_yzm.setClickable(false);
            // Integer division drops the remainder: 42300 ms left shows "(42)".
            bt_yzm.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            bt_yzm.setText("获取验证码");
            bt_yzm.setClickable(true);
        }


    }

    // 获取验证码
    private void getcode() {
        String phone = et_phone.getText().toString();
        // The format check comes first, so a malformed number only shows a toast and never reaches
        // the network check.
        if (CommonUtil.isRightMobileFormat(phone)) {
            if (isNetworkAvailable()) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("phone", phone);
                map.put("type", "1");
                // The loading indicator is cancelled in both onSuccess and onError.
                showLoading();
                UserDao.sendSms(map, new UIHandler<String>() {

                    @Override
                    public void onSuccess(Result<String> rs) {
                        cancelLoading();
                        showToast(rs.getMsg());
                        // Any other flag shows the server message but leaves the button usable for
                        // another try.
                        if (rs.getFlag().equals("1")) {
                            mt.start();
                        }
                    }

                    @Override
                    public void onError(Result<String> rs) {
                        cancelLoading();
                        showToast(rs.getMsg());
                    }
                });
            }
        } else {
            showToast("手机格式错误");
        }
    }
}
