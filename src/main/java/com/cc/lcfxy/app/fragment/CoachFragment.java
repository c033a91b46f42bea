/*
 * Shows a paged, pull-to-refresh list of coaches for the id given through setData and reports the
 * tapped coach to a ChooseCallback. Each page request sends CoachDao the page number and size, the
 * logged-in user's id, and that id as houseNo. Rows are drawn with JiaoLianItemLayout.
 */
package com.cc.lcfxy.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.CoachDao;
import com.cc.lcfxy.app.entity.Coach;
import com.cc.lcfxy.app.fragment.cc.JiaoLianItemLayout;
import com.cc.lcfxy.app.util.PrefUtil;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoachFragment extends BaseTitleFragment{

    private View parentView;
    private String mId = null;
    private CCPullToRefresh mRefreshView;
    private ChooseCallback ccb;

    public void setCcb(ChooseCallback ccb) {
        this.ccb = ccb;
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        parentView = inflater.inflate(R.layout.fragment_coach, null);
        init();
        return parentView;
    }

    /**
     * Should be called before the list loads, because onLoadData reads mId on every page request;
     * until then the houseNo entry holds null.
     */
    public void setData(String id){
        this.mId = id;
    }

    @Override
    public void onResume() {
        // Reloads the list every time the fragment resumes; mRefreshView exists by now because
        // onCreateView, which calls init, runs before onResume.
        mRefreshView.refresh();
        PrefUtil prefUtil = new PrefUtil();
        super.onResume();
    }

    private void init() {
        setTitleText("选择教练");
        mRefreshView = (CCPullToRefresh)parentView.findViewById(R.id.cl_coach);
        mRefreshView.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
            @Override
            public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> handler) {
                Map<String, String> args = new HashMap<String, String>();
                args.put("pageNo", ""+pageNo);
                args.put("pageSize", ""+pageSize);
                // Reads the id of the user held by LoginManager afresh on each page load.
                args.put("userId", LoginManager.getInstance().getUserInfo().getId());
                args.put("houseNo",CoachFragment.this.mId);
                CoachDao.getCoachList(args,handler);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, List data) {
                if(ccb != null){
                    // The click position is one higher than the data index, so position 1 yields
                    // the first coach; nothing happens when no callback is set.
                    ccb.chooseItem((Coach)data.get(position - 1));
                }
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent, List data) {
                if (convertView == null)
                    convertView = new JiaoLianItemLayout(getActivity());
                if (position <= data.size())
                    ((JiaoLianItemLayout)convertView).setData((Coach)data.get(position));

                return convertView;
            }
        });
    }

    /**
     * Receives the coach the user tapped in the list.
     */
    public interface ChooseCallback{
        void chooseItem(Coach coach);
    }
}
