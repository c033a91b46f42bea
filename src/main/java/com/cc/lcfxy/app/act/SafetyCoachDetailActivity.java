/*
 * Coach detail screen that inflates activity_coach_detail under the base title layout and sets the
 * title 教练详情.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;

import com.cc.lcfxy.app.R;

public class SafetyCoachDetailActivity extends BaseTitleActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_coach_detail);
        init();
    }

    private void init()
    {
        setTitleText("教练详情");
    }

}
