/*
 * Animator evaluator that turns progress between two integer hues into a color with fixed
 * saturation and lightness.
 */
package com.evralio.wakeup.battery.view;

import android.animation.TypeEvaluator;
import android.support.v4.graphics.ColorUtils;

public class ColorEvaluator implements TypeEvaluator {
	private float lightness = 0.0f;
	private float saturation = 0.0f;
	private float randomStart = 0.0f;
	
	/**
	 * randomStart offsets every hue in degrees; saturation and lightness are HSL fractions.
	 */
	public ColorEvaluator(float saturation, float lightness, int randomStart) {
		this.saturation = saturation;
		this.lightness = lightness;
		this.randomStart = randomStart;
	}
	
	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		// The hue counts from 0 rather than from startValue, plus the offset, and wraps once past
		// 360. For example, fraction 0.9 over 0–360 with offset 80 gives 324 + 80 = 404, which
		// wraps to 44.
		float hue = fraction * ((int) endValue - (int) startValue);
		hue += randomStart;
		if(hue > 360.0f) {
			hue -= 360.0f;
		}
		return ColorUtils.HSLToColor(new float[] {hue,saturation,lightness});
	}

}
