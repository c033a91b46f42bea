/*
 * Splash screen that chooses between the welcome pages and an intro animation, based on the app
 * version stored in preferences. When the stored version matches the current one, it plays a
 * chained animation: the top image drops in, the text fades and slides up, then both slide away
 * and the main tab screen opens. Otherwise it records the current version and hands off to the
 * welcome screen, so that screen appears once per installed version.
 */
package com.cc.lcfxy.app.act.cc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.act.WelComeActivity;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.httputil.CommonUtil;

public class StartAnimaActivity extends BaseActivity {

	private ImageView iv_img_top = null;
	private ImageView iv_text = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 判断是否显示欢迎页
		SharedPreferences share = getSharedPreferences("showWelcomm",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		// -1 is returned when nothing has been stored yet, so a first launch goes to the welcome
		// screen.
		int visonCode = share.getInt("showWelcomm", -1);
		if (visonCode == CommonUtil.getVersionCode(CCApplication
				.getAppContext())) {

			setContentView(R.layout.activity_start_anima);
			init();
		} else {
			editor.putInt("showWelcomm",
					CommonUtil.getVersionCode(CCApplication
							.getAppContext()));
			// commit writes synchronously, so the new version is saved before this activity
			// finishes.
			editor.commit();

			Intent in = new Intent(StartAnimaActivity.this,
					WelComeActivity.class);
			startActivity(in);
			finish();
		}

	}

	@SuppressWarnings("deprecation")
	private void init() {
		
		iv_img_top = (ImageView) findViewById(R.id.iv_img_top);
		iv_text = (ImageView) findViewById(R.id.iv_text);

		ViewTreeObserver viewTeeorbserver = iv_text.getViewTreeObserver();

		// Positions and sizes are read inside a global layout callback because they are still zero
		// before the first layout pass.
		viewTeeorbserver
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {

						// The image starts offset upward by its own bottom coordinate, so with a
						// bottom of 300 px it begins 300 px above its laid-out place and
						// overshoots slightly as it lands.
						TranslateAnimation anima = new TranslateAnimation(
								0.0f, 0.0f,
								-iv_img_top.getBottom(), 0.0f);
						anima.setInterpolator(new OvershootInterpolator());
						anima.setFillAfter(true);
						anima.setDuration(800);
						anima.setStartOffset(200);
						iv_img_top.startAnimation(anima);

						// The text starts one fifth of its height below its place, using integer
						// division; for a 100 px tall image that is 20 px.
						final TranslateAnimation animaY = new TranslateAnimation(
								0.0f, 0.0f,
								iv_text.getHeight() / 5, 0.0f);
						animaY.setFillAfter(true);
						animaY.setDuration(800);
						animaY.setStartOffset(200);
						animaY.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								TranslateAnimation animaY = new TranslateAnimation(
										0.0f, 0.0f,
										0.0f,
										-iv_img_top.getBottom());
								animaY.setInterpolator(new OvershootInterpolator());
								animaY.setFillAfter(true);
								animaY.setDuration(1000);
								// This second setInterpolator call replaces the overshoot
								// interpolator set above, so the exit uses the anticipate curve.
								animaY.setInterpolator(new AnticipateInterpolator());
								animaY.setStartOffset(800);
								iv_img_top.startAnimation(animaY);

								TranslateAnimation animaY1 = new TranslateAnimation(
										0.0f, 0.0f,
										0.0f,
										-iv_text.getBottom());
								animaY1.setInterpolator(new OvershootInterpolator());
								animaY1.setFillAfter(true);
								animaY1.setDuration(1000);
								animaY1.setInterpolator(new AnticipateInterpolator());
								animaY1.setStartOffset(800);
								animaY1.setAnimationListener(new Animation.AnimationListener() {
									
									@Override
									public void onAnimationStart(
											Animation animation) {
										
									}
									
									@Override
									public void onAnimationRepeat(Animation animation) {
									
										
									}
									
									@Override
									public void onAnimationEnd(Animation animation) {
										// Only the end of the text's exit opens the main tab
										// screen. finish then removes the splash from the back
										// stack.
										Intent in = new Intent(StartAnimaActivity.this, MainTabActivity.class);
										startActivity(in);
										finish();
									}
								});
								iv_text.startAnimation(animaY1);

							}
						});

						AlphaAnimation alAnima = new AlphaAnimation(0.0f, 1.0f);
						AnimationSet set = new AnimationSet(true);
						alAnima.setDuration(200);
						alAnima.setFillAfter(true);
						set.addAnimation(animaY);
						set.addAnimation(alAnima);
						// The set's offset delays the text by 1000 ms, which is when the top
						// image's 200 ms offset and 800 ms drop have both finished.
						set.setStartOffset(1000);
						iv_text.startAnimation(set);

					}
				});
	}

	@Override
	protected void onStart() {
		super.onStart();

	}
}
