/*
 * Shows a paged, pull-to-refresh list of items. The callback builds each page request with the
 * current user's id, renders rows with a reusable item view, and opens the tapped item's page in a
 * web view activity. The list refreshes on every resume, so returning to this fragment reloads it.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.TuYouDao;
import com.cc.lcfxy.app.entity.cc.TuYouItem;
import com.cc.lcfxy.app.fragment.BaseFragment;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.cc.TuYouListItemView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuYouFragment extends BaseFragment implements View.OnClickListener {
	private View mLayout = null;
	private CCPullToRefresh ptr_tuyou = null;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		mLayout = inflater.inflate(R.layout.fragment_tuyou, null);
		init();
		return mLayout;
	}

	private void init() {
		ptr_tuyou = (CCPullToRefresh) mLayout.findViewById(R.id.ptr_tuyou);
		ptr_tuyou.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {

			@Override
			public void onLoadData(Integer pageSize, Integer pageNo,
					UIHandler<PageData> uiHandler) {
				Map<String, String> map = new HashMap<String, String>();
				// Paging values go into the request map as strings, built by concatenating with an
				// empty string.
				map.put("pageNo", "" + pageNo);
				map.put("pageSize", "" + pageSize);
				// Logged-out users send an empty userId rather than omitting the key.
				if (LoginManager.getInstance().isLogin()) {
					map.put("userId", LoginManager.getInstance().getUserInfo()
							.getId());
				} else {
					map.put("userId", "");
				}
				TuYouDao.getTuYouList(map, uiHandler);
			}

			@SuppressWarnings("unchecked")
			@Override
			public View getView(int position, View convertView,
					ViewGroup parent, @SuppressWarnings("rawtypes") List data) {
				// Rows are reused: a new item view is built only when the list has none to
				// recycle, and setData then overwrites its contents.
				if (convertView == null) {
					convertView = new TuYouListItemView(getActivity());
				}
				TuYouListItemView itemView = (TuYouListItemView) convertView;
				itemView.setData((TuYouItem) data.get(position));
				return convertView;
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id,
					@SuppressWarnings("rawtypes") List data) {
				// the list has a header row, so item positions start at 1
				TuYouItem item = (TuYouItem) data.get(position - 1);
				IntentUtil.startTuYouWebViewActivity(getActivity(),
						item.getUrl(), item.getTitle(), item.getId());

			}

		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing here rather than only in init reloads the list each time the fragment comes
		// back into view.
		ptr_tuyou.refresh();
	}

	@Override
	public void onClick(View v) {

	}
}
