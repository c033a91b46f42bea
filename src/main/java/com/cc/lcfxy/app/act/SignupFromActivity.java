/*
 * Collects a learner's sign-up details and submits them either to a driving school or to a coach,
 * depending on the type in the launching intent. Gender comes from a wheel picker and the area
 * from another screen. The province is read from saved preferences each time the screen resumes.
 * Submit checks login and each field in a fixed order and stops at the first failure with a toast,
 * then builds one request map and sends it to one of two sign-up calls. A successful sign-up
 * closes the screen once its message is dismissed.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.SignupDao;
import com.cc.lcfxy.app.dialog.WheelSexPicker;
import com.cc.lcfxy.app.entity.City;
import com.cc.lcfxy.app.util.PrefUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The chosen area is a public static field, so it outlives this activity and is shared by every
 * instance. This class only reads it: onResume displays it and submit requires it and sends its
 * code.
 */
public class SignupFromActivity extends BaseTitleActivity {
    // 选择地址
    public static City area = null;
    // 性别、地址
    private RelativeLayout rl_xingbie, rl_zhuzhi;
    private TextView tv_address;
    private EditText tv_name, tv_dianhua, tv_shenfenzheng, tv_youxiang;
    private TextView tv_sex;
    private Button btn_ok;
    /**
     * Rebuilt from preferences in every onResume, so it is non-null by the time any click handler
     * runs.
     */
    private City mCurrentCity = null;
    private WheelSexPicker sexPicker = null;
    /**
     * Set only by the picker callback. Submit treats null or empty as no gender chosen.
     */
    private String sex = null;
    /**
     * Read from the intent in onCreate and sent only on the coach path.
     */
    private String coachId = null;
    // 报名类型 1：驾校  其他：教练
    private int type = -1;
    // 驾校id
    private String drivingId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_signup_from);
        coachId = getIntent().getStringExtra("coachId");
        init();
    }

    private void init() {
        // A missing extra gives -1, which takes the coach path like every value other than 1.
        type = getIntent().getIntExtra("type", -1);
        drivingId = getIntent().getStringExtra("drivingId");

        sexPicker = new WheelSexPicker(this, getContentLayout());
        sexPicker.setCallback(new WheelSexPicker.Callback() {
            @Override
            public void onTimeSelect(String type) {
                // The callback's argument, named type, is the chosen gender label. It is stored in
                // sex for validation and in tv_sex, whose text decides the code that is sent.
                sex = type;
                tv_sex.setText(type);
            }
        });

        tv_name = (EditText) findViewById(R.id.tv_name);
        tv_dianhua = (EditText) findViewById(R.id.tv_dianhua);
        tv_shenfenzheng = (EditText) findViewById(R.id.tv_shenfenzheng);
        tv_youxiang = (EditText) findViewById(R.id.tv_youxiang);
        rl_xingbie = (RelativeLayout) findViewById(R.id.rl_xingbie);
        rl_zhuzhi = (RelativeLayout) findViewById(R.id.rl_zhuzhi);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_address = (TextView) findViewById(R.id.tv_address);
        btn_ok = (Button) findViewById(R.id.btn_ok);

        rl_xingbie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPicker.show();
            }
        });
        rl_zhuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(SignupFromActivity.this, AddressTwoActivity.class);
                in.putExtra("frament", "SignupFromActivity");
                // Opens the area list under the current province, with its name as the title and
                // its code as the parent id.
                in.putExtra("title", mCurrentCity.getName());
                in.putExtra("parentId", mCurrentCity.getCode());
                startActivity(in);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading preferences again on each resume picks up a stored city that changed while
        // another screen was on top.
        PrefUtil prefUtil = new PrefUtil();
        mCurrentCity = new City();
        mCurrentCity.setName(prefUtil.getCityName());
        mCurrentCity.setCode(prefUtil.getCityCode());

        if (area != null) {
            // The address line is the province name followed by the area name. It is left
            // unchanged until an area exists.
            tv_address.setText(mCurrentCity.getName() + area.getName());
        }
    }

    private void submit() {
        // Checks run in this order: login, name, phone, ID number, email, gender, area. Only the
        // first failing check is reported.
        if (!LoginManager.getInstance().isLogin()) {
            // When logged out, cancelling the message opens the login screen, and this form stays
            // open underneath.
            showToast("尚未登录", new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Intent in = new Intent(SignupFromActivity.this, com.cc.lcfxy.app.act.LoginActivity.class);
                    startActivity(in);
                }
            });
        } else {
            if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                showToast("请填写姓名");
            } else {
                if (TextUtils.isEmpty(tv_dianhua.getText().toString().trim())) {
                    showToast("请填写电话");
                } else {
                    if (TextUtils.isEmpty(tv_shenfenzheng.getText().toString().trim())) {
                        showToast("请填身份证");
                    } else {
                        if (TextUtils.isEmpty(tv_youxiang.getText().toString().trim())) {
                            showToast("请填写邮箱");
                        } else {
                            if (TextUtils.isEmpty(sex)) {
                                showToast("请选择性别");
                            } else {
                                if (area == null) {
                                    showToast("请选择地址");
                                } else {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("userId", LoginManager.getInstance().getUserInfo().getId());
                                    // Type 1 signs up with a driving school and sends type "5"
                                    // with the email. Any other type signs up with the coach and
                                    // sends type "1" without the email, although the email field
                                    // was still required above.
                                    if (type == 1) {
                                        map.put("drivingId", drivingId);
                                        map.put("type", "5");
                                        map.put("email", tv_youxiang.getText().toString());
                                    } else {
                                        map.put("coachId", coachId);
                                        map.put("type", "1");
                                    }

                                    map.put("name", tv_name.getText().toString());
                                    map.put("phone", tv_dianhua.getText().toString());
                                    map.put("cardNo", tv_shenfenzheng.getText().toString());
                                    // The gender code comes from the picker's label: 男 maps to 1,
                                    // 女 maps to 2, and any other text leaves sex out of the map.
                                    if (tv_sex.getText().toString().equals("男")) {
                                        map.put("sex", "1");
                                    } else if (tv_sex.getText().toString().equals("女")) {
                                        map.put("sex", "2");
                                    }

                                    // Car type is fixed to C1 and areaId to -1. provinceId is the
                                    // city code from preferences, and cityId is the chosen area's
                                    // code.
                                    map.put("carType", "C1");
                                    map.put("provinceId", mCurrentCity.getCode());
                                    map.put("cityId", area.getCode());
                                    map.put("areaId", "-1");

                                    // Both callbacks of either sign-up call cancel this loading
                                    // indicator, so it is hidden whatever the outcome.
                                    showLoading();
                                    // The same map goes to one of two calls, chosen by the same
                                    // type test used above.
                                    if (type == 1) {
                                        SignupDao.signupDriving(map, new UIHandler<String>() {
                                            @Override
                                            public void onError(Result<String> rs) {
                                                showToast(rs.getMsg());
                                                cancelLoading();
                                            }

                                            @Override
                                            public void onSuccess(Result<String> rs) {
                                                cancelLoading();
                                                // The activity closes only after the success message
                                                // is cancelled.
                                                showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {
                                                    @Override
                                                    public void onCancel(DialogInterface dialog) {
                                                        finish();
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        SignupDao.signup(map, new UIHandler<String>() {
                                            @Override
                                            public void onError(Result<String> rs) {
                                                showToast(rs.getMsg());
                                                cancelLoading();
                                            }

                                            @Override
                                            public void onSuccess(Result<String> rs) {
                                                cancelLoading();
                                                showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {
                                                    @Override
                                                    public void onCancel(DialogInterface dialog) {
                                                        finish();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }
}
