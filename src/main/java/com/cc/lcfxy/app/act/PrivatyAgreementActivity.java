/*
 * Shows the privacy agreement screen: it sets its layout inside the base title activity and sets
 * the title text.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;

import com.cc.lcfxy.app.R;

public class PrivatyAgreementActivity extends BaseTitleActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_privacy_agreement);
        init();
    }

    private void init() {
        setTitleText("隐私协议");
        
    }
}
