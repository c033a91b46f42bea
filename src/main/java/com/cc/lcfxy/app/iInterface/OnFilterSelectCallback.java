package com.cc.lcfxy.app.iInterface;

/**
 * 筛选条件选择回调（地区、专业）
 */
public interface OnFilterSelectCallback {

	/**
	 * 选择了地区；全部时各参数为null
	 */
	public void onAreaSelect(String provinceId, String cityId, String countyId, String name);

	/**
	 * 选择了专业；全部时各参数为null
	 */
	public void onSpecialSelect(String id, String name);
}
