/*
 * Vertical wheel picker: rebuildItems keeps exactly mVisibleItems child rows filled from the
 * adapter around mCurrentItem, with filler rows past either end, and dispatchDraw paints the
 * highlight behind the middle row. Drags become whole-item steps and taps select the tapped row;
 * both go through setCurrentItem, which rebuilds the rows and then tells every listener. The rows
 * are also rebuilt when the view is attached.
 */
package com.cc.lcfxy.app.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.view.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：纵向显示当前项及其上下各若干项，当前项居中并高亮；
 * 上下拖动按条目高度逐项切换，点击上下的条目直接选中该项。
 */
public class WheelView extends LinearLayout {
	private WheelViewAdapter mAdapter = null;
	private int mVisibleItems = 5;
	private int mCurrentItem = 0;
	private List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
	private Drawable mCenterDrawable = null;
	private int mTouchSlop = 0;
	private float mDownY = 0;
	/**
	 * Y where the last whole-item step was counted, so leftover drag distance carries into the
	 * next move.
	 */
	private float mLastY = 0;
	private boolean mMoved = false;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		setBackgroundResource(R.drawable.wheel_bg);
		mCenterDrawable = context.getResources().getDrawable(R.drawable.wheel_val);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		rebuildItems();
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		mAdapter = adapter;
		rebuildItems();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	/**
	 * 选中某项；超出范围或与当前项相同时不处理，否则刷新并通知监听
	 */
	public void setCurrentItem(int index) {
		// An index equal to the current one also returns here, so listeners only hear of real
		// changes.
		if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount() || index == mCurrentItem) {
			return;
		}
		int old = mCurrentItem;
		mCurrentItem = index;
		rebuildItems();
		for (OnWheelChangedListener listener : mChangingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// 适配器的数据可能在setViewAdapter之后才填好，显示时重新取一次
		rebuildItems();
	}

	/**
	 * 按当前项重新取各行的View，首尾之外的行用空行
	 */
	private void rebuildItems() {
		if (mAdapter == null) {
			return;
		}
		int count = mAdapter.getItemsCount();
		// Clamps after the adapter shrank; with no items the index becomes 0.
		if (mCurrentItem >= count) {
			mCurrentItem = Math.max(0, count - 1);
		}
		// Example: 5 rows with item 0 current give first = -2, so rows 0 and 1 are filler and row
		// 2, the centre, shows item 0.
		int first = mCurrentItem - mVisibleItems / 2;
		for (int i = 0; i < mVisibleItems; i++) {
			View old = i < getChildCount() ? getChildAt(i) : null;
			int index = first + i;
			View item = (index >= 0 && index < count) ? mAdapter.getItem(index, old, this) : mAdapter.getEmptyItem(old, this);
			// The old row is passed as convertView; if the adapter hands it back, the child stays
			// where it is.
			if (item != old) {
				if (old != null) {
					removeViewAt(i);
				}
				addView(item, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}
		// Drops rows left over after the visible count was lowered.
		while (getChildCount() > mVisibleItems) {
			removeViewAt(mVisibleItems);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		int center = mVisibleItems / 2;
		if (center < getChildCount()) {
			View item = getChildAt(center);
			// Drawn before the children, so the centre row's content lies over the highlight.
			mCenterDrawable.setBounds(0, item.getTop(), getWidth(), item.getBottom());
			mCenterDrawable.draw(canvas);
		}
		super.dispatchDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mAdapter == null || getChildCount() == 0) {
			return super.onTouchEvent(event);
		}
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = y;
			mLastY = y;
			mMoved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Once past the touch slop the gesture counts as a drag, and the release then selects
			// nothing.
			if (Math.abs(y - mDownY) > mTouchSlop) {
				mMoved = true;
			}
			int itemHeight = getChildAt(0).getHeight();
			// Truncates toward zero: with 40 px rows a 90 px drag down gives 2 steps, mLastY moves
			// 80 px and 10 px carry over.
			int steps = itemHeight > 0 ? (int) ((y - mLastY) / itemHeight) : 0;
			if (steps != 0) {
				mLastY += steps * itemHeight;
				// 手指下移露出前面的条目，到首尾为止
				int index = Math.max(0, Math.min(mAdapter.getItemsCount() - 1, mCurrentItem - steps));
				setCurrentItem(index);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!mMoved) {
				for (int i = 0; i < getChildCount(); i++) {
					View item = getChildAt(i);
					if (y >= item.getTop() && y < item.getBottom()) {
						// Row i maps to current + i - centre: row 0 with item 3 current and 5 rows
						// selects item 1; filler rows map out of range and setCurrentItem ignores
						// them.
						setCurrentItem(mCurrentItem + i - mVisibleItems / 2);
						break;
					}
				}
			}
			break;
		}
		// Returning true keeps the following move and up events coming to this view.
		return true;
	}
}
