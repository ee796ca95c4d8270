// Stand-in for the Google Mobile Ads (AdMob) SDK: what the lock-screen code calls, no more.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

/**
 * Assets are fixed at construction; getImages always returns one element, even null, where the SDK
 * lists only real images.
 */
public abstract class NativeAd {
	private final CharSequence headline;
	private final CharSequence body;
	private final CharSequence callToAction;
	private final Image image;
	protected final Image icon;

	NativeAd(CharSequence headline, CharSequence body, CharSequence callToAction, Image image, Image icon) {
		this.headline = headline;
		this.body = body;
		this.callToAction = callToAction;
		this.image = image;
		this.icon = icon;
	}

	public CharSequence getHeadline() {
		return headline;
	}

	public CharSequence getBody() {
		return body;
	}

	public CharSequence getCallToAction() {
		return callToAction;
	}

	public List<Image> getImages() {
		return Collections.singletonList(image);
	}

	public static class Image {
		private final Drawable drawable;

		public Image(Drawable drawable) {
			this.drawable = drawable;
		}

		public Drawable getDrawable() {
			return drawable;
		}
	}
}
