/*
 * Wraps an AnjiaKechengLianxiView as the titled screen's content and calls its loadData with 10 on
 * every onResume, so each return to the screen reloads.
 */
package com.cc.lcfxy.app.act.cc;

import android.os.Bundle;

import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.view.cc.AnjiaKechengLianxiView;

/**
 * 类名称：LCFKeChengLianXiActivity 课程练习
 */
public class LCFKeChengLianXiActivity extends BaseTitleActivity{
	
	AnjiaKechengLianxiView view	= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new AnjiaKechengLianxiView(this);
		setContentLayout(view);
		setTitleText("课程练习");
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		view.loadData(10);
	}
}
