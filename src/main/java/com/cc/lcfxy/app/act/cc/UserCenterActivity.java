/*
 * Hosts the user center by adding a new UserCenterFragment through the base class's addFragment in
 * each onCreate, without setting a layout here.
 */
package com.cc.lcfxy.app.act.cc;

import android.os.Bundle;

import com.cc.lcfxy.app.act.BaseFragmentActivity;
import com.cc.lcfxy.app.fragment.cc.UserCenterFragment;

/**
 * 用户中心
 */
public class UserCenterActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserCenterFragment userCenterFragment = new UserCenterFragment();
        addFragment(userCenterFragment);

    }
}
