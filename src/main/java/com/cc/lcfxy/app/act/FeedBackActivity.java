/*
 * Sends the user's feedback text to the server through UserDao.feedBack, tagged with the logged-in
 * user's id. Empty text only shows a prompt, and the request is sent only when CommonUtil.isLogin
 * returns true. A loading indicator covers the request, and on success the screen closes once the
 * confirmation message is cancelled.
 */
package com.cc.lcfxy.app.act;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.util.CommonUtil;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseTitleActivity {

	private EditText et_content;

	private Button bt_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_feedback);
		init();
	}

	private void init() {
		this.setTitleText("意见反馈");

		et_content = (EditText) this.findViewById(R.id.et_content);
		bt_ok = (Button) this.findViewById(R.id.bt_ok);

		bt_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(et_content.getText().toString())) {
					showToast("请您填写反馈内容");
				} else if (CommonUtil.isLogin(FeedBackActivity.this)) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("userId", LoginManager.getInstance().getUserInfo().getId());
					map.put("content", et_content.getText().toString());
					showLoading();
					UserDao.feedBack(map, new UIHandler<String>() {

						@Override
						public void onSuccess(Result<String> rs) {
							// The activity closes when the success message is cancelled, not when
							// the request returns.
							showToast("提交成功", new DialogInterface.OnCancelListener() {

								@Override
								public void onCancel(DialogInterface dialog) {
									finish();
								}
							});
							cancelLoading();
						}

						@Override
						public void onError(Result<String> rs) {
							// On failure the loading indicator is dismissed and the server's
							// message is shown, leaving the text in place for another try.
							cancelLoading();
							showToast(rs.getMsg());
						}

					});
				}
			}
		});

	}
}
