/*
 * Shows one coach's profile. It reads a coach id from the launching intent and asks CoachDao for
 * that coach while a loading indicator is up, then fills the remarks, name, student count, phone,
 * price and the vip and recommend badges from the returned Coach. The same id is passed to
 * SignupFromActivity when the sign-up button is tapped, and tapping the phone number opens the
 * dialer with it. On an error the server message is shown, and the screen closes once that message
 * is cancelled.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.CoachDao;
import com.cc.lcfxy.app.entity.Coach;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

public class CoachDetailActivity extends BaseTitleActivity {
	private ImageView img_pic, img_tuijian, img_vip;
	private TextView tv_content, tv_name, tv_number, tv_phone, tv_price,
			tv_tongguolv;
	/**
	 * Holds the coach from the successful load; the phone click listener reads it at click time,
	 * and that listener is only attached after this field is set.
	 */
	private Coach c;
	private String coachId;
	private Button bt_baoming;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_coach_detail);
		init();
	}

	private void init() {
		setTitleText("教练详情");
		tv_content = (TextView) findViewById(R.id.tv_jieshao);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_tongguolv = (TextView) findViewById(R.id.tv_tongguolv);
		img_vip = (ImageView) findViewById(R.id.img_vip);
		img_tuijian = (ImageView) findViewById(R.id.img_tuijian);
		coachId = getIntent().getExtras().getString("coachId");
		bt_baoming = (Button) findViewById(R.id.bt_baoming);

		bt_baoming.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CoachDetailActivity.this,
						SignupFromActivity.class);
				intent.putExtra("coachId", coachId);
				startActivity(intent);
			}
		});
		showLoading();
		// The loading indicator shown just above is cancelled first thing in both callbacks, so it
		// never outlives the request.
		CoachDao.getCoachDetail(coachId, new UIHandler<Coach>() {

			@Override
			public void onSuccess(Result<Coach> rs) {
				cancelLoading();
				c = rs.getData();
				tv_content.setText(c.getRemarks());
				tv_name.setText(c.getName());
				// For example, a stunum of 12 is shown as "学员12+".
				tv_number.setText("学员" + c.getStunum() + "+");
				tv_phone.setText(c.getPhone());

				tv_phone.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.DIAL");
						intent.setData(Uri.parse("tel:" + c.getPhone()));
						startActivity(intent);
					}
				});
				tv_price.setText(c.getCertificatePrice() + "元起");
				// Any nonzero isvip shows the badge and only 0 hides it; the recommend badge below
				// follows the same rule.
				img_vip.setVisibility(c.getIsvip() == 0 ? View.GONE
						: View.VISIBLE);
				img_tuijian
						.setVisibility(c.getIsrecommend() == 0 ? View.GONE
								: View.VISIBLE);
			}

			@Override
			public void onError(Result<Coach> rs) {
				cancelLoading();
				showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface arg0) {
						// Closes the screen when the error message is dismissed, so no empty
						// detail page is left behind.
						finish();
					}
				});
				Log.i("wen", "error");
			}
		});
	}
}
