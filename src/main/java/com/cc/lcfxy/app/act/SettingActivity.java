/*
 * Lists four settings entries and opens the screen that matches the tapped row. Only the account
 * security entry needs the user to be logged in; a logged-out user is sent to the login flow
 * instead.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.adapter.SettingAdapter;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.util.IntentUtil;

/**
 * 设置
 */

public class SettingActivity extends BaseTitleActivity {
    private ListView lv_set;
    private SettingAdapter adapter;
    /**
     * Row labels in display order. The click switch depends on this order: position 0 is account
     * security and position 3 is the privacy agreement. Reordering or inserting entries means
     * changing the cases too.
     */
    private String[] data = {"账户安全", "关于我们", "意见反馈", "隐私协议"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_setting);
        init();
    }

    private void init() {
        setTitleText("设置");
        lv_set = (ListView) findViewById(R.id.lv_set);

        adapter = new SettingAdapter(this,data);
        lv_set.setAdapter(adapter);
        lv_set.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside 0 to 3 match no case and do nothing.
                switch (position){
                    case 0:
                        // Checked at tap time, not when the list is built, so logging in elsewhere
                        // takes effect without rebuilding the list.
                        if (LoginManager.getInstance().isLogin()){
                            Intent in = new Intent(SettingActivity.this,SecurityAccountAcitivty.class);
                            startActivity(in);
                        } else {
                            IntentUtil.startLogin(SettingActivity.this);
                        }

                        break;
                    case 1:
                        Intent in = new Intent(SettingActivity.this,AboutActivity.class);
                        startActivity(in);
                        break;
                    case 2:
                        Intent ins = new Intent(SettingActivity.this,FeedBackActivity.class);
                        startActivity(ins);
                        break;
                    case 3:
                        Intent inse = new Intent(SettingActivity.this,PrivatyAgreementActivity.class);
                        startActivity(inse);
                        break;

                }
            }
        });

    }
}
