// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
// Reached by reflection. It keeps no ads: a preload fails with "no fill" unless a test has put an
// ad into fill first.
package com.mobvista.msdk.out;

import android.content.Context;

import java.util.Map;

public class MVInterstitialHandler {
	/** The id of the ad the next preload serves. */
	public static String fill;

	private InterstitialListener listener;
	private String loaded;

	public MVInterstitialHandler(Context context, Map<String, Object> properties) {
	}

	public void setInterstitialListener(InterstitialListener listener) {
		this.listener = listener;
	}

	public void preload() {
		loaded = fill;
		if (loaded == null) {
			listener.onInterstitialLoadFail("no fill");
		} else {
			listener.onInterstitialLoadSuccess();
		}
	}

	public void show() {
		if (loaded == null) {
			listener.onInterstitialShowFail("no ad loaded");
		} else {
			loaded = null;
			listener.onInterstitialShowSuccess();
		}
	}
}
