// Stand-in for the Google Mobile Ads (AdMob) SDK: what the lock-screen code calls, no more.
// It tracks no impressions or clicks, so the asset views and the ad it is handed go unused.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {

	public NativeAppInstallAdView(Context context) {
		super(context);
	}

	public void setHeadlineView(View view) {
	}

	public void setBodyView(View view) {
	}

	public void setImageView(View view) {
	}

	public void setIconView(View view) {
	}

	public void setCallToActionView(View view) {
	}

	public void setNativeAd(NativeAd ad) {
	}
}
