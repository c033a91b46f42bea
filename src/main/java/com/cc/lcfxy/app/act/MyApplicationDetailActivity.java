/*
 * Shows one course sign-up: its name, status, dates and hours, its sub-items, a collapsible list
 * of practice records, and a short list of other courses. init binds the views, then starts two
 * separate requests: gainCourse through SignupDao and gainOtherCoure through AppointDao. Each
 * request shows the loading indicator and each callback dismisses it, so the two may finish in
 * either order. The id comes from the intent extra memberAnjiaServerId, which
 * MyApplicationActivity sets.
 */
package com.cc.lcfxy.app.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.dao.AppointDao;
import com.cc.lcfxy.app.dao.SignupDao;
import com.cc.lcfxy.app.entity.CourseDetail;
import com.cc.lcfxy.app.entity.CourseEntity;
import com.cc.lcfxy.app.view.CourseDetailItemView;
import com.cc.lcfxy.app.view.LianjuReCordItemView;
import com.cc.lcfxy.app.view.MyApplicationDetailOtherView;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 预约课程的详情
 *
 */
public class MyApplicationDetailActivity extends BaseTitleActivity {
	private TextView tv_appoinr_title;
	private TextView tv_appoinr_state;
	private TextView tv_appoinr_date;
	private TextView tv_appoinr_time;
	private LinearLayout ll_appoinr_other;
	private TextView tv_appoinr_hours;
	private LinearLayout ll_course_detail_item;
	private LinearLayout ll_lianju_detail;
	private LinearLayout ll_lianju_detail_btn;
	private TextView tv_ianju_detail;
	/**
	 * Sign-up id kept as a string and sent unchanged, along with the user id, in the detail
	 * request.
	 */
	private String memberAnjiaServerId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_appoinr_detail);
		memberAnjiaServerId = getIntent().getStringExtra("memberAnjiaServerId");
		init();
	}

	private void init() {
		setTitleText("课程详情");
		tv_appoinr_title = (TextView) findViewById(R.id.tv_appoinr_title);
		tv_appoinr_state = (TextView) findViewById(R.id.tv_appoinr_state);
		tv_appoinr_date = (TextView) findViewById(R.id.tv_appoinr_date);
		tv_appoinr_time = (TextView) findViewById(R.id.tv_appoinr_time);
		ll_appoinr_other = (LinearLayout) findViewById(R.id.ll_appoinr_other);
		tv_appoinr_hours = (TextView) findViewById(R.id.tv_appoinr_hours);
		ll_course_detail_item = (LinearLayout) findViewById(R.id.ll_course_detail_item);
		ll_lianju_detail = (LinearLayout) findViewById(R.id.ll_lianju_detail);
		ll_lianju_detail_btn = (LinearLayout) findViewById(R.id.ll_lianju_detail_btn);
		tv_ianju_detail = (TextView) findViewById(R.id.tv_ianju_detail);
		gainCourse();
		gainOtherCoure();
	}

	private void gainCourse() {
		Map<String, String> map = new HashMap<>();
		map.put("userId", LoginManager.getInstance().getUserInfo().getId());
		map.put("memberAnjiaServerId", memberAnjiaServerId);
		showLoading();
		SignupDao.mySignupListDetail(map, new UIHandler<CourseDetail>() {

			@Override
			public void onError(Result<CourseDetail> rs) {
				showToast(rs.getMsg());
				cancelLoading();
			}

			@Override
			public void onSuccess(Result<CourseDetail> rs) {
				cancelLoading();
				CourseDetail data = rs.getData();
				tv_appoinr_title.setText(rs.getData().getName());
				// Status codes 0, 1 and 2 pick the state label. A null or any other code leaves
				// the layout text.
				if (data.getStatus() != null) {
					if (data.getStatus() == 0) {
						tv_appoinr_state.setText("待练习");
					}else if (data.getStatus() == 1) {
						tv_appoinr_state.setText("正在练习");
					}else if (data.getStatus() == 2) {
						tv_appoinr_state.setText("已练完");
					}
				}
				tv_appoinr_date.setText(data.getCreateDate());
				tv_appoinr_time.setText(data.getUpdateDate());
				// Dates are shown as returned. Hours get the 小时 suffix, so 2 becomes 2小时.
				tv_appoinr_hours.setText(data.getHours() + "小时");
				// Sub-items are rebuilt only when the list is non-null and non-empty.
				// removeAllViews runs first so that only fetched rows remain; otherwise the
				// layout's existing children stay.
				if (data.getMemberAnjiaServerChildList()!=null) {
					if (data.getMemberAnjiaServerChildList().size()>0) {
						ll_course_detail_item.removeAllViews();
						for (int i = 0; i < data.getMemberAnjiaServerChildList().size(); i++) {
							CourseDetailItemView courseDetailItemView = new CourseDetailItemView(MyApplicationDetailActivity.this);
							courseDetailItemView.setData(data.getMemberAnjiaServerChildList().get(i).getName(), data.getMemberAnjiaServerChildList().get(i).getRemarks());
							ll_course_detail_item.addView(courseDetailItemView);
						}
					}
				}
				// Practice records are rebuilt the same way. The expand toggle is wired only here,
				// so with no records the toggle button has no listener.
				if (data.getMemberLianjuRecordList()!=null) {
					if (data.getMemberLianjuRecordList().size()>0) {
						ll_lianju_detail.removeAllViews();
						for (int i = 0; i < data.getMemberLianjuRecordList().size(); i++) {
							LianjuReCordItemView lianjuReCordItemView = new LianjuReCordItemView(MyApplicationDetailActivity.this);
							lianjuReCordItemView.setData(data.getMemberLianjuRecordList().get(i));
							ll_lianju_detail.addView(lianjuReCordItemView);
						}
						ll_lianju_detail_btn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// isShow starts true, matching records that are visible at first.
								// Each click flips it, and the arrow follows the new state: up
								// while shown, down while hidden.
								isShow = !isShow;
								// Both drawables are loaded and sized on every click.
								// setCompoundDrawables needs explicit bounds, which is why
								// setBounds is called.
								Drawable img1 = getResources().getDrawable(R.drawable.icon_arrow_explain_down_h);
								img1.setBounds(0, 0, img1.getMinimumWidth(), img1.getMinimumHeight());
								Drawable img2 = getResources().getDrawable(R.drawable.icon_arrow_explain_up_h);
								img2.setBounds(0, 0, img1.getMinimumWidth(), img1.getMinimumHeight());
								if (isShow) {
									ll_lianju_detail.setVisibility(View.VISIBLE);
									tv_ianju_detail.setCompoundDrawables(null, null, img2, null);
								} else {
									ll_lianju_detail.setVisibility(View.GONE);
									tv_ianju_detail.setCompoundDrawables(null, null, img1, null);
								}
							}
						});
					}
				}
			}
		});
	}
	/**
	 * Expand state of the practice record list, kept across clicks of the toggle.
	 */
	boolean isShow=true;
	private void gainOtherCoure() {
		Map<String, String> map = new HashMap<>();
		// Requests a fixed first page of five courses and never pages beyond it.
		map.put("pageNo", "1");
		map.put("pageSize", "5");
		showLoading();
		AppointDao.courseList(map, new UIHandler<PageData>() {

			@Override
			public void onError(Result<PageData> rs) {
				cancelLoading();
			}

			@Override
			public void onSuccess(Result<PageData> rs) {
				cancelLoading();
				if (rs.getData()!=null) {
					// Rows are replaced only when data is non-null and the list has entries. An
					// error or an empty page keeps whatever the layout already holds.
					if (rs.getData().getList().size() > 0) {
						ll_appoinr_other.removeAllViews();
						for (int i = 0; i < rs.getData().getList().size(); i++) {
							MyApplicationDetailOtherView myApplicationDetailOtherView = new MyApplicationDetailOtherView(
									MyApplicationDetailActivity.this);
							myApplicationDetailOtherView.setData((CourseEntity) rs.getData().getList().get(i));
							ll_appoinr_other.addView(myApplicationDetailOtherView);
						}
					}
				}
				
			}
		});
	}

}
