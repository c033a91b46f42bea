/*
 * Paged list of Driving entries that a CCPullToRefresh loads through DrivingDao, with each row
 * drawn by a XueCheBaomingItem. A row tap goes to the ChooseCallback set through setCcb. When no
 * callback is set, it opens DrivingDetailActivity with the entry's id. Each onResume reloads the
 * list and rebuilds the current city from the values PrefUtil has stored.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.DrivingDetailActivity;
import com.cc.lcfxy.app.view.cc.XueCheBaomingItem;
import com.cc.lcfxy.app.dao.DrivingDao;
import com.cc.lcfxy.app.entity.City;
import com.cc.lcfxy.app.entity.cc.Driving;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.util.PrefUtil;
import com.cc.lcfxy.app.view.AreaLayout;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.FilterTitleBarItemLayout;
import com.cc.lcfxy.app.view.FilterTitleBarLayout;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.List;

public class ChooseLianchefangFragment extends BaseTitleFragment {

	private View parentView;
	
	private FilterTitleBarItemLayout mSelectTitleBarItem = null;
	
	/**
	 * Static, so one value is shared by every instance of this fragment.
	 */
	public static City area = null;
	
	private AreaLayout mAreaLayout = null;
	
	private FilterTitleBarLayout ft_title_filter = null;
	
	private PopupWindow mPop = null;

	private CCPullToRefresh mRefreshView = null;
	/**
	 * 当前城市
	 */
	private City mCurrentCity = null;

	private String orderBy = "";
	
	/**
	 * When null, a row tap opens the detail screen; when set, the tapped Driving goes to this
	 * callback instead.
	 */
	private ChooseCallback ccb;

	public ChooseLianchefangFragment() {
	}
	
	public void setCcb(ChooseCallback ccb) {
		this.ccb = ccb;
	}

	@Override
	protected View getContentView(LayoutInflater inflater) {
		parentView = inflater.inflate(R.layout.fragment_driving, null);
		init();
		return parentView;
	}

	@Override
	public void onResume() {
		
		// Reloads the list every time the fragment resumes, including on return from the detail
		// screen.
		mRefreshView.refresh();
		
		PrefUtil prefUtil = new PrefUtil();

		// A new City is built on each resume, so changes to the stored city name and code show up
		// the next time the fragment resumes.
		mCurrentCity = new City();
		
		mCurrentCity.setName(prefUtil.getCityName());
		mCurrentCity.setCode(prefUtil.getCityCode());
		super.onResume();
	}

	private void init() {
		setTitleText("练车房");
		
		ft_title_filter = (FilterTitleBarLayout) parentView
				.findViewById(R.id.ft_title_filter);
		
		mAreaLayout = new AreaLayout(getActivity());
		
		mRefreshView = (CCPullToRefresh) parentView.findViewById(R.id.cl_driving);
		mRefreshView.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
			
			@Override
			public void onLoadData(Integer pageSize, Integer pageNo, UIHandler<PageData> uiHandler) {
				// The page size and number from the refresh view are passed on unchanged, and
				// results come back through its handler.
				DrivingDao.getDrivingList(pageSize, pageNo, uiHandler);
			}
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id, List items) {
				if (ccb != null) {
					// Click positions run one ahead of the items list, so index 1 maps to
					// items[0].
					ccb.chooseItem((Driving) items.get(index - 1));
				} else {
					Intent in = new Intent(getActivity(), DrivingDetailActivity.class);
					in.putExtra("drivingId", ((Driving) items.get(index - 1)).getId());
					startActivity(in);
				}
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent, List data) {
				// A new row view is created only when there is none to recycle.
				if (convertView == null) {
					convertView = new XueCheBaomingItem(getActivity());
				}
				if (position <= data.size()) {
					((XueCheBaomingItem) convertView).setData((Driving)data.get(position));
				}
				return convertView;
			}
		});

	}

	/**
	 * For a caller that wants the tapped Driving handed back instead of the detail screen opening.
	 */
	public interface ChooseCallback {
		public void chooseItem(Driving data);
	}
}
