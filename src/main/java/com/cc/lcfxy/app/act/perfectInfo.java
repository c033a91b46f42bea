/*
 * Shows the activity_perfect_info layout under a title bar reading 完善信息, adding no views or
 * listeners of its own.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;

import com.cc.lcfxy.app.R;

public class perfectInfo extends BaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_perfect_info);
        init();
    }

    private void init() {
        setTitleText("完善信息");
    }
}
