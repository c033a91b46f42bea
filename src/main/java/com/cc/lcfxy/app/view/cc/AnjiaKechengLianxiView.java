/*
 * A pull-to-refresh list of AnjiaServer course offers, loaded page by page through AnJiaDao and
 * optionally filtered by a code. LoadData and loadData both trigger a refresh of the
 * CCPullToRefresh, which calls back onLoadData with the page and a UIHandler for the result.
 * getView builds or reuses AnjiaKechengLianxiItemLayout rows, and a tap opens
 * AnjiaxuexiDetailActivity with the chosen item. The code field is shared state between the public
 * loaders and the request built in onLoadData.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.dao.AnJiaDao;
import com.cc.lcfxy.app.entity.cc.AnjiaServer;
import com.cc.lcfxy.app.fragment.cc.AnjiaxuexiDetailActivity;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnjiaKechengLianxiView extends LinearLayout {

    private CCPullToRefresh pr;

    /**
     * Filter sent with each request; -1 means no code parameter is added to the query.
     */
    private int code = -1;

    public AnjiaKechengLianxiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AnjiaKechengLianxiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnjiaKechengLianxiView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Refreshes with whatever code was last set, so after loadData(3) this still filters by code
     * 3.
     */
    public void LoadData() {
        pr.refresh();
    }

    /**
     * Stores the filter before refreshing so the onLoadData triggered by the refresh already sees
     * it.
     */
    public void loadData(int c) {
        code = c;
        pr.refresh();
    }

    private void init(final Context context) {
        pr = new CCPullToRefresh(context);
        // Adds the list with -1, -1, which equal MATCH_PARENT, so it fills this layout in both
        // directions.
        addView(pr, -1, -1);
        pr.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> uiHandler) {
                // With code 3 the map becomes areaId empty, code "3" and orderBy empty; with code
                // -1 the code key is absent.
                Map<String, String> map = new HashMap<>();
                map.put("areaId", "");
                if (code != -1) {
                    map.put("code", code + "");
                }
                map.put("orderBy", "");
                // Page number and size are sent as strings, and the UIHandler is passed through so
                // the DAO's result reaches the list.
                AnJiaDao.getAnjiaxuexi(pageNo + "", pageSize + "", map, uiHandler);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                // Reuses the row the list hands back and only creates a new one when there is none
                // to recycle.
                if (convertView == null) {
                    convertView = new AnjiaKechengLianxiItemLayout(context);
                }
                ((AnjiaKechengLianxiItemLayout) convertView).setData((AnjiaServer) data.get(position), position);
                return convertView;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id, List data) {
                Intent i = new Intent(context, AnjiaxuexiDetailActivity.class);
                i.putExtra("data", (AnjiaServer) data.get(index - 1));
                context.startActivity(i);
            }
        });
    }
}
