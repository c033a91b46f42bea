/*
 * Tracks every live BaseActivity on a stack so that code anywhere can find the top page or unwind
 * back to a page. Each activity is pushed by onActivityCreate and removed by onActivityDestroy,
 * which removes it from wherever it sits, not just the top. The go-back methods pop from the top
 * and finish each popped activity until a stop condition holds. Popping before finish means a
 * later onActivityDestroy for that activity finds nothing left to remove. The single shared
 * instance is created lazily on the first getInstance call.
 */
package com.cc.lcfxy.app.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.act.cc.MainTabActivity;

import java.util.Stack;

public class ActivityManager
{
	private static ActivityManager mInstance = null;

	/**
	 * Newest activity is at the top; created in init, so it is never null once the constructor
	 * returns.
	 */
	private Stack<BaseActivity> mActivitys = null;

	private ActivityManager()
	{
		this.init();
	}

	public static ActivityManager getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new ActivityManager();
		}
		return mInstance;
	}

	/**
	 * 初始化
	 */
	private void init()
	{
		mActivitys = new Stack<BaseActivity>();
	}

	/**
	 * 当Activity创建的时候，将其添加入管理器
	 */
	public void onActivityCreate(BaseActivity act)
	{
		mActivitys.add(act);
	}

	/**
	 * 当Activity关闭的时候，将从管理器中删除
	 */
	public void onActivityDestroy(BaseActivity act)
	{
		mActivitys.remove(act);
	}

	/**
	 * 获取顶层Activity
	 */
	public BaseActivity getTopActivity()
	{
		// Stack.peek throws EmptyStackException when nothing is tracked, so callers need at least
		// one live activity.
		return mActivitys.peek();
	}

	/**
	 * 回退至Home
	 */
	public void goBackToHome()
	{
		// If no MainTabActivity is on the stack, the loop finishes every tracked activity and
		// leaves the stack empty.
		while (!mActivitys.isEmpty()
				&& !(mActivitys.peek() instanceof MainTabActivity))
		{
			mActivitys.pop().finish();
		}
	}

	/**
	 * 回退至Home，只剩一个页面时重新打开首页并关闭它
	 */
	public void goBackToHomeCloseOther()
	{
		while (!mActivitys.isEmpty()
				&& !(mActivitys.peek() instanceof MainTabActivity))
		{
			mActivitys.pop().finish();
			// Example: with [A, B, C] and none of them MainTabActivity, C is popped and two
			// remain, so the loop goes on; B is popped, one remains, so MainTabActivity is started
			// from A and A is finished. A is finished but not popped here.
			if (mActivitys.size() == 1 )
			{
				Intent in = new Intent(getTopActivity(), MainTabActivity.class);
				getTopActivity().startActivity(in);
				getTopActivity().finish();
				break ;
			}
		}
	}

	

	/**
	 * 指定返回
	 */
	public void goBackTo(Class c)
	{
		// The match is on the exact class, so a subclass of c does not stop the loop; if c is
		// absent, every activity is finished.
		while (!mActivitys.isEmpty() && mActivitys.peek().getClass() != c)
		{
			mActivitys.pop().finish();
		}
	}

	
	/**
	 * 如果没有别的页面，则跳到首页，否则finish
	 */
	public void goBackToHomeTuisong()
	{
		// With zero tracked activities, getTopActivity throws, so this path relies on the caller
		// being tracked.
		if(mActivitys.size() <= 1)
		{
			Intent in = new Intent(getTopActivity(), MainTabActivity.class);
			getTopActivity().startActivity(in);
			getTopActivity().finish();
		}
		else
		{
			getTopActivity().finish();
		}
	}
	
	/**
	 * 获取指定的Activity
	 */
	public BaseActivity getActivity(Class c)
	{
		Log.d("wxPay", " getActivity "+c.getName());
		// Scanning from the top down returns the most recently created instance when several of
		// class c are open; null means none.
		for (int i = mActivitys.size() - 1; i >= 0; i--)
		{
			if (mActivitys.get(i).getClass() == c)
			{
				Log.d("wxPay", " getActivity succeed");
				return mActivitys.get(i);
			}
		}
		return null;
	}

	/**
	 * 没有任何页面时打开首页
	 */
	public void goBackToHomeOrNoAction(Context context)
	{
		if (mActivitys.size() <= 0)
		{
			Intent in = new Intent(context, MainTabActivity.class);
			// NEW_TASK is needed because the context here may not be an Activity, since nothing is
			// being tracked.
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(in);
		}
	}

	/**
	 * 退出应用
	 */
	public void existApp()
	{
		while (!mActivitys.isEmpty())
		{
			mActivitys.pop().finish();
		}
	}

}
