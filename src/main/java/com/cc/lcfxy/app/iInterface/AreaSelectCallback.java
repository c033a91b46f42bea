package com.cc.lcfxy.app.iInterface;

import com.cc.lcfxy.app.entity.PPSType;

/**
 * 省市区选择回调
 */
public interface AreaSelectCallback {

	/**
	 * county可为null
	 */
	public void onAreaSelecte(PPSType province, PPSType city, PPSType county);
}
