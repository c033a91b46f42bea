/*
 * Full-screen popup that summarises a quiz. It shows the right, wrong and not-done counts passed
 * in, and a grid of the questions through QuestionPopAdapter. The constructor builds the whole
 * view, makes the window focusable and match its parent in both directions, and sets up closing.
 * The cancel icon dismisses the popup, and so does a touch that ends above the pop_layout panel.
 * Callers attach grid item handling afterwards with setOnitemClickListener.
 */
package com.cc.lcfxy.app.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.adapter.QuestionPopAdapter;
import com.cc.lcfxy.app.app.CCApplication;
import com.cc.lcfxy.app.entity.Question;
import com.cc.lcfxy.app.entity.UserSetting;

import java.util.List;

public class QuestionsPop extends PopupWindow {

	private View mMenuView;
	private ImageView img_cancel;
	private Context context;
	private TextView tv_right;
	private TextView tv_error;
	private TextView tv_weizuo;
	private TextView tv_cuoti;
	private UserSetting userSetting = null;
	private GridView gv_question;

	@SuppressLint({ "InlinedApi", "ClickableViewAccessibility" })
	public QuestionsPop(Activity context, Integer right, Integer error,
			Integer nodo, List<Question> data) {
		super(context);
		this.context = context;
		userSetting = CCApplication.getInstance().getUserSetting();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.layout_question_pop, null);

		mMenuView = inflater.inflate(R.layout.layout_question_pop, null);
		tv_right = (TextView) mMenuView.findViewById(R.id.tv_right);
		tv_error = (TextView) mMenuView.findViewById(R.id.tv_error);
		tv_weizuo = (TextView) mMenuView.findViewById(R.id.tv_weizuo);
		tv_cuoti = (TextView) mMenuView.findViewById(R.id.tv_cuoti);
		gv_question = (GridView) mMenuView.findViewById(R.id.gv_question);
		tv_right.setText(right + "");
		tv_error.setText(error + "");
		tv_weizuo.setText(nodo + "");
		QuestionPopAdapter qpa = new QuestionPopAdapter(data, context);
		gv_question.setAdapter(qpa);
		img_cancel = (ImageView) mMenuView.findViewById(R.id.img_cancel);
		img_cancel.setOnClickListener(click);

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// The top of pop_layout, relative to its parent, is the threshold. A release with
				// a smaller y, such as y 120 with a top of 300, lies above the panel and dismisses
				// the popup.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();

				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch that reaches the content view.
				return true;
			}
		});

	}

	private View.OnClickListener click = new View.OnClickListener() {

		public void onClick(View v) {
			// Only the cancel icon uses this listener; any other id falls through without action.
			switch (v.getId()) {
			case R.id.img_cancel:
				dismiss();
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Taps on grid cells go only to the given listener; the popup itself does not dismiss on them.
	 */
	public void setOnitemClickListener(AdapterView.OnItemClickListener l) {
		gv_question.setOnItemClickListener(l);
	}

}
