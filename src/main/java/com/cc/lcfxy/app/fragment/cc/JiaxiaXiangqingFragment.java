/*
 * Shows a driving school's detail page: its picture, address, course rows, contact person and
 * notes. `setData` must supply the `Driving` before the fragment resumes, since every resume
 * rebuilds the page from `mdata`. Each course row gets `mCallback`; its sign-up button opens
 * `BaomingFragment` for that course, but only after the login check passes. The phone icon places
 * a call to the school's helper phone number.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.Driving;
import com.cc.lcfxy.app.entity.cc.DrivingClas;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.util.CommonUtil;
import com.cc.lcfxy.app.util.ImageUtil;
import com.cc.lcfxy.app.view.cc.JiaXiaoXiangqingItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rennevan.applib.view.CircularImageView;

public class JiaxiaXiangqingFragment extends BaseTitleFragment {

	private View view = null;
	private ImageView iv_jiaxiaoxiangqing = null;// 图片
	private TextView tv_jiaxiaoxiangqing_changdi;// 场地
	private TextView tv_jiaxiaoxiangqing_dizhi;// 地址
	private TextView tv_jiaxiaoxiangqing_juli;// 距离
	private CircularImageView circularImagview_jiaxiaoxiangqing;// 头像
	private TextView tv_jiaxiaoxiangqing_xingming;// 姓名
	private TextView tv_jiaxiaoxiangqing_dianhua;// 电话
	private ImageView iv_jiaxiaoxiangqing_dianhua;// 拨打电话
	private TextView tv_kechengjiashao_xuzhi;// 注意事项
	private LinearLayout ll_kechengjieshao;// 课程、详情

	private Driving mdata = null;

	/**
	 * Shared by every course row built in `getItemView`; the row reports which `DrivingClas` was
	 * tapped.
	 */
	private JiaXiaoXiangqingItem.Callback mCallback = new JiaXiaoXiangqingItem.Callback() {

		@Override
		public void onSignUpClick(DrivingClas drivingClas) {
			// Uses the `util` `CommonUtil`; if it reports no login, nothing opens.
			if (CommonUtil.isLogin(getBaseActivity())) {
				BaomingFragment baomingFragment = new BaomingFragment();
				baomingFragment.setData(drivingClas);
				replaceFragment(baomingFragment);
			}
		}
	};

	@Override
	protected View getContentView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_jiaxiaoxiangqing, null);
		initUI();
		// Only wires the phone button; the number is read from `mdata` when the button is tapped,
		// so `setData` may come after this.
		initData();
		return view;
	}

	private void initUI() {
		setTitleText("驾校详情");
		iv_jiaxiaoxiangqing = (ImageView) view
				.findViewById(R.id.iv_jiaxiaoxiangqing);
		tv_jiaxiaoxiangqing_changdi = (TextView) view
				.findViewById(R.id.tv_jiaxiaoxiangqing_changdi);
		tv_jiaxiaoxiangqing_dizhi = (TextView) view
				.findViewById(R.id.tv_jiaxiaoxiangqing_dizhi);
		tv_jiaxiaoxiangqing_juli = (TextView) view
				.findViewById(R.id.tv_jiaxiaoxiangqing_juli);
		circularImagview_jiaxiaoxiangqing = (CircularImageView) view
				.findViewById(R.id.circularImagview_jiaxiaoxiangqing);
		tv_jiaxiaoxiangqing_xingming = (TextView) view
				.findViewById(R.id.tv_jiaxiaoxiangqing_xingming);
		tv_jiaxiaoxiangqing_dianhua = (TextView) view
				.findViewById(R.id.tv_jiaxiaoxiangqing_dianhua);
		iv_jiaxiaoxiangqing_dianhua = (ImageView) view
				.findViewById(R.id.iv_jiaxiaoxiangqing_dianhua);
		tv_kechengjiashao_xuzhi = (TextView) view
				.findViewById(R.id.tv_kechengjiashao_xuzhi);
		ll_kechengjieshao = (LinearLayout) view
				.findViewById(R.id.ll_kechengjieshao);
	}

	private void initData() {
		iv_jiaxiaoxiangqing_dianhua.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				call(getActivity(), mdata.getHelperphone());
			}
		});
	}

	public void setData(Driving data) {
		mdata = data;
	}

	@Override
	public void onResume() {
		super.onResume();
		initDataToView();
	}

	private void initDataToView() {
		// Replaces the default "驾校详情" title with the school's name.
		setTitleText(mdata.getDrivingName());
		tv_jiaxiaoxiangqing_dizhi.setText(mdata.getAddr());
		// Clears the old rows first, because this runs on every resume and would otherwise add a
		// duplicate set of course rows each time.
		ll_kechengjieshao.removeAllViews();
		// Each course row is full width and 70dp tall, converted to pixels by the `httputil`
		// `CommonUtil`, a different class from the one imported.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, com.cc.lcfxy.app.httputil.CommonUtil.dip2px(getActivity(), 70));
		ImageLoader.getInstance().displayImage(
				"http://www.app-server.example/upload/" + mdata.getPicappxiangqing(),
				iv_jiaxiaoxiangqing, ImageUtil.getDefaultImageOptions());
		// If the course list is null or empty, no rows are added and the section stays blank.
		if (mdata.getDrivingClasList() != null
				&& mdata.getDrivingClasList().size() > 0) {
			for (int i = 0; i < mdata.getDrivingClasList().size(); i++) {
				ll_kechengjieshao.addView(
						getItemView(mdata.getDrivingClasList().get(i)), params);
			}
		}
		tv_jiaxiaoxiangqing_xingming.setText(mdata.getHelpername());
		ImageLoader.getInstance().displayImage("http://www.app-server.example/upload/"+mdata.getHelperimg(),circularImagview_jiaxiaoxiangqing, ImageUtil.getDefaultImageOptions());
		tv_kechengjiashao_xuzhi.setText(mdata.getRemarks());
	}

	/**
	 * Builds one course row and attaches the shared sign-up callback before filling it.
	 */
	private View getItemView(DrivingClas drivingClas) {
		JiaXiaoXiangqingItem v = new JiaXiaoXiangqingItem(getActivity());
		v.setCallback(mCallback);
		v.setData(drivingClas);
		return v;
	}

	/**
	 * `ACTION_CALL` dials at once rather than opening the dialer, which Android allows only with
	 * the CALL_PHONE permission. A number of 12345 becomes the URI "tel:12345".
	 */
	public static void call(Context context, String phoneNumber) {
		context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ phoneNumber)));
	}

}
