/*
 * Subclass of the library's CircularImageView that offers only the XML-inflation constructor,
 * under this package.
 */
package com.rennevan.applib.view;

import android.content.Context;
import android.util.AttributeSet;

public class CircularImageView extends com.pkmmte.view.CircularImageView {

	public CircularImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
