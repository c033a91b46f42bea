/*
 * Static "about us" screen that puts the about layout under the shared title bar and sets the
 * title text.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;

import com.cc.lcfxy.app.R;

public class AboutActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_about);
        init();
    }

    private void init() {
        setTitleText("关于我们");
    }
}
