/*
 * Delivery address management screen: its add button opens AddSendAddressActivity, and each
 * onResume calls loadData, so coming back from that screen runs loadData again. showData rebuilds
 * the list area from a given list.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.SendAddress;
import com.cc.lcfxy.app.view.menu.SendAddressItemView;

import java.util.List;

public class SendAddressActivity extends BaseTitleActivity {
	private LinearLayout ll_content = null;
	private Button btn_add = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.acitivity_send_address);
        init();
    }

    private void init() {
        setTitleText("收货地址管理");
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(SendAddressActivity.this,AddSendAddressActivity.class);
                startActivity(in);
            }
        });
    }

    private void showData(List<SendAddress> data){
        // Clearing first stops repeated calls from stacking rows; three entries yield exactly
        // three SendAddressItemView rows.
        ll_content.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            SendAddressItemView view = new SendAddressItemView(this);
            ll_content.addView(view);
        }
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Also runs on first display, since onResume follows onCreate.
    	loadData();
    }

    private void loadData() {
    }
}
