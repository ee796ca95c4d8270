/*
 * Screen width in pixels, and dp turned into pixels rounded to the nearest: 48 dp at density 2
 * gives 96.
 */
package com.evralio.wakeup.battery.util;

import android.content.Context;

public class Utilities {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
