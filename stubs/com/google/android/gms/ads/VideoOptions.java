// Stand-in for the Google Mobile Ads (AdMob) SDK: what the lock-screen code calls, no more.
// It plays no video, so the options are not kept.
package com.google.android.gms.ads;

public class VideoOptions {

	public static class Builder {
		public Builder setStartMuted(boolean startMuted) {
			return this;
		}

		public VideoOptions build() {
			return new VideoOptions();
		}
	}
}
