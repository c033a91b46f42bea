/*
 * Shows a web page, taken from the "url" extra, in a WebView, with a title bar that is hidden in
 * landscape, a details panel toggled by the right button, and a share popup. onCreate sets the
 * layout and then calls init, which binds the views and listeners and loads the page. One click
 * listener handles the back, toggle and share views. Choosing an item in the share popup dismisses
 * it and passes that platform's name to share, which builds a OnekeyShare with fixed content.
 */
package com.cc.lcfxy.app.act;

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

public class WebVideoActivity extends BaseActivity {
	private WebView wv_subject_detail;
	private RelativeLayout rl_title;
	private ImageView btn_right;
	private LinearLayout common_title_back_img,hotnews_details_ll;
	private TextView common_title_txt;
	private String webUrl;
	private boolean isShowRight = true;
	private static final int BTN_FULL_MARKS = 1;
	private LinearLayout ll_share;
	private PopupWindow menuWindow = null;
	
	/**
	 * A new popup is created on every call and kept in menuWindow so that itemsOnClick can dismiss
	 * it. It is anchored at the bottom centre of the view with id main.
	 */
	private void showShare() {
		menuWindow = new sharepopw(this, itemsOnClick);
		// 显示窗口
		menuWindow.showAtLocation((View) this.findViewById(R.id.main), Gravity.BOTTOM
				| Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_web);
		// This is null if the extra is absent, and init still passes it to loadUrl.
		webUrl = getIntent().getStringExtra("url");
		init();
	}

	/**
	 * This callback only runs when the activity handles orientation changes itself instead of
	 * being recreated.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			rl_title.setVisibility(View.GONE);
		} else {
			rl_title.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * This must run after setContentView, because each findViewById here looks up views in that
	 * layout.
	 */
	private void init() {
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);

		common_title_back_img = (LinearLayout) findViewById(R.id.common_title_back_img);
		common_title_back_img.setOnClickListener(click);
		hotnews_details_ll = (LinearLayout) findViewById(R.id.hotnews_details_ll);
		common_title_txt = (TextView) findViewById(R.id.common_title_txt);
		btn_right = (ImageView) findViewById(R.id.btn_right);
		ll_share = (LinearLayout)findViewById(R.id.ll_share);
		
		btn_right.setOnClickListener(click);
		wv_subject_detail = (WebView) findViewById(R.id.wv_subject_detail);
		// Loading the URL and returning true keeps link navigation inside this WebView rather than
		// handing it to another app.
		wv_subject_detail.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});
		// These settings are applied before loadUrl, so the first page load already uses them.
		wv_subject_detail.getSettings().setJavaScriptEnabled(true);
		wv_subject_detail.getSettings().setPluginState(WebSettings.PluginState.ON);
		wv_subject_detail.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		wv_subject_detail.getSettings().setAllowFileAccess(true);
		wv_subject_detail.getSettings().setDefaultTextEncodingName("UTF-8");
		wv_subject_detail.getSettings().setLoadWithOverviewMode(false);
		// With the wide viewport on and overview mode off, the page uses its own viewport width
		// but does not start zoomed out to fit the screen.
		wv_subject_detail.getSettings().setUseWideViewPort(true);

		wv_subject_detail.loadUrl(webUrl);
		// onConfigurationChanged only reports later changes, so a start in landscape has to be
		// handled here.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			rl_title.setVisibility(View.GONE);
		}
		ll_share.setOnClickListener(click);
	}

	/**
	 * This one listener serves the back image, the right button and the share row, and dispatches
	 * on the view id.
	 */
	private android.view.View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.common_title_back_img:
				// The WebView is destroyed before finishing so that its page stops; after this it
				// must not be used.
				wv_subject_detail.destroy();
				WebVideoActivity.this.finish();

				break;
			case R.id.btn_right:
				// isShowRight is true while the panel is hidden, so the first click shows it and
				// flips the flag to false, and the next click hides it and flips it back.
				if (isShowRight) {
					hotnews_details_ll.setVisibility(View.VISIBLE);
				} else {
					hotnews_details_ll.setVisibility(View.GONE);
				}
				isShowRight = !isShowRight ? true : false;
				break;
			case R.id.ll_share:
				showShare();
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Hardware back gets the same WebView teardown as the title back image.
	 */
	@Override
	public void onBackPressed() {
		wv_subject_detail.destroy();
		super.onBackPressed();
	}
	/**
	 * The popup is dismissed first for every id, so cancel needs no extra work; each share item
	 * then maps to a ShareSDK platform name.
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			// 隐藏弹出窗口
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
	
	/**
	 * type is a platform name from itemsOnClick, and setPlatform targets that platform. The same
	 * url is used for the title link, the content link and the site link.
	 */
	private void share(String type) {
	String url = "www.share-site.example";
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.setTitle("练车房");
		oks.setTitleUrl(url);
		oks.setText("练车游-避暑山庄、安驾素成、找安驾陪练、科目一驾照考试、练车卡");
		oks.setImageUrl("http://203.0.113.10:8080/upload/share/pic_guidelogo.png");
		oks.setUrl(url);
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(url);
		oks.setPlatform(type);

		// 启动分享GUI
		oks.show(this);
		
	}
}
