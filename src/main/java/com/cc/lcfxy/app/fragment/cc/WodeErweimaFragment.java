/*
 * Fills the titled fragment's content with the QR-code layout and writes the logged-in user's name
 * onto it; the picture itself comes from the layout.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;

/**
 * 我的二维码：用户名和二维码图片（图片在布局里）
 */
public class WodeErweimaFragment extends BaseTitleFragment {
	private View view;
	private TextView tv_name;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		// Inflated with no parent, so the layout root's own layout parameters are not applied
		// here.
		view = inflater.inflate(R.layout.activity_wodeerweima, null);
		setTitleText("我的二维码");
		// init reads from view, so it must run after the inflate above.
		init();
		return view;
	}

	private void init() {
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		// Opened from the user centre, so a user is logged in.
		tv_name.setText(LoginManager.getInstance().getUserInfo().getUserName());
	}
}
