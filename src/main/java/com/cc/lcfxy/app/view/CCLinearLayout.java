package com.cc.lcfxy.app.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Root layout of a titled fragment: the title bar over the fragment's content.
 */
public class CCLinearLayout extends LinearLayout {

	/**
	 * Only this constructor, so layouts cannot inflate it from XML.
	 */
	public CCLinearLayout(Context context) {
		super(context);
	}
}
