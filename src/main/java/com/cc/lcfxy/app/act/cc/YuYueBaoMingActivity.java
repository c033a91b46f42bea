/*
 * Submits a booking for one item. The caller passes the item's id as the int extra TuYouItemID,
 * and submit sends it as travelCarId through TuYouDao.yuYue, together with the entered name, the
 * mobile number and the logged-in user's id. Input is checked before any request is made, and a
 * loading indicator covers the call until either callback fires.
 */
package com.cc.lcfxy.app.act.cc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.TuYouDao;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class YuYueBaoMingActivity extends BaseTitleActivity {

	private int tuYouItemID;
	private EditText et_name;
	private EditText et_phone_no;
	private Button bt_submit;
	private String name;
	private String phone_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_yuyuebaoming);


        init();
	}

	private void init() {
		setTitleText("预约报名");
		// If the extra is missing this yields 0, which is then sent as travelCarId "0".
		tuYouItemID = getIntent().getIntExtra("TuYouItemID", 0);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone_no = (EditText) findViewById(R.id.et_phone_no);
		bt_submit = (Button) findViewById(R.id.bt_submit);

		bt_submit.setOnClickListener(click);
	}

	private View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.bt_submit:
				submit();
				break;
			}
		}
	};

	private void submit() {
		name = et_name.getText().toString();
		phone_num = et_phone_no.getText().toString();
		// The name is checked first, then the phone, so a single toast reports only the first
		// problem.
		if (!TextUtils.isEmpty(name)) {
			if (CommonUtil.isRightMobileFormat(phone_num)) {
				Map<String, String> map = new HashMap<>();
				map.put("name", name);
				map.put("phone", phone_num);
				map.put("travelCarId", "" + tuYouItemID);
				map.put("userId", LoginManager.getInstance().getUserInfo().getId());
				showLoading();
				TuYouDao.yuYue(map, new UIHandler<String>() {
					@Override
					public void onSuccess(Result<String> rs) {
						cancelLoading();
						// Unlike onError, success does not show the server message, and a flag
						// other than "1" ends with no toast at all.
						if(rs.getFlag().equals("1")){
							showToast("预约成功");
						}
					}

					@Override
					public void onError(Result<String> rs) {
						cancelLoading();
						showToast(rs.getMsg());
					}
				});
			} else {
				showToast("请输入正确的手机号");
			}
		} else {
			showToast("请输入姓名");
		}
	}
}
