package com.cc.lcfxy.app.util;

/**
 * @ProjectName:CC
 * @Description：用于数组排序的时候指定排序的key，如果集合中的元素是简单类型比如String,int则可以直接使用，若是对象则需要实现该接口，并指定该对象的指定字段作为比较的key
 */

public interface KeySort<K, V> {
	/**
	 * 该方法用于指定集合中元素作为比较的key，返回指定的key字段
	 * 
	 * @param v
	 * @return
	 */
	public K getKey(V v);
}
