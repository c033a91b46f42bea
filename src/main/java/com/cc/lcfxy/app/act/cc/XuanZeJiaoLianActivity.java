/*
 * Collects a name and a mobile number and posts them, with the logged-in user's id, through
 * UserDao.sendSms. init reuses the activity_yuyuebaoming form and wires its submit button. submit
 * checks the two fields before any request starts, then shows a loading indicator until a callback
 * fires.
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
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class XuanZeJiaoLianActivity extends BaseTitleActivity {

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
		setTitleText("选择教练");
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

	/**
	 * The name is checked before the phone, so only the first problem gets a toast. travelCarId is
	 * always the fixed string "11" here, while YuYueBaoMingActivity sends its intent extra.
	 */
	private void submit() {
		name = et_name.getText().toString();
		phone_num = et_phone_no.getText().toString();
		if (!TextUtils.isEmpty(name)) {
			if (CommonUtil.isRightMobileFormat(phone_num)) {
				Map<String, String> map = new HashMap<>();
				map.put("name", name);
				map.put("phone", phone_num);
				map.put("travelCarId", "11");
				// A logged-in user is required, since getUserInfo() is dereferenced directly.
				map.put("userId", LoginManager.getInstance().getUserInfo().getId());
				showLoading();
				UserDao.sendSms(map, new UIHandler<String>() {
					@Override
					public void onSuccess(Result<String> rs) {
						cancelLoading();
						// The server message is shown first, so a flag of "1" produces two toasts
						// in a row; cancelLoading appears in both callbacks, so the indicator is
						// hidden whichever one fires.
						showToast(rs.getMsg());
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
