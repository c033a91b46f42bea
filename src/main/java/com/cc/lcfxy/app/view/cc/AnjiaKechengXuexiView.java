/*
 * A pull-to-refresh list of DictValue entries fetched through AnJiaDao.getVideoTypeList with a
 * fixed videoType of "10". LoadData triggers the list's refresh, which calls onLoadData with the
 * page and a UIHandler for the result. getView builds or reuses AnjiaKechengxuexiItemLayout rows,
 * and a tap opens a web view for the entry's URL with its name as the title.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.AnJiaDao;
import com.cc.lcfxy.app.entity.cc.DictValue;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnjiaKechengXuexiView extends LinearLayout {

    private CCPullToRefresh pr;

    public AnjiaKechengXuexiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AnjiaKechengXuexiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnjiaKechengXuexiView(Context context) {
        super(context);
        init(context);
    }

    public void LoadData() {
        pr.refresh();
    }

    private void init(final Context context) {
        pr = new CCPullToRefresh(context);
        // -1 for both sizes is MATCH_PARENT, so the list fills this layout.
        addView(pr, -1, -1);
        // Draws a one-unit divider in the common gray colour between rows.
        pr.setDivider(1, R.color.common_line_gray);
        pr.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> uiHandler) {
                Map<String, String> map = new HashMap<>();
                // Page number and size are sent twice, inside the map as strings and as separate
                // Integer arguments.
                map.put("pageNo", pageNo + "");
                map.put("pageSize", pageSize + "");
                map.put("videoType", "10");
                AnJiaDao.getVideoTypeList(pageNo, pageSize, map, uiHandler);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                // A new row is only created when the list has none to recycle; otherwise the
                // existing one is refilled.
                if (convertView == null) {
                    convertView = new AnjiaKechengxuexiItemLayout(context);
                }
                ((AnjiaKechengxuexiItemLayout) convertView).setData((DictValue) data.get(position), position);
                return convertView;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id, List data) {

                IntentUtil.startWebViewActivity(context, ((DictValue) data.get(index - 1)).getValueUrl(), ((DictValue) data.get(index - 1)).getValuename());
            }
        });
    }
}
