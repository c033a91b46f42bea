/*
 * Shows a paged pull-to-refresh list of the logged-in user's appointments, requested with status
 * 1, and uses one DaiLiancheItemLayout per row. init builds a CCPullToRefresh, installs a callback
 * and starts the first load. The callback turns each page request into a parameter map for
 * MyAppointDao and rebinds recycled rows. The listener given to the two-argument constructor is
 * kept in mlistener and handed to every row that getView creates, and each row's button forwards
 * its clicks to it.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.MyAppointDao;
import com.cc.lcfxy.app.entity.cc.MyAppointmentItem;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaiLianCheView extends LinearLayout {
    /**
     * Owns paging and row recycling. It is created in init, so it is non-null once any constructor
     * returns.
     */
    private CCPullToRefresh pr = null;
    private OnClickListener mlistener = null;
    public DaiLianCheView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Only this constructor supplies a row-click listener. With the other constructors mlistener
     * stays null, and row buttons then ignore clicks.
     */
    public DaiLianCheView(Context context, View.OnClickListener listener) {
        super(context);
        init(context);
        mlistener = listener;
    }

    public DaiLianCheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DaiLianCheView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Asks the pull-to-refresh view to reload, which calls onLoadData again.
     */
    public void LoadData() {
        pr.refresh();
    }

    private void init(final Context context) {
        pr = new CCPullToRefresh(context);
        addView(pr, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pr.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {

            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> uiHandler) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("pageNo", "" + pageNo);
                map.put("pageSize", "" + pageSize);
                // Selects the appointment status this list asks for. ShangKezhongView sends 3 with
                // the same endpoint shape.
                map.put("status", "1");
                map.put("userId", LoginManager.getInstance().getUserInfo().getId());
                MyAppointDao.getdailiancheList(map, uiHandler);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                // A row is built only when the list has none to reuse, but every row, new or
                // reused, is rebound to the item at position. The cast assumes every row in this
                // list is a DaiLiancheItemLayout.
                if (convertView == null) {
                    convertView = new DaiLiancheItemLayout(context, mlistener, 1);
                }
                ((DaiLiancheItemLayout) convertView).setData((MyAppointmentItem) data.get(position));
                return convertView;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {

            }
        });
        // Starts loading as soon as the view is built, so callers need LoadData only for later
        // reloads.
        pr.refresh();
    }
}
