/*
 * Shows a paged, pull-to-refresh list of entries requested with videoType "2", draws each row with
 * Kemu2ItemView and opens the tapped entry's URL in a web view. init hands CCPullToRefresh one
 * callback that loads pages, binds rows and handles clicks, and onResume asks the list to reload.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.dao.AnJiaDao;
import com.cc.lcfxy.app.entity.cc.DictValue;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.cc.Kemu2ItemView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KemuerFragment extends BaseTitleFragment{
	private View mLayout = null;
	private CCPullToRefresh pl_list = null;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		mLayout = inflater.inflate(R.layout.layout_kemu2, null);
		init();
		return mLayout;
	}

	private void init() {
		setTitleText("科目二");
		pl_list = (CCPullToRefresh) mLayout.findViewById(R.id.pl_list);
		pl_list.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
			@Override
			public void onLoadData(Integer pageSize, Integer pageNo,
					UIHandler<PageData> uiHandler) {
				// The page number and size go both as arguments and as string entries in the map,
				// and videoType "2" is sent with every page.
				Map<String,String> map = new HashMap<String,String>();
				map.put("pageNo", "" + pageNo);
				map.put("pageSize", "" + pageSize);
				map.put("videoType", "2");
				AnJiaDao.getVideoTypeList(pageNo, pageSize, map, uiHandler);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent,
					List data) {
				// A new Kemu2ItemView is built only when the list has no view to reuse, and every
				// row is rebound from the DictValue at its position.
				if(convertView==null){
					convertView = new Kemu2ItemView(getActivity());
				}
				((Kemu2ItemView)convertView).setData((DictValue)data.get(position));
				return convertView;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id, List obj) {
				// The click index is shifted down by one before reading the list, so index 1 opens
				// element 0.
				IntentUtil.startWebViewActivity(getActivity(), ((DictValue)obj.get(index-1)).getValueUrl(), "科目二");
			}
		});

	}
	
	@Override
	public void onResume() {
		super.onResume();
		// pl_list is set only in init, so this reload depends on getContentView having run. It
		// fetches the list again on every resume.
		pl_list.refresh();
	}

}
