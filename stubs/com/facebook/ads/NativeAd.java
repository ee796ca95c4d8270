// Stand-in for the Facebook Audience Network SDK: what the lock-screen code calls, no more.
// It keeps no ads: a load fails with "No fill" unless a test has put an ad into fill first.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd implements Ad {
	/** The ad the next load serves: title, body, call to action, cover URL, icon URL. */
	public static String[] fill;

	private final String placementId;
	private AdListener listener;
	private String[] content;

	public NativeAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Reports before returning, unlike the SDK, which loads over the network and calls back later.
	 */
	public void loadAd() {
		if (fill == null) {
			listener.onError(this, new AdError("No fill for " + placementId));
		} else {
			content = fill;
			listener.onAdLoaded(this);
		}
	}

	public String getAdTitle() {
		return content[0];
	}

	public String getAdBody() {
		return content[1];
	}

	public String getAdCallToAction() {
		return content[2];
	}

	public Image getAdCoverImage() {
		return new Image(content[3]);
	}

	public Image getAdIcon() {
		return new Image(content[4]);
	}

	/** A click on the view is the ad's click. */
	public void registerViewForInteraction(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onAdClicked(NativeAd.this);
				}
			}
		});
	}

	@Override
	public void destroy() {
		listener = null;
		content = null;
	}

	public static class Image {
		private final String url;

		Image(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}
}
