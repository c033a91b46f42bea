/*
 * Lists the logged-in user's saved videos in a pull-to-refresh list with ShoucangShipinLayout
 * rows. Unlike the appointment lists, init only installs the callback and never starts a load, so
 * the owner must call LoadData before anything appears. Each load builds a parameter map for
 * ShouCangDao.myVideoList and hands it the UIHandler that receives the page.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.ShouCangDao;
import com.cc.lcfxy.app.entity.cc.Video;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoucangShipinView extends LinearLayout {

    /**
     * Created in init. It is non-null after construction, so LoadData may be called at any time
     * afterwards.
     */
    private CCPullToRefresh pr;

    public ShoucangShipinView(Context context) {
        super(context);
        init(context);
    }

    public ShoucangShipinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShoucangShipinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Starts the first load and any later reloads. It is required because init does not load.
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
                Map<String,String> map = new HashMap<String,String>();
                // The page number is sent minus one, so this endpoint gets zero-based pages:
                // pull-to-refresh page 1 is sent as "0", page 2 as "1". A null pageNo would throw
                // when unboxed.
                map.put("pageNo",(pageNo-1)+"");
                map.put("pageSize",pageSize+"");
                // getUserInfo() is dereferenced directly, so a user must be logged in or this
                // throws NullPointerException.
                map.put("userId", LoginManager.getInstance().getUserInfo().getId());
                ShouCangDao.myVideoList(map,uiHandler);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                // A row is built only when none can be reused, and every row is rebound to the
                // item at position. The cast assumes every item in the list is a Video.
                if (convertView == null) {
                    convertView = new ShoucangShipinLayout(context);
                }
                ((ShoucangShipinLayout) convertView).setData((Video) data.get(position));
                return convertView;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {
                
            }
        });

    }
}
