/*
 * Shows the user's practice-car cards in a pull-to-refresh paged list and opens a card's detail on
 * tap. The list widget calls back for each page. This fragment builds the request from the user
 * id, page number and page size, and hands the widget's handler straight to CardDao. Rows are
 * LianjuItemView instances that are reused through convertView.
 */
package com.cc.lcfxy.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.CardDao;
import com.cc.lcfxy.app.entity.LianjuEntity;
import com.cc.lcfxy.app.entity.Parcarcard;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.LianjuItemView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LianjuCardFragment extends BaseFragment {
	private View parentView;
	private CCPullToRefresh cc_lianju_card;
	@Override
	protected View getContentView(LayoutInflater inflater) {
		parentView = inflater.inflate(R.layout.fragment_lianju_card, null);
		init();
		return parentView;
	}

	private void init(){
		cc_lianju_card = (CCPullToRefresh) parentView.findViewById(R.id.cc_lianju_card);
		cc_lianju_card.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
			
			@Override
			public void onLoadData(Integer pageSize, Integer pageNo,
					UIHandler<PageData> uiHandler) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userId", LoginManager.getInstance().getUserIdOrEmpty());
				map.put("pageNo", pageNo + "");
				map.put("pageSize", pageSize + "");
				CardDao.getCardList(map, uiHandler);
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent,
					List data) {
				// A new row view is built only when the list has none to recycle. A recycled one
				// just gets new data.
				if(convertView == null){
					convertView = new LianjuItemView(getActivity());
				}
				((LianjuItemView)convertView).setData((Parcarcard)data.get(position));
				return convertView;
			}
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id, List obj) {
				// The clicked position is shifted down by one before indexing data, so position 1
				// opens the first card.
				IntentUtil.startLianjuCardDetail(getBaseActivity(), ((LianjuEntity)obj.get(position - 1)).getCardNo());
			}
		});
		// Starts the first load as soon as the callback is in place.
		cc_lianju_card.refresh();
	}
	

}
