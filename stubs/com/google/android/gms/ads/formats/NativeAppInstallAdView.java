// Stand-in for the Google Mobile Ads (AdMob) SDK: what the lock-screen code calls, no more.
// The stand-in tracks no impressions or clicks, so it only holds what it is handed.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {
	private View headlineView, bodyView, imageView, iconView, callToActionView;
	private NativeAd nativeAd;

	public NativeAppInstallAdView(Context context) {
		super(context);
	}

	public void setHeadlineView(View view) {
		headlineView = view;
	}

	public void setBodyView(View view) {
		bodyView = view;
	}

	public void setImageView(View view) {
		imageView = view;
	}

	public void setIconView(View view) {
		iconView = view;
	}

	public void setCallToActionView(View view) {
		callToActionView = view;
	}

	public void setNativeAd(NativeAd ad) {
		nativeAd = ad;
	}
}
