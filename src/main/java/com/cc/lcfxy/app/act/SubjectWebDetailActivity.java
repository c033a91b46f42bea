/*
 * Shows a web page in a WebView, taking its URL and title from the launching intent, and offers a
 * share popup. onCreate reads the extras and then calls init, which finds the views, sets the
 * title, configures the WebView and loads the URL. The back button, both the on-screen one and the
 * hardware one, first steps back through the WebView history and only finishes when there is none;
 * finish destroys the WebView. The right button opens a sharepopw popup, and its items call share
 * with the platform that was picked.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.view.sharepopw;

public class SubjectWebDetailActivity extends BaseActivity{

	private WebView wv_subject_detail;
	private TextView common_title_txt;
	private LinearLayout common_title_back_img;
	private String webUrl;
	private String title;	
	/**
	 * Stays null until init runs in onCreate, and onConfigurationChanged uses it without a null
	 * check.
	 */
	RelativeLayout rl_title = null;

	private static final int BTN_FULL_MARKS = 1;
	private ImageView btn_right;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject_web);
		Intent intent=getIntent();
		// Both extras come back null when the caller did not put them.
		webUrl=intent.getStringExtra("url");
		title=intent.getStringExtra("title");
		init();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Checks the orientation of the screen
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {			//隐藏标题栏
			// In landscape the title bar is removed from the layout, so the page gets the full
			// height; portrait brings it back.
			rl_title.setVisibility(View.GONE);
		} else {
			//显示标题栏
			rl_title.setVisibility(View.VISIBLE);
		}
	}	
	
	private void init(){
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		common_title_back_img=(LinearLayout) findViewById(R.id.common_title_back_img);
		common_title_txt=(TextView) findViewById(R.id.common_title_txt);
		btn_right = (ImageView) findViewById(R.id.btn_right);
		wv_subject_detail=(WebView) findViewById(R.id.wv_subject_detail);
		common_title_txt.setText(title);
		wv_subject_detail
				.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Loading the link here and returning true keeps it in this WebView
						// instead of handing it off, so each hop adds to the history that
						// onBackPressed walks.
						view.loadUrl(url);
						return true;
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
					}

					@Override
					public void onReceivedError(WebView view, int errorCode,
							String description, String failingUrl) {
						super.onReceivedError(view, errorCode, description,
								failingUrl);
					}
				});
		wv_subject_detail.getSettings().setJavaScriptEnabled(true);// 让WebView能够执行javaScript
		wv_subject_detail.getSettings().setPluginState(WebSettings.PluginState.ON);// 启用插件
		wv_subject_detail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wv_subject_detail.getSettings().setAllowFileAccess(true);
		wv_subject_detail.getSettings().setDefaultTextEncodingName("UTF-8");
		// Together with the wide viewport on the next line, this lays the page out at its own
		// declared width and zooms out to fit the screen.
		wv_subject_detail.getSettings().setLoadWithOverviewMode(true);
		wv_subject_detail.getSettings().setUseWideViewPort(true);
		// Loaded last, so the client and every setting above already apply to the first request.
		wv_subject_detail.loadUrl(webUrl);
		common_title_back_img.setOnClickListener(click);
		btn_right.setOnClickListener(click);
	}
	
	private View.OnClickListener click = new View.OnClickListener() {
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

	/**
	 * Kept as a field so itemsOnClick can dismiss the popup; each showShare replaces it.
	 */
	private PopupWindow menuWindow = null;

	private void showShare() {
		// A new popup is built on every tap, and itemsOnClick is wired in as the handler for its
		// buttons.
		menuWindow = new sharepopw(SubjectWebDetailActivity.this, itemsOnClick);
		menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	// 为弹出窗口实现监听类
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Any tap inside the popup closes it first; only the four platform ids go on to share.
			menuWindow.dismiss();
			switch (v.getId()) {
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
			default:
				break;
			}

		}

	};
	// 实现分享
	private void share(String type) {
		String url = "www.drivingschool.example";
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 分享的标题
		oks.setTitle("练车房");
		// 标题的网络链接
		oks.setTitleUrl(url);
		// text是分享文本
		oks.setText("练车游-避暑山庄、安驾素成、找安驾陪练、科目一驾照考试、练车卡");
		// 分享图片的网络地址
		oks.setImageUrl("http://203.0.113.10:8080/upload/share/pic_guidelogo.png");
		oks.setUrl(url);
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(url);
		// Restricts OnekeyShare to the one platform passed in, so show opens that platform
		// directly rather than a platform chooser.
		oks.setPlatform(type);
		// 启动分享
		oks.show(this);
	}	
	
	@Override
	public void onBackPressed() {
		// Walks back one page in the WebView history; the activity ends only once the history is
		// empty.
		if(wv_subject_detail.canGoBack()){
			wv_subject_detail.goBack();
		}else{
			finish();
		}
	}

	@Override
	public void finish() {
		// The WebView is destroyed before the activity finishes, and every back path that ends the
		// activity goes through here.
		wv_subject_detail.destroy();
		super.finish();
	}
	

}
