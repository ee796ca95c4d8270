/*
 * Loads one Facebook native ad and reports the outcome to a FacebookAdCallbackDtail: a filled
 * FacebookNativeAdBean on load, the AdError on failure, and the Ad on each click.
 */
package com.evralio.wakeup.battery.util;

import android.content.Context;

import com.evralio.wakeup.battery.bean.FacebookNativeAdBean;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

public class AdUtil {

	/**
	 * Loads one Facebook native ad and reports it to the callback wrapped in a
	 * FacebookNativeAdBean, or reports the error.
	 */
	public static void loadNativeAd(Context context, String placementId, final FacebookAdCallbackDtail callback) {
		final NativeAd nativeAd = new NativeAd(context, placementId);
		// The listener goes on before loadAd, because a load may report from inside that call.
		nativeAd.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				callback.onNativeAdLoadError(adError);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				FacebookNativeAdBean bean = new FacebookNativeAdBean();
				bean.title = nativeAd.getAdTitle();
				bean.subTitle = nativeAd.getAdBody();
				bean.actionBtnText = nativeAd.getAdCallToAction();
				bean.coverImgUrl = nativeAd.getAdCoverImage().getUrl();
				bean.iconForAdUrl = nativeAd.getAdIcon().getUrl();
				// Kept so the receiver can later register views for clicks or destroy the ad.
				bean.nativeAd = nativeAd;
				callback.onNativeAdLoaded(bean);
			}

			@Override
			public void onAdClicked(Ad ad) {
				callback.onNativeAdClick(ad);
			}
		});
		nativeAd.loadAd();
	}
}
