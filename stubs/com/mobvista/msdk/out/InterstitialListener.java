// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
package com.mobvista.msdk.out;

public interface InterstitialListener {
	void onInterstitialLoadSuccess();

	void onInterstitialLoadFail(String error);

	void onInterstitialShowSuccess();

	void onInterstitialShowFail(String error);

	void onInterstitialClosed();

	void onInterstitialAdClick();
}
