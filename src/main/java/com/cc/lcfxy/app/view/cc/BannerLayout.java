/*
 * A ViewPager banner that scrolls endlessly through a list of BannerData images, optionally
 * auto-advancing every 3000 ms. When more than one banner is set, the adapter adds one copy at
 * each end and onPageSelected jumps silently from a copy to the matching real page. The autoScroll
 * Handler advances one page per message, and each page change reposts the next message, which
 * keeps the cycle going. Detaching from the window cancels a pending message and remembers it, so
 * reattaching restarts the timer. setData must be called before the pager has anything to show.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.entity.cc.BannerData;
import com.cc.lcfxy.app.util.ImageUtil;
import com.cc.lcfxy.app.util.IntentUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BannerLayout extends LinearLayout {
    private ViewPager mViewPager;
    private Context mContext;
    /**
     * Shared between setData, the adapter and the page listener; the adapter shows no pages while
     * it is null.
     */
    public List<BannerData> bannerDataList;
    public int width, height;

    public BannerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mViewPager = (ViewPager) LayoutInflater.from(context).inflate(R.layout.layout_banner, this).findViewById(R.id.vp_bannerlayout);
    }

    /**
     * Installs the adapter and listener, then starts at page 1, the first real banner. With n
     * greater than 1 banners the pages are 0 to n+1.
     */
    public void setData(List<BannerData> bdlist, final boolean isAuto) {
        bannerDataList = bdlist;
        mViewPager.setAdapter(new ImageAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Wrapping only applies when copies exist. With 3 banners, landing on page 0 jumps
                // to page 3 (the last real one) and landing on page 4 jumps to page 1, both
                // without animation.
                if (bannerDataList.size() > 1) {
                    if (position < 1) {
                        int size = bannerDataList.size();
                        mViewPager.setCurrentItem(size, false);
                    } else if (position > bannerDataList.size()) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
                // Cancels any pending advance and posts a new one, so a swipe by the user restarts
                // the 3000 ms wait.
                if (isAuto) {
                    autoScroll.removeMessages(0);
                    autoScroll.sendEmptyMessageDelayed(0, 3000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(1, false);
        // The first auto-advance is only started for two or more banners and only when isAuto is
        // set.
        if (bdlist.size() > 1 && isAuto) {
            autoScroll.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Stores the values in the public fields; note the order is height first, then width.
     */
    public void setScale(int height, int width) {
        this.height = height;
        this.width = width;
    }

    /**
     * Each message moves one page ahead with animation; the resulting onPageSelected handles the
     * wrap and posts the next message.
     */
    Handler autoScroll = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    };

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Set on detach when an auto-advance was pending, so onAttachedToWindow knows to restart it.
     */
    private boolean mResumeScroll;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeScroll) {
            mResumeScroll = false;
            autoScroll.sendEmptyMessageDelayed(0, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records the pending state before removing the message, otherwise the flag would always
        // be false.
        mResumeScroll = autoScroll.hasMessages(0);
        autoScroll.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * Pages for the ViewPager; each page is a new ImageView added on instantiate and removed on
     * destroy.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = 0;

            if (bannerDataList != null) {
                if (bannerDataList.size() > 1) {
                    // Two extra pages, a copy of the last banner in front and of the first at the
                    // end, let the pager wrap; for example 3 banners give 5 pages.
                    count = bannerDataList.size() + 2;
                } else {
                    count = bannerDataList.size();
                }
            }

            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            BannerData data;

            // Maps page to banner: page 0 shows the last banner, page n+1 the first, and page p
            // otherwise shows banner p-1.
            if (position == 0) {
                data = bannerDataList.get(bannerDataList.size() - 1);
            } else if (position == bannerDataList.size() + 1) {
                data = bannerDataList.get(0);
            } else {
                data = bannerDataList.get(position - 1);
            }

            // A final copy so the click listener below can read this page's banner.
            final BannerData mdata = data;

            ImageView iv = (ImageView) View.inflate(mContext, R.layout.layout_banner_img, null);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only banners with a non-empty HTML URL open a web view; others ignore taps.
                    if (!TextUtils.isEmpty(mdata.getHtmlUrl())) {
                        IntentUtil.startWebViewActivity(getContext(), mdata.getHtmlUrl(), "");
                    }
                }
            });
            ImageLoader.getInstance().displayImage("http://www.appserver.example/upload/" + data.getImageUrl(), iv, ImageUtil.getDefaultImageOptions());
            container.addView(iv);
            return iv;
        }
    }
}
