/*
 * Shows the user's messages in a paged pull-to-refresh list without dividers. A long press opens a
 * confirmation dialog. Confirming deletes that message through `UserDao.delUserMsg` and reloads
 * the list when the deletion succeeds. Pages are requested by user id with the page number and
 * size the list supplies. Normal taps do nothing, and the list reloads on every resume.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.adapter.view.InfoCenterView;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.InfoCenterDao;
import com.cc.lcfxy.app.dao.UserDao;
import com.cc.lcfxy.app.entity.cc.InfocenterItem;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.view.CCPullToRefresh;
import com.cc.lcfxy.app.view.cc.TuichuDialog;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoCenterFragment extends BaseTitleFragment {
	private View view;
	private CCPullToRefresh pl_list = null;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.activity_infocenter, null);
		setTitleText("信息中心");
		init();
		return view;
	}

	private void init() {
		pl_list = (CCPullToRefresh) view.findViewById(R.id.pl_list);
		pl_list
				.setItemLongClickCallback(new CCPullToRefresh.CCPullToRefreshItemLongClick() {
					@Override
					public void onItemLongClick(AdapterView<?> parent,
							View view, final int position, long id,
							final List obj) {
						// The deletion runs only from the dialog's confirm callback; dismissing
						// the dialog sends nothing.
						TuichuDialog dialog = new TuichuDialog(
								getActivity(), new TuichuDialog.TuichuCallback() {
									@Override
									public void queren() {
										if (isNetworkAvailable()) {
											showLoading();
											// Long-press positions run one ahead of the data
											// index, so position 1 deletes `obj.get(0)`.
											UserDao.delUserMsg(
													((InfocenterItem) obj.get(position - 1)).getId(),
													new UIHandler<String>() {

														@Override
														public void onError(
																Result<String> rs) {
															cancelLoading();
															// On failure, the server's message is shown and the
															// list is left unchanged.
															showToast(rs.getMsg());
														}

														@Override
														public void onSuccess(
																Result<String> rs) {
															cancelLoading();
															showToast(rs.getMsg());
															// After a successful delete, the whole list reloads
															// from the server instead of removing the row
															// locally.
															pl_list.refresh();
														}
													});
										}
									}
								}, "确定删除么", "确认");
						dialog.show();
					}
				});
		pl_list.hideDivider();
		pl_list
				.setCallback(new CCPullToRefresh.CCPullToRefreshCallback() {
					@Override
					public View getView(int position, View convertView,
							ViewGroup parent, List data) {
						// Recycled rows are refilled rather than recreated.
						if (convertView == null) {
							convertView = new InfoCenterView(getActivity());
						}
						((InfoCenterView) convertView).setData((InfocenterItem) data
								.get(position));
						return convertView;
					}

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id, List obj) {

					}

					@Override
					public void onLoadData(Integer pageSize, Integer pageNo,
							final UIHandler<PageData> uiHandler) {
						Map<String, String> map = new HashMap<String, String>();
						new InfocenterItem();
						// The page number is sent as the list supplies it, without adjustment.
						map.put("pageNo", pageNo + "");
						map.put("pageSize", pageSize + "");
						map.put("userId", LoginManager.getInstance()
								.getUserInfo().getId());
						InfoCenterDao.getinfocenterList(map, uiHandler);
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so the messages are refetched each time the screen returns to
		// the foreground.
		pl_list.refresh();
	}

}
