/*
 * ScrollView whose constructors all turn off over-scroll, so no edge glow or stretch appears at
 * either end of the content.
 */
package com.evralio.wakeup.battery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollview extends ScrollView {

	public MyScrollview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

	}

	public MyScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
	}

	public MyScrollview(Context context) {
		super(context);
		setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
	}
}
