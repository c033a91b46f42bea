/*
 * Enrollment form for a driving class given through setData. It collects name, phone, remark and
 * address from text fields, and sex and household type as numeric codes from two radio groups.
 * baoming checks the fields in a fixed order. When all pass, it builds a string map and hands it
 * with the class to BaomingDingdanFragment, then shows that fragment. This class sends nothing to
 * the network itself.
 */
package com.cc.lcfxy.app.fragment.cc;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.app.LoginManager;
import com.cc.lcfxy.app.entity.cc.DrivingClas;
import com.cc.lcfxy.app.fragment.BaseTitleFragment;

import java.util.HashMap;

public class BaomingFragment extends BaseTitleFragment {
	private View ll_baoming;
	private TextView tv_baoming_tijiao;
	private EditText et_name;
	private EditText et_phone_no;
	private EditText et_remark;
	private EditText et_address;
	private RadioGroup rg_hukou;
	private RadioGroup rg_sex;
	private View view;

	private DrivingClas mData=null;
	/**
	 * 0 until a radio is checked; then 1 is local household, 2 is non-local with a temporary
	 * residence permit, and 3 is non-local without one, the codes BaomingDingdanFragment decodes.
	 */
	private int isLocal;
	/**
	 * 0 until a radio is checked; then 1 is male and 2 is female.
	 */
	private int sex;

	@Override
	protected View getContentView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_baoming, null);
		init();
		return view;
	}

	public void setData(DrivingClas data) {
		mData=data;
	}

	private void init() {
		setTitleText("报名");
		ll_baoming = view.findViewById(R.id.ll_baoming);
		tv_baoming_tijiao = (TextView) view.findViewById(R.id.tv_baoming_tijiao);
		et_name = (EditText) view.findViewById(R.id.et_name);
		et_phone_no = (EditText) view.findViewById(R.id.et_phone_no);
		et_remark = (EditText) view.findViewById(R.id.et_remark);
		et_address = (EditText) view.findViewById(R.id.et_address);
		rg_hukou = (RadioGroup) view.findViewById(R.id.rg_hukou);
		rg_sex = (RadioGroup) view.findViewById(R.id.rg_sex);
		
		tv_baoming_tijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				baoming();
			}
		});
		rg_hukou.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// An id not listed here leaves the previous code in place.
				switch (checkedId) {
				case R.id.rb_dangdi:
					isLocal=1;
					break;
				case R.id.rb_zanzhu:
					isLocal=2;
					break;
				case R.id.rb_none:
					isLocal=3;
					break;

				default:
					break;
				}
			}
		});
		rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// An id not listed here leaves the previous code in place.
				switch (checkedId) {
				case R.id.rb_male:
					sex=1;
					break;
				case R.id.rb_female:
					sex=2;
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Only the first failing check shows a message. For example, with a name and sex set but phone
	 * "1380013800" (10 digits), the user sees the phone message. The remark is optional and may be
	 * empty.
	 */
	private void baoming(){
		String name = et_name.getText().toString();
		String phone = et_phone_no.getText().toString();
		String remark = et_remark.getText().toString();
		String address = et_address.getText().toString();	
		if(TextUtils.isEmpty(name)){
			showToast("请填写姓名");
		}else if (sex == 0) {
			showToast("请选择性别");
		}else if(TextUtils.isEmpty(name)){
			showToast("请填写姓名");
		}else if(TextUtils.isEmpty(phone)||phone.length()!=11){
			showToast("请填写正确的手机号");
		}else if(isLocal==0){
			showToast("请选择户口类型");
		}else if(TextUtils.isEmpty(address)){
			showToast("请填写地址");
		}else{
			HashMap<String, String> hm = new HashMap<String,String>();
			// Needs logged-in user info, since getUserInfo() is dereferenced directly.
			hm.put("userId", LoginManager.getInstance().getUserInfo().getId());
			// These keys are the ones BaomingDingdanFragment reads for display and submits as they
			// are.
			hm.put("sex", ""+sex);
			hm.put("isLocal", "" + isLocal);
			hm.put("phone", phone);
			hm.put("name", name);
			hm.put("address", address);
			// setData must have been called before submitting, or mData is null here.
			hm.put("classID", ""+mData.getId());
			hm.put("remarks", remark);
			BaomingDingdanFragment baomingDingdanFragment = new BaomingDingdanFragment();
			baomingDingdanFragment.setMap(hm,mData);
			replaceFragment(baomingDingdanFragment);
		}
	}
}
