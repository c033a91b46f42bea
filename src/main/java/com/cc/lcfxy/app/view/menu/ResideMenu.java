/*
 * Side menu drawn behind the activity content: attachToActivity inserts it under the DecorView's
 * content, and openMenu shrinks that content about its left-middle point while sliding it right to
 * uncover the menu. Only the left direction opens. Touches must be routed into dispatchTouchEvent,
 * which passes them to the window while the menu is closed and, while it is open, closes the menu
 * on a tap on the shrunken content. Row clicks open the user's own screens, asking for login
 * first, except for settings.
 */
package com.cc.lcfxy.app.view.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.act.SettingActivity;
import com.cc.lcfxy.app.act.UserInfoActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.UserInfo;
import com.cc.lcfxy.app.util.ImageUtil;
import com.cc.lcfxy.app.util.IntentUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 侧滑菜单：放在Activity内容的后面，打开时内容缩小并移到右边
 */
public class ResideMenu extends FrameLayout implements View.OnClickListener {

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	private static final int DURATION = 250;

	/**
	 * Paired by index with ITEM_TITLES, so both arrays must keep the same length and order.
	 */
	private static final int[] ITEM_IDS = { R.id.rl_my_apply, R.id.rl_my_appoinr, R.id.rl_my_card_bag,
			R.id.rl_my_collect, R.id.rl_my_offline, R.id.rl_my_order, R.id.rl_my_payment, R.id.rl_my_setting };
	private static final String[] ITEM_TITLES = { "我的申请", "我的预约", "我的卡包", "我的收藏", "离线视频", "我的订单",
			"账户明细", "设置" };

	private Activity activity;
	private ViewGroup viewDecor;
	private View viewActivity;
	private ImageView iv_head;
	private TextView tv_name;

	private OnMenuListener menuListener;
	private float scaleValue = 0.5f;
	private int disableDirection = -1;
	private boolean isOpened = false;
	/** 当前手势从缩小后的内容上开始 */
	private boolean touchOnContent = false;
	/** 正在把事件交给窗口分发，窗口再调到本View时按普通ViewGroup处理 */
	private boolean windowDispatching = false;

	public ResideMenu(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.residemenu, this);
		iv_head = (ImageView) findViewById(R.id.tv_user_head_portrait);
		tv_name = (TextView) findViewById(R.id.tv_user_name);
		findViewById(R.id.layout_info).setOnClickListener(this);
		for (int i = 0; i < ITEM_IDS.length; i++) {
			View item = findViewById(ITEM_IDS[i]);
			((TextView) item.findViewById(R.id.tv_title)).setText(ITEM_TITLES[i]);
			item.setOnClickListener(this);
		}
		setVisibility(View.GONE);
	}

	/**
	 * 把菜单放到Activity的DecorView最底层，内容保持在上面
	 */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		viewDecor = (ViewGroup) activity.getWindow().getDecorView();
		// Read before this menu is added at index 0; afterwards child 0 would be the menu itself.
		viewActivity = viewDecor.getChildAt(0);
		// 内容缩小后不能透出后面的菜单
		if (viewActivity.getBackground() == null)
			viewActivity.setBackgroundColor(Color.WHITE);
		// Index 0 draws the menu beneath the content, so it shows only where the shrunken content
		// no longer covers it.
		viewDecor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	public void setDirectionDisable(int direction) {
		disableDirection = direction;
	}

	/**
	 * 菜单只在左边
	 */
	public void openMenu(int direction) {
		// Returns quietly if the menu is already open, for any direction but left, or when left is
		// the disabled one.
		if (isOpened || direction != DIRECTION_LEFT || direction == disableDirection)
			return;
		isOpened = true;
		setVisibility(View.VISIBLE);
		// With scale 0.5 on a 1080-pixel-wide screen, the content shrinks to 540 wide about its
		// left edge and moves right by 648, so its right edge ends at 1188, past the screen.
		viewActivity.setPivotX(0);
		viewActivity.setPivotY(viewActivity.getHeight() / 2f);
		// setListener(null) drops the listener left by closeMenu, which would otherwise hide the
		// menu when this animation ends.
		viewActivity.animate().scaleX(scaleValue).scaleY(scaleValue)
				.translationX(viewActivity.getWidth() * 0.6f).setDuration(DURATION).setListener(null);
		if (menuListener != null)
			menuListener.openMenu();
	}

	public void closeMenu() {
		if (!isOpened)
			return;
		isOpened = false;
		viewActivity.animate().scaleX(1f).scaleY(1f).translationX(0).setDuration(DURATION)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						// Checked again because openMenu may have run in the meantime, and then
						// the menu must stay visible.
						if (!isOpened)
							setVisibility(View.GONE);
					}
				});
		if (menuListener != null)
			menuListener.closeMenu();
	}

	/**
	 * Activity把所有触摸事件交到这里：菜单关着时照常分发给窗口；开着时点缩小后的内容关闭菜单，其余交给菜单
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While the window is dispatching, or before attachToActivity, this acts as a plain
		// FrameLayout.
		if (windowDispatching || activity == null)
			return super.dispatchTouchEvent(ev);
		if (!isOpened) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN)
				activity.onUserInteraction();
			// The window's pass walks the DecorView children, this menu among them, so the flag
			// stops that call from re-entering this branch; finally clears it even if dispatch
			// throws.
			windowDispatching = true;
			try {
				if (activity.getWindow().superDispatchTouchEvent(ev))
					return true;
			} finally {
				windowDispatching = false;
			}
			return activity.onTouchEvent(ev);
		}
		// The hit test runs only on ACTION_DOWN, and touchOnContent then steers the rest of that
		// gesture. getHitRect includes scale and translation: at 0.5 on a 1080x1920 screen the
		// content spans x 648 to 1188 and y 480 to 1440.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			Rect rect = new Rect();
			viewActivity.getHitRect(rect);
			touchOnContent = rect.contains((int) ev.getX(), (int) ev.getY());
		}
		if (!touchOnContent)
			return super.dispatchTouchEvent(ev);
		// Every event of a content gesture is consumed, and only its ACTION_UP closes the menu.
		if (ev.getAction() == MotionEvent.ACTION_UP)
			closeMenu();
		return true;
	}

	/**
	 * 显示登录用户的头像和名字
	 */
	public void setUserInfo() {
		if (LoginManager.getInstance().isLogin()) {
			UserInfo user = LoginManager.getInstance().getUserInfo();
			// The picture name is appended to a fixed upload folder address and loads
			// asynchronously, with icon_headportrait shown while loading or on failure.
			tv_name.setText(user.getUserName());
			ImageLoader.getInstance().displayImage("http://www.school-portal.example/upload/" + user.getHeadPic(),
					iv_head, ImageUtil.getDisplayImageOptions(R.drawable.icon_headportrait));
		} else {
			tv_name.setText("未登录");
			// Set directly so a previous user's picture does not remain.
			iv_head.setImageResource(R.drawable.icon_headportrait);
		}
	}

	@Override
	public void onClick(View v) {
		// Assumes attachToActivity ran with a BaseActivity, which IntentUtil takes.
		BaseActivity context = (BaseActivity) activity;
		// 设置不用登录，其余都是用户自己的数据
		if (v.getId() != R.id.rl_my_setting
				&& !LoginManager.getInstance().isLogin()) {
			IntentUtil.startLogin(context);
			return;
		}
		switch (v.getId()) {
		case R.id.rl_my_apply:
			IntentUtil.startMyAppoinr(context);
			break;
		case R.id.rl_my_appoinr:
			IntentUtil.startMyReservation(context);
			break;
		case R.id.rl_my_card_bag:
			IntentUtil.startCradPackage(context);
			break;
		case R.id.rl_my_collect:
			IntentUtil.startcollection(context);
			break;
		case R.id.rl_my_offline:
			IntentUtil.startVideoType(context);
			break;
		case R.id.rl_my_order:
			IntentUtil.startAllOrder(context);
			break;
		case R.id.rl_my_payment:
			IntentUtil.startMoneyDetailDetail(context);
			break;
		case R.id.rl_my_setting:
			context.startActivity(new Intent(context, SettingActivity.class));
			break;
		// The header is not exempt from the login check above, so it opens only for a logged-in
		// user.
		case R.id.layout_info:
			context.startActivity(new Intent(context, UserInfoActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Called when an open or close starts, not when its animation ends.
	 */
	public interface OnMenuListener {
		void openMenu();

		void closeMenu();
	}
}
