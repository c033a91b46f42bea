/*
 * A title bar with a left button, a title and an optional right text button. One shared click
 * listener maps the tapped view to the ID stored for that side and passes the ID and the view to
 * TitleLayoutCallback. setBtnLeft and setBtnRight change how each side looks. The right side
 * reports BTN_ID_NONE until setBtnRight is called.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;

/**
 * 标题栏
 */
public class TitleLayout extends RelativeLayout
{
	/**
	 * Plain int codes handed back to the callback so the host can tell which action was meant; of
	 * these, only BTN_ID_NONE and BTN_JIHUO change how the bar looks here.
	 */
	public static final int BTN_ID_NONE 		= -1;					//按钮ID
	public static final int BTN_ID_BACK 		= 0;					//按钮ID
	public static final int BTN_ID_INTENT 		= 2;					//按钮ID
	public static final int BTN_ID_FILTER 		= 3;					//按钮ID
	public static final int BTN_ID_LAWYER_FILTER= 4;					//按钮ID
	public static final int BTN_ID_COIN			= 5;					//按钮ID
	public static final int BTN_ID_SHARE		= 6;					//按钮ID
	
	public static final int BTN_COMPLETE 		= 1;					//按钮ID
	public static final int BTN_CARD 			= 8;					//按钮ID
	private static final int BTN_DELETE 		= 7;					//按钮ID
	public static final int BTN_HOME 			= 9;					//按钮ID
	public static final int BTN_SETTING 		= 10;					//按钮ID
	public static final int BTN_JIHUO          = 11;			
	/**
	 * Starts as BTN_ID_BACK, so a tap on the left button reports BTN_ID_BACK.
	 */
	private int btnLeftId						= BTN_ID_BACK;			//左边按钮ID
	private int btnRightId 						= BTN_ID_NONE;			//右边按钮ID
	private LinearLayout btn_left				= null;					//左边按钮
	private TextView tv_title 					= null;					//标题
	private TextView tv_right					;
	
	private OnClickListener mClickListener		= null;					//点击监听
	private TitleLayoutCallback mCallback		= null;					//回调
	
	public TitleLayout(Context context)
	{
		super(context);
		init(context);
	}
	
	public TitleLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public TitleLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * 设置回调
	 * @param callback
	 */
	public void setCallback(TitleLayoutCallback callback)
	{
		mCallback = callback;
	}
	
	/**
	 * 初始化
	 * @param context
	 */
	private void init(Context context)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.layout_common_title, this);
		btn_left = (LinearLayout) view.findViewById(R.id.common_title_back_img);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_right=(TextView)view.findViewById(R.id.tv_right);
		mClickListener = new OnClickListener(){
			public void onClick(View v)
			{
				// Dispatches by view resource ID, and a tap is ignored when no callback is set.
				switch(v.getId()){
				case R.id.common_title_back_img:
					if(mCallback != null){
						mCallback.onButtonClick(btnLeftId, v);
					}
					break;
				case R.id.tv_right:
					if(mCallback != null){
						mCallback.onButtonClick(btnRightId, v);
					}
					break;
				default:
					break;
				}
			}
		};
		
		btn_left.setOnClickListener(mClickListener);
		tv_right.setOnClickListener(mClickListener);
	}
	
	/**
	 * 设置标题
	 * @param title
	 */
	public void setTitle(String title)
	{
		tv_title.setText(title);
	}
	
	/**
	 * 设置按钮ID
	 * @param id
	 */
	public void setBtnLeft(int id)
	{
		// Only BTN_ID_NONE has an effect. It hides the left button with INVISIBLE, so the title
		// keeps its position, and any other id leaves the view unchanged.
		switch(id){
		case BTN_ID_NONE:
			btn_left.setVisibility(INVISIBLE);
			break;
		default:
			
			break;
		}
	}
	
	/**
	 * 设置按钮ID
	 * @param id
	 */
	public void setBtnRight(int id)
	{
		// The id is stored before the switch, so ids with no styling case are still reported on
		// tap. Only BTN_JIHUO shows the right text with its label, white color and rounded
		// background.
		btnRightId = id;
		switch(id){
		case BTN_JIHUO:
			tv_right.setVisibility(View.VISIBLE);
			tv_right.setText("激活");
			tv_right.setTextColor(Color.parseColor("#ffffff"));
			tv_right.setBackgroundResource(R.drawable.bg_btn_yuanjiao);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 标题栏回调
	 */
	public interface TitleLayoutCallback
	{
		
		public void onButtonClick(int buttonId, View v);
	}
}
