package com.rennevan.applib.http;

/**
 * Answer of one request: flag "1" means success, msg is the server's (or the client's) message.
 */
public class Result<T> {

	/**
	 * Kept as text. Only the value "1" means success, and anything else, null included, does not.
	 */
	private String flag;

	private String msg;

	private T data;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
