/*
 * Shows a web page whose URL and title arrive as intent extras, with a back button, a booking
 * entry and a share menu. Links stay inside the same WebView, and going back walks its history
 * before closing the screen. The right-hand text opens the booking screen with the item id, or
 * starts the login flow when no user is logged in. Share targets are picked from a popup and
 * handed to OnekeyShare.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.sharepopw;

/**
 * 练车游详情网页
 *
 */
public class TuYouWebDetailActivity extends BaseActivity{
	private WebView wv_subject_detail;
	private LinearLayout common_title_back_img;
	private TextView common_title_txt;
	private TextView tv_right;
	private  ImageView btn_right;
	private String webUrl;
	private String title;
	private int id;
	private static final int BTN_FULL_MARKS=1;
	private View.OnClickListener click=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.common_title_back_img:
				onBackPressed();
				break;
			case R.id.btn_right:
				showShare();
			break;
			default:
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject_web);
		Intent intent=getIntent();
	    webUrl =intent.getStringExtra("url");
	    title =intent.getStringExtra("title");
	    // id defaults to 0 when the extra is missing and is passed on unchanged to the booking
	    // screen.
	    id=intent.getIntExtra("id",0);
		init();
	}

	private void init(){
		common_title_back_img = (LinearLayout)findViewById(R.id.common_title_back_img);
		common_title_txt = (TextView)findViewById(R.id.common_title_txt);
        btn_right = (ImageView)findViewById(R.id.btn_right);
        wv_subject_detail=(WebView)findViewById(R.id.wv_subject_detail);
        tv_right=(TextView)findViewById(R.id.tv_right);

		// The right icon is hidden and the right text is shown in its place, so the title bar's
		// right slot acts as the booking entry.
		btn_right.setVisibility(View.GONE);
		tv_right.setVisibility(View.VISIBLE);
		common_title_txt.setText(title);


        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!LoginManager.getInstance().isLogin()){
                    IntentUtil.startLogin(TuYouWebDetailActivity.this);
                }else {
                    Intent i=new Intent(TuYouWebDetailActivity.this, YuYueBaoMingActivity.class);
                    i.putExtra("TuYouItemID",id);
                    startActivity(i);
                }
            }
        });
		
		wv_subject_detail.setWebViewClient(new WebViewClient(){   
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);// 使用当前WebView处理跳转
				return true;// true表示此事件在此处被处理，不需要再广播
			}


		    @Override 
		    public void onPageFinished(WebView view, String url) {    
		        super.onPageFinished(view, url); 
		    }
		    @Override
		    public void onReceivedError(WebView view, int errorCode,
		    		String description, String failingUrl) {
		    	super.onReceivedError(view, errorCode, description, failingUrl);
		    }
		});
		
		WebSettings ws=wv_subject_detail.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setPluginState(WebSettings.PluginState.ON);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setAllowFileAccess(false);
		ws.setDefaultTextEncodingName("UTF-8");
		ws.setLoadWithOverviewMode(true);
		ws.setUseWideViewPort(true);
		// The page loads only after the client and settings are in place, so the very first load
		// already uses them.
		wv_subject_detail.loadUrl(webUrl);
		common_title_back_img.setOnClickListener(click);
		btn_right.setOnClickListener(click);

	}


	@Override
	public void onBackPressed() {
	    // Back steps through the page history first, and only at the first page does it close the
	    // activity.
	    if (wv_subject_detail.canGoBack()) {
	  	  wv_subject_detail.goBack();
	    } else {
	  	  finish();
	    }
	}


	private PopupWindow menuWindow=null;

	private void showShare() {
		// A new popup is built on every call and kept in menuWindow so that the item listener can
		// dismiss it.
		menuWindow=new sharepopw(this,itemsOnClick);
		menuWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	private View.OnClickListener itemsOnClick=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			//隐藏弹出窗口
			menuWindow.dismiss();
			// The popup is already dismissed before this dispatch, so cancel needs no extra work
			// and each share choice starts with the menu closed.
			switch (v.getId()){
				case R.id.bt_cancel:
					menuWindow.dismiss();
					break;
				case R.id.tv_pengyouquan:
					share(WechatMoments.NAME);
					break;
				case R.id.tv_wx:
					share(Wechat.NAME);
					break;
				case R.id.tv_qq:
					share(QQ.NAME);
					break;

				case R.id.tv_qzone:
					share(QZone.NAME);
					break;
			}
		}
	};
	/**
	 * 微信、QQ分享
	 */
	private void share(String type) {
		String url="www.share-site.example";
		OnekeyShare oks = new OnekeyShare();
		// Disables single sign-on during authorization. setPlatform below sends the share straight
		// to the chosen platform instead of showing a platform list.
		oks.disableSSOWhenAuthorize();
		oks.setTitle("练车房");
		oks.setTitleUrl(url);
		oks.setText("练车游-避暑山庄、安驾素成、找安驾陪练、科目一驾照考试、练车卡");
		oks.setImageUrl("http://203.0.113.10:8080/upload/share/pic_guidelogo.png");
		oks.setUrl(url);
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(url);

		oks.setPlatform(type);
		oks.show(this);
	}
}
