package com.rennevan.applib.http;

import java.util.Map;

import com.loopj.android.http.RequestParams;

public class HttpHelper {

	/**
	 * Form parameters from a map. A null map gives empty parameters; null values are left out.
	 */
	public static RequestParams getRequestParams(Map<String, String> map) {
		// A new object per call, so the parameters of one request never carry into another.
		RequestParams params = new RequestParams();
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				params.put(entry.getKey(), entry.getValue());
			}
		}
		return params;
	}
}
