package com.rennevan.applib.http;

import android.os.Handler;
import android.os.Looper;

/**
 * Callback of one request. Both methods are called on the main thread. It declares no other
 * members, so that the callers' anonymous bodies keep binding unqualified calls (showToast,
 * cancelLoading, finish …) to their enclosing class.
 */
public abstract class UIHandler<T> extends Handler {

	public UIHandler() {
		// Bound to the main looper, so the callbacks run on the UI thread even when the handler is
		// created elsewhere.
		super(Looper.getMainLooper());
	}

	public abstract void onSuccess(Result<T> result);

	public abstract void onError(Result<T> result);
}
