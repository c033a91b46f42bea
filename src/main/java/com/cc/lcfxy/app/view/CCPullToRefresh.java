/*
 * Wraps a PullToRefreshListView with page-based loading: pulling down starts again at page 1, and
 * pulling up asks for the next page. Both paths end in loadData, which passes pageSize, pageIndex
 * and the shared uiHandler to the registered CCPullToRefreshCallback. uiHandler appends the
 * returned list to mData, advances pageIndex and schedules onComplete. Row views and item clicks
 * are passed to the same callback, which receives the whole mData list. The host context must be a
 * BaseActivity, because loading, toasts and the network check are cast to it.
 */
package com.cc.lcfxy.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseActivity;
import com.cc.lcfxy.app.httputil.CommonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CCPullToRefresh extends LinearLayout {
    private PullToRefreshListView mRefresh = null;
    private int pageSize = 10;
    private View mLayout = null;
    private List mData = new ArrayList();
    /**
     * Next page to request, starting at 1; refresh resets it, and each non-empty page moves it
     * forward by one.
     */
    private int pageIndex = 1;
    private CCPullToRefreshCallback mCallback = null;
    private CCPullToRefreshItemLongClick itemLongCallback;
    private PullViewAdapater mAdapter = null;
    private Context mContext = null;
    /**
     * True while the current request is a pull-down refresh, so uiHandler replaces mData instead
     * of appending to it and skips the no-more-data toast.
     */
    private boolean isRefresh;
    /**
     * Extra rows added to the adapter count beyond mData; the callback's getView has to produce
     * them.
     */
    private int mHeaderCount = 0;//默认添加0个头部

    public CCPullToRefresh(Context context) {
        super(context);
        init(context);
    }

    public CCPullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CCPullToRefresh(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Calls onRefreshComplete on the thread that built this view; its only messages come from
     * onComplete's delayed send.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mRefresh.onRefreshComplete();
        }
    };

    private void init(Context context) {
        mContext = context;
        mLayout = LayoutInflater.from(context).inflate(R.layout.view_cc_pull_to_refresh, this);
        mRefresh = (PullToRefreshListView) mLayout.findViewById(R.id.pv_pull_to_refresh);
        //设置上拉与下拉加载
        mRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        //设置刷新监听器
        mRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                addHeadAndFootView(refreshView);
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps pageIndex, so the request asks for the page after the last
                // non-empty one.
                isRefresh = false;
                addHeadAndFootView(refreshView);
                loadData();
            }
        });

        //设置适配器
        mAdapter = new PullViewAdapater();
        mRefresh.setAdapter(mAdapter);
        //最后一个item可见
        mRefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
            }
        });

        setDefaultDivider();
        // The listener fields are already assigned here, because field initializers run right
        // after the superclass constructor returns and before init is called.
        mRefresh.getRefreshableView().setOnItemClickListener(clickListener);
        mRefresh.getRefreshableView().setOnItemLongClickListener(longClickListener);
    }

    public void setCallback(CCPullToRefreshCallback callback) {
        mCallback = callback;
    }

    public void setItemLongClickCallback(CCPullToRefreshItemLongClick itemLongCallback) {
        this.itemLongCallback = itemLongCallback;
    }

    private void loadData() {
        if (isNetworkAvailable()) {
            if (mCallback != null) {
                showLoading();
                mCallback.onLoadData(pageSize, pageIndex, uiHandler);
            }
        } else {
            // With no network the request is skipped, but onComplete still runs so the pull
            // indicator leaves its refreshing state.
            onComplete();
        }
    }

    private void showLoading() {
        ((BaseActivity) mContext).showLoading();
    }

    private void cancelLoading() {
        ((BaseActivity) mContext).cancelLoading();
    }

    private boolean isNetworkAvailable() {
        return ((BaseActivity) mContext).isNetworkAvailable();
    }

    private void showToast(String str) {
        ((BaseActivity) mContext).showToast(str);
    }

    private UIHandler<PageData> uiHandler = new UIHandler<PageData>() {
        @Override
        public void onError(Result<PageData> rs) {
            onComplete();
            cancelLoading();
            showToast(rs.getMsg());
        }

        @Override
        public void onSuccess(Result<PageData> rs) {
            if (rs != null) {
                // The list is cleared only when the response arrives, so the old rows stay visible
                // while a refresh is in flight.
                if (isRefresh) {
                    mData.clear();
                }
                if (!isRefresh && rs.getData().getList().size() == 0) {
                    showToast("没有更多数据了...");
                }
                // pageIndex grows only on a non-empty page. For example, after a refresh, page 1
                // with 10 rows moves it to 2. An empty page 2 shows the toast and leaves it at 2,
                // so the next pull asks for page 2 again.
                if (rs.getData().getList().size() > 0) {
                    pageIndex += 1;
                }
                if (rs != null && rs.getData() != null && rs.getData().getList() != null) {
                    mData.addAll(rs.getData().getList());
                }
                mAdapter.notifyDataSetChanged();
                onComplete();
            }
            cancelLoading();
        }
    };

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mCallback.onItemClick(parent, view, position, id, mData);
        }
    };

    private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (itemLongCallback != null) {
                itemLongCallback.onItemLongClick(parent, view, position, id, mData);
            }
            // Returning true consumes the long press, so it is not followed by an ordinary item
            // click.
            return true;
        }
    };


    /***
     * 刷新
     */
    public void refresh() {
        pageIndex = 1;
        isRefresh = true;
        loadData();
    }

    private void setDefaultDivider() {
        mRefresh.getRefreshableView().setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.common_bg_gray)));
        mRefresh.getRefreshableView().setDividerHeight(CommonUtil.dip2px(mContext, 1));

    }

    public void setDivider(int height, int color) {
        mRefresh.getRefreshableView().setDivider(new ColorDrawable(mContext.getResources().getColor(color)));
        mRefresh.getRefreshableView().setDividerHeight(CommonUtil.dip2px(mContext, height));
    }

    /***
     * 隐藏分割线
     */
    public void hideDivider() {
        mRefresh.getRefreshableView().setDivider(null);
    }

    private void addHeadAndFootView(PullToRefreshBase<ListView> refreshView) {
        String label = "";

        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        label = "最近更新:" + str;

        // 显示最后更新的时间
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }


    public ListView getListView() {
        return mRefresh.getRefreshableView();
    }

    public List getData() {
        return mData;
    }


    private class PullViewAdapater extends BaseAdapter {

        @Override
        public int getCount() {
            // The count is the loaded rows plus mHeaderCount; for example, 10 rows and 1 header
            // give 11 positions for the callback's getView.
            return mData == null ? mHeaderCount : mData.size() + mHeaderCount;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Without a callback, getView returns null, so a callback has to be set before the
            // list has any rows to draw.
            return mCallback != null ? mCallback.getView(i, view, viewGroup, mData) : null;
        }
    }

    public void notifydatachanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Removing pending messages first means completions within 500 ms collapse into one
     * onRefreshComplete, posted half a second after the last of them.
     */
    private void onComplete() {
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 500);
    }

    public void setHeaderCounter(int count) {
        mHeaderCount = count;
    }

    public interface CCPullToRefreshCallback {
        void onItemClick(AdapterView<?> parent, View view, int position, long id, List mData);

        View getView(int position, View convertView, ViewGroup parent, List mData);

        void onLoadData(Integer pageSize, Integer pageIndex, UIHandler<PageData> uiHandler);
    }

    public interface CCPullToRefreshItemLongClick {
        public void onItemLongClick(AdapterView<?> parent, View view, int position, long id, List mData);
    }
}
