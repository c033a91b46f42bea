/*
 * Lists the user's practice cards in a pull-to-refresh list and opens a card's detail screen when
 * one is tapped. CCPullToRefresh drives the paging. It calls onLoadData with a page size and
 * number, which forwards a request and its handler to CardDao, then calls getView to render each
 * LianjuEntity. The refresh call at the end of init requests the first page.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.CardDao;
import com.cc.lcfxy.app.entity.LianjuEntity;
import com.cc.lcfxy.app.util.IntentUtil;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.LianjuCardItemView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 练车卡
 */
public class LianjuCardActivity extends BaseTitleActivity {
	private CCPullToRefresh cc_lianju_card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_lianju_card);
		init();
	}

	private void init() {
		setTitleText("练车卡");
		cc_lianju_card = (CCPullToRefresh) findViewById(R.id.cc_lianju_card);
		cc_lianju_card
				.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
					@Override
					public void onLoadData(Integer pageSize, Integer pageNo,
							UIHandler<PageData> uiHandler) {
						// Page number and size arrive as Integer and are sent as strings. The user
						// id needs a logged-in user, because getUserInfo().getId() is called
						// directly.
						Map<String, String> map = new HashMap<String, String>();
						map.put("userId", LoginManager.getInstance()
								.getUserInfo().getId());
						map.put("pageNo", "" + pageNo);
						map.put("pageSize", "" + pageSize);
						CardDao.myCard(map, uiHandler);
					}

					@Override
					public View getView(int position, View view,
							ViewGroup parent, List data) {
						// A recycled row is reused when one is given, so new LianjuCardItemView
						// instances are created only for rows that have none.
						if (view == null) {
							view = new LianjuCardItemView(LianjuCardActivity.this);
						}
						((LianjuCardItemView) view).setData((LianjuEntity) data.get(position));
						return view;
					}

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id, List data) {
						// Reads data at the click position minus one, unlike getView, so the first
						// card is expected at click position 1.
						IntentUtil.startLianjuCardDetail(LianjuCardActivity.this,
								((LianjuEntity) data.get(position-1)).getCardNo());
					}
				});
		cc_lianju_card.refresh();
	}
}
