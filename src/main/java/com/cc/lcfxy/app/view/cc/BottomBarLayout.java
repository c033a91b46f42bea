/*
 * A bottom tab bar of five equal-width MainTabItemView tabs built from parallel title and icon
 * arrays. Each tab's tag is its index; a click asks the BottomBarCallback whether the switch is
 * accepted and only then marks the tab selected. currentItem selects a tab from code and also
 * notifies the callback, whatever the callback returns. mSelectItemView holds the one highlighted
 * tab shared by both paths.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.view.MainTabItemView;

import java.util.HashMap;
import java.util.Map;

public class BottomBarLayout extends LinearLayout implements View.OnClickListener {
    private Context mContext;

    private MainTabItemView mSelectItemView = null;
    /**
     * Must have the same length as mTabImages; init reads both at each index.
     */
    private String[] mTabTitles = {"练车房", "安驾素成",
            "预约练车", "途游乐驾", "车友社区"};
    /**
     * Maps tab index to its view so currentItem can find a tab by number.
     */
    Map<Integer, MainTabItemView> mTabViews = null;
    private int[] mTabImages = {R.drawable.tab_test_btn, R.drawable.tab_coach_btn,
            R.drawable.tab_drivingschool_btn, R.drawable.tab_tuyou_btn,
            R.drawable.tab_cheyoushequ_btn};
    ;

    // 选中切换回调
    private BottomBarCallback mCallback = null;

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomBarLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mTabViews = new HashMap<Integer, MainTabItemView>();
        // Width 0 with weight 1 gives each of the five tabs an equal share of the bar's width.
        LayoutParams layoutParams = new LayoutParams(0,
                LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;

        for (int i = 0; i < mTabTitles.length; i++) {
            MainTabItemView tabItemView = new MainTabItemView(context);
            tabItemView.setOnClickListener(this);
            tabItemView.setTag(i);
            tabItemView.setData(mTabTitles[i], mTabImages[i]);
            tabItemView.setBackgroundResource(R.drawable.selector_tab_background);

            mTabViews.put(i, tabItemView);
            addView(tabItemView, layoutParams);
        }
    }

    @Override
    public void onClick(View view) {
        // A click on the already-selected tab does nothing. The old tab is cleared before the
        // callback is asked, so if the callback returns false no tab stays highlighted.
        if (mSelectItemView == null || mSelectItemView != view) {
            if (mSelectItemView != null) {
                mSelectItemView.showSelect(false);
            }
            // Without a callback a click clears the old tab but selects none.
            if (mCallback != null) {
                int index = (Integer) view.getTag();
                if (mCallback.onBottomBarSelectChanged(index,
                        mTabTitles[index])) {
                    ((MainTabItemView) view).showSelect(true);
                    mSelectItemView = (MainTabItemView) view;
                }
            }
        }
    }

    public void setCallback(BottomBarCallback callback) {
        mCallback = callback;
    }

    /**
     * Selects without asking the callback for permission; index must be 0 to 4, since any other
     * key returns null from mTabViews and the showSelect call throws.
     */
    public void currentItem(int index) {
        if (mSelectItemView != null) {
            mSelectItemView.showSelect(false);
        }
        mTabViews.get(index).showSelect(true);
        if (mCallback != null) {
            mCallback.onBottomBarSelectChanged(index, mTabTitles[index]);
        }
        mSelectItemView = mTabViews.get(index);
    }

    public interface BottomBarCallback {
        /**
         * Returning true lets a clicked tab become the selected one; currentItem ignores the
         * return value.
         */
        public boolean onBottomBarSelectChanged(int select, String title);
    }
}
