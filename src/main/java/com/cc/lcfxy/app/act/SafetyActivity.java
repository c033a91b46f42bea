/*
 * Hosts a three-tab screen (陪练, 练车房 and 预约 fragments in a FragmentTabHost) plus a ResideMenu side
 * menu. init builds the tabs from three parallel arrays and records each tab's label view in
 * mTextViews. Each label is keyed by its text, which is also the tab id. On a tab change the
 * listener recolors the selected label and reshapes the shared title bar. 陪练 shows a title that
 * jumps to MainTabActivity, 练车房 swaps in a two-choice header that passes a type to
 * TrainGarageFragment, and 预约 shows a plain title. Touches and the back key go through the side
 * menu, whose open or closed state is kept in is_closed.
 */
package com.cc.lcfxy.app.act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.cc.MainTabActivity;
import com.cc.lcfxy.app.fragment.AppointmentFragment;
import com.cc.lcfxy.app.fragment.SparringFragment;
import com.cc.lcfxy.app.fragment.TrainGarageFragment;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.menu.ResideMenu;

import java.util.HashMap;
import java.util.Map;

/**
 * 安驾速成
 */
public class SafetyActivity extends BaseFragmentActivity implements View.OnClickListener
{
    /**
     * Starts true because the menu begins closed; the menu listener keeps it in step, and
     * onKeyDown reads it to decide what back does.
     */
    private boolean is_closed = true;
    SharedPreferences share;
    SharedPreferences.Editor editor;

    private ResideMenu resideMenu;
    private ImageView leftMenu;

    private LayoutInflater inflater;
    private FragmentTabHost mTabHost;
    private TextView mSelectTextView = null;
    /**
     * getTabItemView fills this during init, and the tab-change listener looks labels up here by
     * tab id, so ids and keys must stay the same strings.
     */
    Map<String, TextView> mTextViews = new HashMap<>();

    /**
     * These three arrays are read at the same index i, so they must keep the same length and
     * order; the loop count comes from fragmentArray alone.
     */
    private Class fragmentArray[] = {SparringFragment.class, TrainGarageFragment.class, AppointmentFragment.class};
    private int mImageViewArray[] = {R.drawable.tab_coachs, R.drawable.tab_ccew, R.drawable.tab_appoint};
    private String mTextviewArray[] = {"陪练", "练车房", "预约"};

    private LinearLayout ll_two_title, common_title_back_img;
    private TextView tv_lianchefang, tv_jiaolian, common_title_city, common_title_txt, tv_right;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        setUpMenu();
        setListener();
    }

    /**
     * 初始化TABHOST
     */
    private void init()
    {
        inflater = LayoutInflater.from(this);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before addTab; R.id.realtabcontent is the container the tab fragments go
        // into.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        int count = fragmentArray.length;

        for (int i = 0; i < count; i++)
        {
            // The label text doubles as the tab id, which onTabChanged receives and compares
            // against.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
            mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.selector_tab_background);
        }

        mTabHost.getTabWidget().setDividerDrawable(null);

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
        {
            @Override
            public void onTabChanged(String tabId)
            {
                // The old label turns black and the new one orange; mSelectTextView starts as the
                // first tab's label, set at the end of init.
                mSelectTextView.setTextColor(getResources().getColor(R.color.common_black));
                mSelectTextView = mTextViews.get(tabId);
                mSelectTextView.setTextColor(getResources().getColor(R.color.common_orange));
                // The 陪练 branch overwrites this text and the 练车房 branch hides it, so only the 預约
                // tab keeps its own label as the title.
                common_title_txt.setText(tabId);
                if (tabId.equals("陪练"))
                {
                    ll_two_title.setVisibility(View.GONE);
                    common_title_txt.setVisibility(View.VISIBLE);
                    common_title_back_img.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                    Drawable img1 = getResources().getDrawable(R.drawable.icon_transform);
                    // setCompoundDrawables needs explicit bounds, so the icon is sized to its
                    // minimum width and height before it goes right of the title.
                    img1.setBounds(0, 0, img1.getMinimumWidth(), img1.getMinimumHeight());
                    common_title_txt.setCompoundDrawables(null, null, img1, null);
                    common_title_txt.setText("安驾速成");
                    // Re-adds the jump to MainTabActivity, because the 预约 branch clears this
                    // listener.
                    common_title_txt.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Intent intent = new Intent(SafetyActivity.this, MainTabActivity.class);
                            startActivity(intent);
                            SafetyActivity.this.finish();
                        }
                    });
                }
                else if (tabId.equals("练车房"))
                {
                    common_title_back_img.setVisibility(View.GONE);
                    tv_right.setVisibility(View.GONE);
                    common_title_txt.setVisibility(View.GONE);
                    ll_two_title.setVisibility(View.VISIBLE);
                    // These listeners are set again on each visit to this tab. The tapped option
                    // turns black and the other gray, and TrainGarageFragment gets type 1 for
                    // tv_jiaolian or 0 for tv_lianchefang.
                    tv_jiaolian.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            tv_jiaolian.setTextColor(SafetyActivity.this.getResources().getColor(R.color.common_black));
                            tv_lianchefang.setTextColor(SafetyActivity.this.getResources().getColor(R.color.common_font_gray));
                            TrainGarageFragment.setType(1, SafetyActivity.this);
                        }
                    });
                    tv_lianchefang.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            tv_lianchefang.setTextColor(SafetyActivity.this.getResources().getColor(R.color.common_black));
                            tv_jiaolian.setTextColor(SafetyActivity.this.getResources().getColor(R.color.common_font_gray));
                            TrainGarageFragment.setType(0, SafetyActivity.this);
                        }
                    });
                }
                else
                {
                    ll_two_title.setVisibility(View.GONE);
                    common_title_txt.setVisibility(View.VISIBLE);
                    common_title_back_img.setVisibility(View.GONE);
                    tv_right.setVisibility(View.GONE);
                    common_title_txt.setCompoundDrawables(null, null, null, null);
                    common_title_txt.setOnClickListener(null);
                }
            }
        });

        // Starts the first tab's label orange. The listener above relies on this value and on the
        // title views looked up below, so these steps must stay in init.
        mSelectTextView = mTextViews.get("陪练");
        mSelectTextView.setTextColor(getResources().getColor(R.color.common_orange));
        ll_two_title = (LinearLayout) findViewById(R.id.ll_two_title);
        tv_lianchefang = (TextView) findViewById(R.id.tv_lianchefang);
        tv_jiaolian = (TextView) findViewById(R.id.tv_jiaolian);
        common_title_city = (TextView) findViewById(R.id.common_title_city);
        common_title_txt = (TextView) findViewById(R.id.common_title_txt);
        // Matches the title the 陪练 branch sets, since the first tab starts selected without
        // passing through the listener.
        common_title_txt.setText("安驾速成");
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                IntentUtil.startCardActivation(SafetyActivity.this);
            }
        });
        common_title_back_img = (LinearLayout) findViewById(R.id.common_title_back_img);
        // Gives the first tab the same jump as the 陪练 branch before any tab change has run the
        // listener.
        common_title_txt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(SafetyActivity.this, MainTabActivity.class);
                startActivity(intent);
                SafetyActivity.this.finish();
            }
        });
    }

    private View getTabItemView(int index)
    {
        View view = inflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_img);
        imageView.setImageResource(mImageViewArray[index]);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText(mTextviewArray[index]);
        // Registers the label under its text so onTabChanged can find it; this runs in the tab
        // loop, before the listener reads the map.
        mTextViews.put(mTextviewArray[index], textView);
        return view;
    }

    private void setUpMenu()
    {
        // leftMenu must be found here because setListener, called next in onCreate, attaches the
        // click handler to it.
        leftMenu = (ImageView) findViewById(R.id.title_bar_left_menu);
        resideMenu = new ResideMenu(this);
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);
        resideMenu.setScaleValue(0.6f);
        resideMenu.setDirectionDisable(1);
    }

    private void setListener()
    {
        leftMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                resideMenu.openMenu(0);
            }
        });
    }

    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener()
    {
        @Override
        public void openMenu()
        {
            is_closed = false;
            // The menu button is hidden while the menu is open and shown again when it closes.
            leftMenu.setVisibility(View.GONE);
        }

        @Override
        public void closeMenu()
        {
            is_closed = true;
            leftMenu.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Every touch event goes to the side menu, and its result is returned without calling
        // super.
        return resideMenu.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view)
    {
    }

    public ResideMenu getResideMenu()
    {
        return resideMenu;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is always consumed: with the menu closed it finishes the activity, otherwise it
        // only closes the menu.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (is_closed)
            {
                finish();
            }
            else
            {
                resideMenu.closeMenu();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first after onCreate, which has already created
        // resideMenu.
        resideMenu.setUserInfo();
    }
}
