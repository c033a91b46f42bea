/*
 * Shows the logged-in user's orders as a paged pull-to-refresh list. CCPullToRefresh drives
 * paging: it calls onLoadData with a page size and number plus a result handler, and calls getView
 * to render each loaded OrderEntity. The list loads once in init, and refresh() lets other code
 * reload it from outside.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.OrderDao;
import com.cc.lcfxy.app.entity.OrderEntity;
import com.cc.lcfxy.app.view.AllOrderItemView;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllOrderActivity extends BaseTitleActivity {

    private CCPullToRefresh cc_all_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_all_order_list);
        init();
    }

    private void init() {
        setTitleText("全部订单");
        setTitleRightBtn(9);
        cc_all_order = (CCPullToRefresh) findViewById(R.id.cc_all_order);
        cc_all_order.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> handler) {
                Map<String,String> map = new HashMap<String,String>();
                map.put("userId", LoginManager.getInstance().getUserInfo().getId());
                map.put("pageNo",pageNo + "");
                map.put("pageSize", pageSize + "");
                OrderDao.allOrderList(map,handler);
            }

            @Override
            public View getView(int index, View convertView, ViewGroup container, List data) {
                // Rows are recycled. A new AllOrderItemView is created only when there is no
                // convertView, and setData always rebinds it to the order at this index.
                if (convertView == null) {
                    convertView = new AllOrderItemView(AllOrderActivity.this);
                }
                ((AllOrderItemView)convertView).setData((OrderEntity)data.get(index));
                return convertView;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {

            }
        });
        // Sets a divider of 5 between rows, in the gray line colour, before the first refresh
        // triggers loading.
        cc_all_order.setDivider(5, R.color.common_line_gray);
        cc_all_order.refresh();
    }

    public void refresh() {
        cc_all_order.refresh();
    }
}
