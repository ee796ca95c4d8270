// Stand-in for the Google Mobile Ads (AdMob) SDK: what the lock-screen code calls, no more.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd extends NativeAd {

	public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction, Image image, Image icon) {
		super(headline, body, callToAction, image, icon);
	}

	public Image getIcon() {
		return icon;
	}

	public interface OnAppInstallAdLoadedListener {
		void onAppInstallAdLoaded(NativeAppInstallAd ad);
	}
}
