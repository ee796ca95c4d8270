// Stand-in for the Google Mobile Ads (AdMob) SDK: what the lock-screen code calls, no more.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
