/*
 * Form screen that collects a delivery address and returns it to the caller as an activity result.
 * init binds six text fields and a save button, and save copies the fields into an Address one at
 * a time.
 */
package com.cc.lcfxy.app.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.Address;

public class AddSendAddressActivity extends BaseTitleActivity {

    private EditText et_name = null;
    private EditText et_phone_no = null;
    private EditText et_mail_no = null;
    private EditText et_city = null;
    private EditText et_street = null;
    private EditText et_address = null;

    private Button btn_save = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_send_address);
        init();
    }

    private void init() {
        setTitleText("新建收货地址");
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone_no = (EditText) findViewById(R.id.et_phone_no);
        et_mail_no = (EditText) findViewById(R.id.et_mail_no);
        et_city = (EditText) findViewById(R.id.et_city);
        et_street = (EditText) findViewById(R.id.et_street);
        et_address = (EditText) findViewById(R.id.et_address);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Fields are checked in form order: name, phone, postal code, city, street, detail. The first
     * empty one shows its own toast and stops, so the screen stays open. TextUtils.isEmpty only
     * rejects zero-length text, so a field holding just spaces passes.
     */
    private void save() {
        Address address = new Address();
        address.setName(et_name.getText().toString());
        if (TextUtils.isEmpty(address.getName())) {
            showToast("请输入姓名");
            return;
        }
        address.setPhone(et_phone_no.getText().toString());
        if (TextUtils.isEmpty(address.getPhone())) {
            showToast("请输入手机号");
            return;
        }
        address.setMail(et_mail_no.getText().toString());
        if (TextUtils.isEmpty(address.getMail())) {
            showToast("请输入邮政编码");
            return;
        }
        address.setCity(et_city.getText().toString());
        if (TextUtils.isEmpty(address.getCity())) {
            showToast("请输入城市");
            return;
        }
        address.setStreet(et_street.getText().toString());
        if (TextUtils.isEmpty(address.getStreet())) {
            showToast("请输入街道");
            return;
        }
        address.setAddress(et_address.getText().toString());
        if (TextUtils.isEmpty(address.getAddress())) {
            showToast("请输入详细地址");
            return;
        }

        // The caller reads the filled Address from the "data" extra when the result code is
        // RESULT_OK. Finishing right after setResult hands that intent back.
        Intent in = new Intent();
        in.putExtra("data", address);
        setResult(Activity.RESULT_OK, in);
        finish();
    }
}
