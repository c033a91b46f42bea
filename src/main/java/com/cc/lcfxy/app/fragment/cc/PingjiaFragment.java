/*
 * Lets the user rate a coach for one appointment. setData must supply the appointment before the
 * fragment resumes, because onResume reads it to show the coach name and to request the coach
 * profile, whose head picture is loaded into the round avatar. The submit button checks the star
 * rating and the text, then posts both with the appointment id. On success the returned message is
 * shown, and closing it returns to the previous screen. Both requests run only when the network is
 * available.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.AppointDao;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.entity.cc.MyAppointmentItem;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;
import com.rennevan.applib.view.CircularImageView;

/**
 * 评价
 * 
 */
public class PingjiaFragment extends BaseTitleFragment implements
		View.OnClickListener {
	private View view = null;
	private UserInfo coach = null;
	private TextView tv_jiaolian;
	private RatingBar rb_pingjia;
	private EditText et_pingjia;
	private Button btn_pingjia;
	private CircularImageView circularImageView;
	/**
	 * Appointment being rated; it stays null until setData is called, and onResume and both
	 * requests dereference it.
	 */
	private MyAppointmentItem mdata = null;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_pingjia, null);
		setTitleText("评价");
		init();
		bindClick();
		return view;
	}

	private void bindClick() {

	}

	public void setData(MyAppointmentItem data) {
		this.mdata = data;
	}

	private void init() {
		circularImageView = (CircularImageView) view
				.findViewById(R.id.ci_info_picture);
		tv_jiaolian = (TextView) view.findViewById(R.id.tv_jiaolian);
		rb_pingjia = (RatingBar) view.findViewById(R.id.rb_pingjia);
		et_pingjia = (EditText) view.findViewById(R.id.et_pingjia);
		btn_pingjia = (Button) view.findViewById(R.id.btn_pingjia);
		btn_pingjia.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A rating of zero stars counts as no rating, so the user must pick at least one
				// star before the text is even checked.
				if (rb_pingjia.getRating() < 1) {
					showToast("请选择评分");
				} else if (TextUtils.isEmpty(et_pingjia.getText().toString())) {
					showToast("请填写评价内容");
				} else {

					// The cast drops any half star, so a rating of 3.5 is sent as 3.
					pingjia((int) rb_pingjia.getRating(), et_pingjia.getText()
							.toString());
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onResume() {
		super.onResume();
		tv_jiaolian.setText(mdata.getCoachNm());
		getCoachInfo();
	}

	private void getCoachInfo() {
		if (isNetworkAvailable()) {
			showLoading();
			// The appointment id, not a coach id, is what is sent to fetch the coach profile.
			AppointDao.getCoachInfo(mdata.getId(),
					new UIHandler<UserInfo>() {

						@Override
						public void onError(Result<UserInfo> rs) {
							cancelLoading();
							showToast(rs.getMsg());
						}

						@Override
						public void onSuccess(Result<UserInfo> rs) {
							cancelLoading();
							coach = rs.getData();
							// The image path is the profile's head picture name appended to a
							// fixed upload address; the placeholder drawable is passed in the
							// display options.
							ImageLoader
									.getInstance()
									.displayImage(
											"http://media.example/upload/"
													+ coach.getHeadPic(),
											circularImageView,ImageUtil.getDisplayImageOptions(R.drawable.weidenglutouxiang));
						}
					});
		}
	}

	private void pingjia(int level, String content) {
		if (isNetworkAvailable()) {
			showLoading();
			AppointDao.pingjia(mdata.getId(), level, content,
					new UIHandler<String>() {

						@Override
						public void onError(Result<String> rs) {
							cancelLoading();
							showToast(rs.getMsg());
						}

						@Override
						public void onSuccess(Result<String> rs) {
							cancelLoading();
							// Returning to the previous screen waits until the success message is
							// dismissed.
							showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {

								@Override
								public void onCancel(DialogInterface dialog) {
									goback();
								}
							});
						}
					});
		}
	}
}
