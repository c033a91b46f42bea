/*
 * Lists the user's member cards in a paged pull-to-refresh list and lets a caller pick one. When a
 * `Callback` is set, tapping a card passes that `MemberCard` to it and closes this screen; without
 * one, taps do nothing. The right title button opens `HuiyuankaJihuoActivity`, and the list
 * reloads on every resume.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.cc.HuiyuankaJihuoActivity;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.HuiyuankaDao;
import com.cc.lcfxy.app.entity.cc.MemberCard;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.cc.HuiyuankaItemLayout;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuiyuankaFragment extends BaseTitleFragment {
	private View view = null;

	public Callback callback;
	private CCPullToRefresh lv_huiyuanka;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	protected View getContentView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.activity_huiyuanka, null);
		initUI();
		return view;
	}

	private void initUI() {
		setTitleText("会员卡");
		// The argument 11 selects which right-hand title button the base fragment shows;
		// `onTitleJihuoClick` below handles its taps.
		setTitleBtnRight(11);
		lv_huiyuanka = (CCPullToRefresh) view.findViewById(R.id.lv_huiyuanka);
		lv_huiyuanka.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {

			@Override
			public void onLoadData(Integer pageSize, Integer pageNo,
					final UIHandler<PageData> uiHandler) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("pageNo", (pageNo - 1) + "");
				map.put("pageSize", "" + pageSize);
				map.put("userId", LoginManager.getInstance().getUserInfo()
						.getId());
				// Page number and size go straight to the DAO, which delivers the page through
				// `uiHandler` back into the list.
				HuiyuankaDao.getHuiyuankaList(pageNo, pageSize, uiHandler);
			}

			@Override
			public View getView(int position, View convertView,
					ViewGroup parent, List data) {
				// Rows are reused: a recycled view is refilled with the card at this position
				// instead of being inflated again.
				if (convertView == null) {
					convertView = new HuiyuankaItemLayout(getActivity());
				}
				((HuiyuankaItemLayout) convertView).setData((MemberCard) data.get(position));
				return convertView;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id, List data) {
				if (callback != null) {
					// Click positions here run one ahead of the data index used in `getView`, so
					// position 1 selects `data.get(0)`.
					MemberCard memberCard = (MemberCard) data.get(position - 1);
					callback.chooseHuiyuanka(memberCard);
					// Closes the picker right after handing over the card, so the caller receives
					// the choice as control returns to it.
					goback();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads from the first page on every resume, so returning from the activation screen
		// shows the current card list.
		lv_huiyuanka.refresh();
	}

	/**
	 * Implemented by the screen that opened this list to receive the selected card.
	 */
	public interface Callback {
		public void chooseHuiyuanka(MemberCard memberCard);
	}

	@Override
	protected void onTitleJihuoClick() {
		super.onTitleJihuoClick();
		startActivity(new Intent(getActivity(), HuiyuankaJihuoActivity.class));
	}
}
