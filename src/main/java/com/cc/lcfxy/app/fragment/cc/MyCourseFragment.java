/*
 * Shows the logged-in user's course list for a card, fetched through KahaoDao by user id when the
 * fragment is built. The first returned entry sets the shown card number and the list adapter.
 * Tapping the card number opens HuiyuankaFragment; the chosen card's number replaces the text, and
 * the adapter's child list switches to the fetched entry with that number, or is cleared when none
 * matches.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.adapter.MyCourseAdapter;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.KahaoDao;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServer;
import com.cc.lcfxy.app.entity.cc.MemberAnjiaServerChild;
import com.cc.lcfxy.app.entity.cc.MemberCard;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;
import com.cc.lcfxy.app.util.CommonUtil;
import com.cc.lcfxy.app.view.cc.MyListView;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCourseFragment extends BaseTitleFragment implements View.OnClickListener{

	private TextView tv_kahao ;
	private MyListView list_course ;
	private View view;
	public MyCourseAdapter adapter;
	/**
	 * Full server result, kept so a later card choice can be matched against it without another
	 * request.
	 */
	public List<MemberAnjiaServer> list;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.activity_mycourse,null);
		setTitleText("我的课程");
		init();
		bindClick();
		return view;
	}

	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void bindClick() {
		tv_kahao.setOnClickListener(this);
	}
	
	private void init() {
		tv_kahao = (TextView)view.findViewById(R.id.tv_kahao);
		list_course = (MyListView)view.findViewById(R.id.list_course);
		initData();
	}
	/**
	 * Runs only when CommonUtil.isLogin reports true; otherwise nothing loads and the list stays
	 * empty.
	 */
	private void initData() {
		if(CommonUtil.isLogin(getBaseActivity())){
			Map<String, String> map = new HashMap<>();
			map.put("userId", LoginManager.getInstance().getUserInfo().getId());
			showLoading();
			KahaoDao.getKahao(map, new UIHandler<List<MemberAnjiaServer>>() {

				@Override
				public void onSuccess(Result<List<MemberAnjiaServer>> rs) {
					cancelLoading();
					if(rs!=null){
						list = rs.getData();
						// Only the first entry is shown; a null or empty result leaves the text
						// and list as they were.
						if(list!=null&&list.size()>0){
							List<MemberAnjiaServerChild> childList = list.get(0).getMemberAnjiaServerChildList();
							tv_kahao.setText(list.get(0).getCardNo());
							adapter = new MyCourseAdapter(getActivity(), childList);
							list_course.setAdapter(adapter);
						}
					}
				}

				@Override
				public void onError(Result<List<MemberAnjiaServer>> rs) {
					cancelLoading();
					// On error the toast's cancel listener finishes the host activity, so
					// dismissing the message leaves the screen.
					showToast(rs.getMsg(), new DialogInterface.OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface arg0) {
							getActivity().finish();
						}
					});
				}
			});
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_kahao:
			HuiyuankaFragment huiyuankaFragment = new HuiyuankaFragment();
			// The callback runs when a card is chosen, after this fragment has been replaced by
			// the picker.
			huiyuankaFragment.setCallback(new HuiyuankaFragment.Callback() {
				@Override
				public void chooseHuiyuanka(MemberCard memberCard) {
					tv_kahao.setText(memberCard.getCardNo());
					MemberAnjiaServer majs = null;
					// With no fetched list only the text changes and the course list stays as it
					// was.
					if(list!=null&&list.size()>0){
						for (MemberAnjiaServer memberAnjiaServer : list) {
							// The loop does not stop at a match, so with duplicate card numbers
							// the last entry wins.
							if(memberCard.getCardNo().equals(memberAnjiaServer.getCardNo())){
								majs = memberAnjiaServer;
							}
						}
						if(majs!=null){
							if(adapter!=null){
								if(majs!=null){
									adapter.setChildList(majs.getMemberAnjiaServerChildList());
								}
								adapter.notifyDataSetChanged();
							}else{
								adapter = new MyCourseAdapter(getActivity(), majs.getMemberAnjiaServerChildList());
								list_course.setAdapter(adapter);
							}
						}else {
							// No entry has the chosen card number, so the list is emptied instead
							// of showing another card's courses.
							adapter.setChildList(null);
							adapter.notifyDataSetChanged();
						}
					}
				}
			});
			replaceFragment(huiyuankaFragment);
			break;
		}
	}
}
