// Stand-in for the Google Mobile Ads (AdMob) SDK: what the lock-screen code calls, no more.
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {

	public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction, Image image, Image logo) {
		super(headline, body, callToAction, image, logo);
	}

	public Image getLogo() {
		return icon;
	}

	public interface OnContentAdLoadedListener {
		void onContentAdLoaded(NativeContentAd ad);
	}
}
