/*
 * Each add asks KeySort for the value's key and appends the value to that key's list, so values
 * keep their adding order within each key.
 */
package com.cc.lcfxy.app.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 按key分组的列表：每个key（按首次加入的先后）对应它的值列表，key由KeySort取得
 */
public class HashList<K, V> extends LinkedHashMap<K, List<V>> {

	private static final long serialVersionUID = 1L;

	private KeySort<K, V> keySort;

	public HashList(KeySort<K, V> keySort) {
		this.keySort = keySort;
	}

	/**
	 * 加入一个值，放到它的key之下
	 * 
	 * @param value
	 */
	public void add(V value) {
		K key = keySort.getKey(value);
		List<V> list = get(key);
		// The first value for a key creates its list, so add never leaves a key mapped to an empty
		// list.
		if (list == null) {
			list = new ArrayList<V>();
			put(key, list);
		}
		list.add(value);
	}
}
