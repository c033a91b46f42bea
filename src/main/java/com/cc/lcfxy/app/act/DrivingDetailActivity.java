/*
 * Shows one driving school's details. It reads "drivingId" from the launching intent and wires the
 * sign-up button to SignupFromActivity with type 1 and that id. setdata then asks DrivingDao for
 * the school, sending the current user's id with it, and fills the name, price, remarks, student
 * count, two phone numbers and address from the returned Driving. An error shows the server
 * message and leaves the screen open.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.DrivingDao;
import com.cc.lcfxy.app.entity.cc.Driving;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class DrivingDetailActivity extends BaseTitleActivity {
	private ImageView img_pic, img_jiaxiao;
	private TextView tv_name, tv_address, tv_price, tv_number, tv_phone,
			tv_phone1, tv_content;
	private String drivingId;
	private Button bt_baoming;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_driving_detail);
		init();
	}

	private void init() {
		setTitleText("驾校详情");
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_phone1 = (TextView) findViewById(R.id.tv_phone1);
		tv_content = (TextView) findViewById(R.id.tv_content);
		// setdata, called at the end of init, sends this id at once; the sign-up listener reads it
		// only when the button is tapped.
		drivingId = getIntent().getExtras().getString("drivingId");
		bt_baoming = (Button) findViewById(R.id.bt_baoming);
		img_jiaxiao = (ImageView) findViewById(R.id.img_jiaxiao);
		bt_baoming.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DrivingDetailActivity.this,
						SignupFromActivity.class);
				// Sends type 1 together with the school id, while the coach screen sends only
				// coachId to the same sign-up activity.
				intent.putExtra("type", 1);
				intent.putExtra("drivingId", drivingId);
				startActivity(intent);
			}
		});
		setdata();
	}

	private void setdata() {
		Map<String, String> map = new HashMap<String, String>();

		// Sends the current user's id along with the school id, so LoginManager must already hold
		// user info when this screen opens.
		map.put("userId", LoginManager.getInstance().getUserInfo().getId());
		map.put("drivingId", drivingId);
		showLoading();
		DrivingDao.getDrivingDetail(map, new UIHandler<Driving>() {

			@Override
			public void onSuccess(Result<Driving> rs) {
				cancelLoading();
				Driving d = rs.getData();
				tv_name.setText(d.getDrivingName());
				// For example, a price of 3000 is shown as "3000起".
				tv_price.setText(d.getPrice() + "起");
				tv_content.setText(d.getRemarks());
				tv_number.setText("学员" + d.getStunum());
				tv_phone.setText(d.getTel1());
				tv_phone1.setText(d.getTel2());
				tv_address.setText(d.getAddr());
			}

			@Override
			public void onError(Result<Driving> rs) {
				cancelLoading();
				// Unlike the coach screen, an error here leaves the activity open with its fields
				// unfilled.
				showToast(rs.getMsg());
			}
		});
	}
}
