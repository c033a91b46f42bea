/*
 * Shows one course package, an AnjiaServer received as the serializable "data" extra. The list has
 * one row per entry in its child list, and each row is drawn by an AnjiaDetailItem. The buy button
 * forwards the same object under the same key to DingdanDetailActivity, but only when
 * CommonUtil.isLogin returns true.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.act.BaseTitleActivity;
import com.cc.lcfxy.app.entity.cc.AnjiaServer;
import com.cc.lcfxy.app.entity.cc.AnjiaServerChild;
import com.cc.lcfxy.app.entity.cc.AnjiaxuexiItem;
import com.cc.lcfxy.app.entity.cc.MyOrder;
import com.cc.lcfxy.app.util.CommonUtil;
import com.cc.lcfxy.app.view.cc.AnjiaDetailItem;

public class AnjiaxuexiDetailActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private ListView lv_anjiaxuexidetail_xiangqing;
	private TextView tv_anjiaxuexidetail_goumai;
	private LinearLayout ll_anjiaxuexidetail;
	@SuppressWarnings("unused")
	private View view, inflate;
	private PopupWindow window;
	@SuppressWarnings("unused")
	private AnjiaServerChild anjiaServerChild;
	@SuppressWarnings("unused")
	private AnjiaxuexiItem anjiaxuexiItem;
	private TextView tv_anjiaxuexidetail_neirong;
	@SuppressWarnings("unused")
	private MyOrder order;

	private AnjiaServer mData = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_anjiaxuexidetail);
		initUI();
		bindClick();
	}

	private void bindClick() {
		tv_anjiaxuexidetail_goumai.setOnClickListener(this);
	}

	private void initUI() {
		setTitleText("课程详情");
		// The caller must supply this extra: the adapter reads mData with no null check, so a
		// missing extra fails as soon as the list asks for its count.
		mData = (AnjiaServer) getIntent().getSerializableExtra("data");
		lv_anjiaxuexidetail_xiangqing = (ListView) this
				.findViewById(R.id.lv_anjiaxuexidetail_xiangqing);
		tv_anjiaxuexidetail_goumai = (TextView) this
				.findViewById(R.id.tv_anjiaxuexidetail_goumai);
		ll_anjiaxuexidetail = (LinearLayout) this
				.findViewById(R.id.ll_anjiaxuexidetail);
		tv_anjiaxuexidetail_neirong = (TextView) this
				.findViewById(R.id.tv_anjiaxuexidetail_neirong);
		MyAdapter myAdapter = new MyAdapter();
		lv_anjiaxuexidetail_xiangqing.setAdapter(myAdapter);
	}

	/**
	 * Rows are bound straight from mData in getView, so getItem and getItemId are not used to look
	 * up data and return fixed placeholders.
	 */
	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// A null child list counts as empty, so the list shows no rows instead of failing.
			return mData.getAnjiaServerChildList() == null ? 0 : mData.getAnjiaServerChildList().size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is created only when there is none to recycle. The cast below assumes
			// this list holds only AnjiaDetailItem rows.
			if(convertView==null){
				convertView =new AnjiaDetailItem(AnjiaxuexiDetailActivity.this);
			}
			((AnjiaDetailItem)convertView).setData(mData.getAnjiaServerChildList().get(position));
			return convertView;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_anjiaxuexidetail_goumai:
			// 判断是否登陆
			if (CommonUtil.isLogin(this)) {
				// The order screen opens only when isLogin returns true; otherwise this click does
				// nothing further in this method.
				Intent intent = new Intent(AnjiaxuexiDetailActivity.this,DingdanDetailActivity.class);
				// The key "data" matches the one DingdanDetailActivity reads.
				intent.putExtra("data", mData);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

}
