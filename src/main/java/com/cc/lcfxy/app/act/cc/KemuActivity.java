/*
 * Picks one of four fragments from the int "data" extra. Values 1 through 4 each add their own
 * fragment, and any other value adds nothing, leaving the screen empty.
 */
package com.cc.lcfxy.app.act.cc;

import android.os.Bundle;

import com.cc.lcfxy.app.act.BaseFragmentActivity;
import com.cc.lcfxy.app.fragment.cc.KemuerFragment;
import com.cc.lcfxy.app.fragment.cc.KemusiFragment;
import com.cc.lcfxy.app.fragment.cc.KemuyiFragment;
import com.cc.lcfxy.app.fragment.cc.kemusanFragment;

/**
  * 类名称：KemuActivity
  */
public class KemuActivity extends BaseFragmentActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  init();
  }
  private void init(){
	// The default of 0x01 means callers that send no "data" extra get the KemuyiFragment.
	int kemu=getIntent().getIntExtra("data", 0x01);
	switch (kemu) {
	case 0x01:
		 KemuyiFragment kemuyi=new KemuyiFragment();
		 addFragment(kemuyi);
		break;
	case 0x02:
		KemuerFragment kemuer=new KemuerFragment();
		addFragment(kemuer);
		break;
	case 0x03:
		kemusanFragment kemusan=new kemusanFragment();
		addFragment(kemusan);
		break;
	case 0x04:
		KemusiFragment kemusi=new KemusiFragment();
		 addFragment(kemusi);
		break;
	default:
		break;
	}
}
	
}
