/*
 * Base for the app's fragments. It builds the content view once through getContentView and reuses
 * it after that. It forwards toasts, loading indicators, network checks and navigation to the host
 * by casting getActivity(), so the host must be a BaseActivity, and a BaseFragmentActivity for
 * navigation, or a ClassCastException follows. A Handler drives two timers: onDelayResume fires
 * 300 ms after onResume unless onPause comes first, and the double-press window of
 * goBackWithConfirm lasts 2500 ms.
 */
package com.cc.lcfxy.app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.act.BaseFragmentActivity;

public abstract class BaseFragment extends Fragment {

	private static final int MSG_REST_GOBACK_FLAG = 0;
	private static final int MSG_DELAY_RESUME = 1;

	private static final int DELAY_TIME_REST_GOBACK_FLAG = 2500;
	private static final int DELAY_RESUME_TIME = 300;

	/** Fragment用于显示的View */
	private View mLayout = null;

	private Boolean isCanGoback = false;

	protected abstract View getContentView(LayoutInflater inflater);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Built only on the first call; later calls, e.g. after the fragment returns from the back
		// stack, reuse the same view and its state.
		if (mLayout == null) {
			mLayout = getContentView(inflater);
		}
		// A cached view may still be attached to its old container, and adding a view that already
		// has a parent throws IllegalStateException, so it is detached first.
		if (mLayout.getParent() != null) {
			((ViewGroup) mLayout.getParent()).removeView(mLayout);
		}
		return mLayout;
	}

	public void goback() {
		((BaseFragmentActivity) getActivity()).goBack();
	}

	protected void showToast(String msg) {
		((BaseActivity) getActivity()).showToast(msg);
	}
	protected void showToast(String msg, DialogInterface.OnCancelListener listener) {
		((BaseActivity) getActivity()).showToast(msg, listener);
	}
	protected void showToast(int id,  DialogInterface.OnCancelListener listener) {
		showToast(this.getResources().getString(id), listener);
	}
	protected void showToast(int id) {
		showToast(this.getResources().getString(id));
	}
	

	protected void showLoading() {
		((BaseActivity) getActivity()).showLoading();
	}

	protected void cancelLoading() {
		// Null-checked because it can be called from a network callback, as in
		// AppointmentFragment, after the fragment is detached, when getActivity() returns null.
		if (this.getActivity() != null) {
			((BaseActivity) getActivity()).cancelLoading();
		}
	}
	
	/** titlebar的保存按钮点击事件 */
	protected void onTitleSaveClick(){
		
	}

	protected void onDelayResume() {
		// override me if needed to perform operation when it's resumed
	}

	@Override
	public void onResume() {
		super.onResume();

		mHandler.sendEmptyMessageDelayed(MSG_DELAY_RESUME, DELAY_RESUME_TIME);
	}

	protected boolean isNetworkAvailable() {
		return ((BaseActivity) getActivity()).isNetworkAvailable();
	}
	/**
	 * 检查网络是否可用
	 * 
	 * @return 如果网络可用返回true, 如果网络不可用则返回false
	 */
	protected boolean isNetworkAvailableNoToast() {
		return ((BaseActivity) getActivity()).isNetworkAvailableNoToast();
	}

	protected void replaceFragment(Fragment fragement) {
		((BaseFragmentActivity) getActivity()).replaceFragment(fragement);
	}

	/**
	 * 重复点击两下可退出，时间2.5s
	 */
	protected void goBackWithConfirm() {
		if (isCanGoback) {
			((BaseFragmentActivity) getActivity()).goBack();
		} else {
			isCanGoback = true;
			Toast.makeText(getActivity(), "在点一次确认退出", Toast.LENGTH_SHORT).show();
			// Clears the flag after 2500 ms, so a second press later than that shows the toast
			// again instead of going back.
			mHandler.sendEmptyMessageDelayed(MSG_REST_GOBACK_FLAG, DELAY_TIME_REST_GOBACK_FLAG);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		mHandler.removeMessages(MSG_DELAY_RESUME);
	}

	/**
	 * 返回
	 */
	protected void goBackImmediately(){
		((BaseFragmentActivity) getActivity()).goBack();	}
	
	/**
	 * Created with the no-argument constructor, so it uses the Looper of the thread that
	 * constructs the fragment.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REST_GOBACK_FLAG:
				isCanGoback = false;
				break;
			case MSG_DELAY_RESUME:
				onDelayResume();
				break;
			default:
				break;
			}

		};
	};

	protected BaseActivity getBaseActivity() {
		return ((BaseActivity) getActivity());
	}

}
