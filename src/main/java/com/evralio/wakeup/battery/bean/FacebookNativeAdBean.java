package com.evralio.wakeup.battery.bean;

import com.facebook.ads.NativeAd;

/**
 * The texts and image URLs of a loaded Facebook native ad, with the ad itself.
 */
public class FacebookNativeAdBean {
	public String title;
	public String subTitle;
	public String coverImgUrl;
	public String iconForAdUrl;
	public String actionBtnText;
	/**
	 * The ad these fields were read from, kept for later calls on it.
	 */
	public NativeAd nativeAd;
}
