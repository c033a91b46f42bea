/*
 * Account security screen that lists one entry, 重置登录密码, through SettingAdapter; tapping it opens
 * the password-reset screen.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.adapter.SettingAdapter;

public class SecurityAccountAcitivty extends BaseTitleActivity {
	private ListView lv_anquan;
	private String data[] = {"重置登录密码"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_security_account);
		init();
	}

	private void init(){
		setTitleText("账户安全");
		lv_anquan = (ListView) findViewById(R.id.lv_anquan);
        SettingAdapter adapter = new SettingAdapter(this,data);
        lv_anquan.setAdapter(adapter);
        // Any row opens the same screen, since the list holds one item and position is not
        // checked.
        lv_anquan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The fully qualified name picks SetNewLoginPwdActivity from the cc subpackage,
                // not the class of the same name in this package.
                Intent intent = new Intent(SecurityAccountAcitivty.this,
                        com.cc.lcfxy.app.act.cc.SetNewLoginPwdActivity.class);
                startActivity(intent);
            }
        });
	}
}
