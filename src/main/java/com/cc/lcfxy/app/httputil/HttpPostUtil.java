package com.cc.lcfxy.app.httputil;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rennevan.applib.entity.PageData;
import com.rennevan.applib.http.Result;
import com.rennevan.applib.http.UIHandler;

import cz.msebera.android.httpclient.Header;

/**
 * POSTs the parameters and reads the answer {"flag":"1"|"0","msg":"…","data":…}.
 * Flag "1" goes to onSuccess, anything else (other flag, HTTP error, unreadable body) to onError
 * with a readable msg. The answer arrives on the looper of the calling thread (the main thread).
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class HttpPostUtil {

	/** Set after login; sent as the parameter "tokenValue" with every request. */
	public static String TOKEN_VALUE;

	private static final int TYPE_STRING = 0;
	private static final int TYPE_ENTITY = 1;
	private static final int TYPE_LIST = 2;
	private static final int TYPE_PAGE = 3;

	private static final String MSG_NETWORK = "网络异常，请检查网络连接";
	private static final String MSG_SERVER = "服务器异常，请稍后再试";
	private static final String MSG_PARSE = "数据解析失败";
	private static final String MSG_OK = "操作成功";
	private static final String MSG_FAIL = "操作失败";

	private static AsyncHttpClient client = new AsyncHttpClient();

	/** data is the data value as text (JSON text if it is an object or array). */
	public static <T> void stringRequest(String url, UIHandler<T> handler, RequestParams params) {
		post(url, handler, params, TYPE_STRING, null);
	}

	/** data is one object parsed into cls. */
	public static <T> void entityRequest(String url, UIHandler<T> handler, RequestParams params, Class<T> cls) {
		post(url, handler, params, TYPE_ENTITY, cls);
	}

	/** data is an array parsed into a list of cls, empty if absent. */
	public static <T> void listDataRequest(String url, UIHandler<T> handler, RequestParams params, Class<?> cls) {
		post(url, handler, params, TYPE_LIST, cls);
	}

	/** data.list is parsed into cls elements and wrapped in a PageData. */
	public static <T> void PageDataRequest(String url, UIHandler<T> handler, RequestParams params, Class<?> cls) {
		post(url, handler, params, TYPE_PAGE, cls);
	}

	private static void post(String url, final UIHandler handler, RequestParams params, final int type,
			final Class<?> cls) {
		if (params == null) {
			params = new RequestParams();
		}
		// A tokenValue the caller put in params wins over the stored one.
		if (TOKEN_VALUE != null && !params.has("tokenValue")) {
			params.put("tokenValue", TOKEN_VALUE);
		}
		client.post(url, params, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Result rs = parse(responseString, type, cls);
				if ("1".equals(rs.getFlag())) {
					handler.onSuccess(rs);
				} else {
					handler.onError(rs);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				// Status 0 means no HTTP answer arrived at all, so the network message; any HTTP
				// error code gets the server message.
				handler.onError(error(statusCode == 0 ? MSG_NETWORK : MSG_SERVER));
			}
		});
	}

	private static Result parse(String body, int type, Class<?> cls) {
		JSONObject json;
		Object data;
		try {
			// An empty body parses to null and a non-object body throws; both become MSG_PARSE.
			json = JSON.parseObject(body);
			if (json == null) {
				return error(MSG_PARSE);
			}
			// data is parsed only when flag is "1". If that parsing throws, the whole answer
			// becomes flag "0" with MSG_PARSE and goes to onError.
			data = "1".equals(json.getString("flag")) ? parseData(json.get("data"), type, cls) : null;
		} catch (Exception e) {
			return error(MSG_PARSE);
		}
		Result rs = new Result();
		String flag = json.getString("flag");
		// A missing flag counts as failure.
		rs.setFlag(flag == null ? "0" : flag);
		String msg = json.getString("msg");
		// An empty msg falls back to the generic success or failure text.
		if (msg == null || msg.length() == 0) {
			msg = "1".equals(rs.getFlag()) ? MSG_OK : MSG_FAIL;
		}
		rs.setMsg(msg);
		rs.setData(data);
		return rs;
	}

	private static Object parseData(Object data, int type, Class<?> cls) {
		if (type == TYPE_STRING) {
			// Strings pass through; objects and arrays are written back to JSON text.
			return data == null || data instanceof String ? data : JSON.toJSONString(data);
		}
		if (type == TYPE_ENTITY) {
			return data == null ? null : JSON.parseObject(toText(data), cls);
		}
		if (type == TYPE_LIST) {
			return parseList(data, cls);
		}
		PageData page = new PageData();
		// If data is an object its "list" is used, otherwise data itself; only the list of the
		// PageData is filled.
		page.setList(parseList(data instanceof JSONObject ? ((JSONObject) data).get("list") : data, cls));
		return page;
	}

	private static List parseList(Object data, Class<?> cls) {
		// Missing data, or a parse that yields null, gives an empty list, never null.
		List list = data == null ? null : JSON.parseArray(toText(data), cls);
		return list == null ? new ArrayList() : list;
	}

	private static String toText(Object data) {
		return data instanceof String ? (String) data : JSON.toJSONString(data);
	}

	// data stays unset, so error results carry none.
	private static Result error(String msg) {
		Result rs = new Result();
		rs.setFlag("0");
		rs.setMsg(msg);
		return rs;
	}
}
