/*
 * Hosts one booking fragment, chosen by the "type" extra, and passes it a fixed title plus the
 * name and address extras. Only TYPE_COACH and TYPE_LCF add a fragment, so TYPE_YUYUE or any other
 * value leaves the activity empty.
 */
package com.cc.lcfxy.app.act;

import android.os.Bundle;

import com.cc.lcfxy.app.fragment.CoachYuyueFragment;
import com.cc.lcfxy.app.fragment.LCFYuyueFragment;

public class YuyueActivity extends BaseFragmentActivity {
	
	public static final int TYPE_COACH = 0;
	public static final int TYPE_LCF = 1;
	public static final int TYPE_YUYUE = 2;
	
	
	private LCFYuyueFragment lcfFragment = null;
	private CoachYuyueFragment coachFragment = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A missing extra defaults to the coach booking.
		int type = getIntent().getIntExtra("type", TYPE_COACH);
		
		String name = getIntent().getStringExtra("name");
		String address = getIntent().getStringExtra("address");
		
		if(type == TYPE_COACH){
			coachFragment = new CoachYuyueFragment();
			coachFragment.setData("直约教练",name,address);
			addFragment(coachFragment);
		}else if(type == TYPE_LCF){
			lcfFragment = new LCFYuyueFragment();
			lcfFragment.setData("练车房预约",name,address);
			addFragment(lcfFragment);
		}
	}

}
