/*
 * Binds the text views of the activity_wodedingdan_detail screen so code can fill them. onCreate
 * puts that layout into the title-bar base screen through setContentLayout, then initUI looks up
 * seventeen TextViews by id and stores each in the field of the same name. initData runs last,
 * once every field is bound.
 */
package com.cc.lcfxy.app.act.cc;

import android.os.Bundle;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;

public class WodeDingdanDetailActivity extends BaseTitleActivity {

	/**
	 * Each field is null until initUI runs, then refers to the view whose id matches its name;
	 * findViewById yields null if the inflated layout holds no view with that id.
	 */
	private TextView tv_wodedingdan_shangpinmingcheng;
	private TextView tv_wodedingdan_dingdanhao;
	private TextView tv_wodedingdan_xiandanriqi;
	private TextView tv_wodedingdan_zhifuzhuangtai;
	private TextView tv_wodedingdan_zhifuzonge;
	private TextView tv_wodedingdan_dingdanzhuangtai;
	private TextView tv_wodedingdan_kechengleixing;
	private TextView tv_wodedingdan_kechengshijian;
	private TextView tv_wodedingdan_xueyuanxingming;
	private TextView tv_wodedingdan_xueyuanxingbie;
	private TextView tv_wodedingdan_lianxidianhua;
	private TextView tv_wodedingdan_changyongdizhi;
	private TextView tv_wodedingdan_hukou;
	private TextView tv_wodedingdan_shijizhifu;
	private TextView tv_wodedingdan_youhuiquan;
	private TextView tv_wodedingdan_gongjixiaofei;
	private TextView tv_wodedingdan_youhui;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentLayout must run before initUI, because findViewById only searches views
		// already attached; in the reverse order every field would stay null.
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_wodedingdan_detail);
		initUI();
		initData();
	}

	/**
	 * Each lookup is cast straight to TextView, so a view of another type under one of these ids
	 * throws ClassCastException here.
	 */
	private void initUI() {
		tv_wodedingdan_shangpinmingcheng = (TextView) findViewById(R.id.tv_wodedingdan_shangpinmingcheng);
		tv_wodedingdan_dingdanhao = (TextView) findViewById(R.id.tv_wodedingdan_dingdanhao);
		tv_wodedingdan_xiandanriqi = (TextView) findViewById(R.id.tv_wodedingdan_xiandanriqi);
		tv_wodedingdan_zhifuzhuangtai = (TextView) findViewById(R.id.tv_wodedingdan_zhifuzhuangtai);
		tv_wodedingdan_zhifuzonge = (TextView) findViewById(R.id.tv_wodedingdan_zhifuzonge);
		tv_wodedingdan_dingdanzhuangtai = (TextView) findViewById(R.id.tv_wodedingdan_dingdanzhuangtai);
		tv_wodedingdan_kechengleixing = (TextView) findViewById(R.id.tv_wodedingdan_kechengleixing);
		tv_wodedingdan_kechengshijian = (TextView) findViewById(R.id.tv_wodedingdan_kechengshijian);
		tv_wodedingdan_xueyuanxingming = (TextView) findViewById(R.id.tv_wodedingdan_xueyuanxingming);
		tv_wodedingdan_xueyuanxingbie = (TextView) findViewById(R.id.tv_wodedingdan_xueyuanxingbie);
		tv_wodedingdan_lianxidianhua = (TextView) findViewById(R.id.tv_wodedingdan_lianxidianhua);
		tv_wodedingdan_changyongdizhi = (TextView) findViewById(R.id.tv_wodedingdan_changyongdizhi);
		tv_wodedingdan_hukou = (TextView) findViewById(R.id.tv_wodedingdan_hukou);
		tv_wodedingdan_shijizhifu = (TextView) findViewById(R.id.tv_wodedingdan_shijizhifu);
		tv_wodedingdan_youhuiquan = (TextView) findViewById(R.id.tv_wodedingdan_youhuiquan);
		tv_wodedingdan_gongjixiaofei = (TextView) findViewById(R.id.tv_wodedingdan_gongjixiaofei);
		tv_wodedingdan_youhui = (TextView) findViewById(R.id.tv_wodedingdan_youhui);
	}

	private void initData() {
	}

}
