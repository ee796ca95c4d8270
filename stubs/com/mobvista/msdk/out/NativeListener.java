// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
package com.mobvista.msdk.out;

import java.util.List;

/**
 * Groups the native-ad callback interfaces with Template, a type and ad count that MvNativeHandler
 * reads directly.
 */
public class NativeListener {

	public interface NativeAdListener {
		void onAdLoaded(List<Campaign> campaigns, int template);

		void onAdLoadError(String message);

		void onAdFramesLoaded(List<Frame> frames);

		void onAdClick(Campaign campaign);
	}

	public interface NativeTrackingListener {
		void onStartRedirection(Campaign campaign, String url);

		void onRedirectionFailed(Campaign campaign, String url);

		void onFinishRedirection(Campaign campaign, String url);

		void onDownloadStart(Campaign campaign);

		void onDownloadFinish(Campaign campaign);

		void onDownloadProgress(int progress);

		boolean onInterceptDefaultLoadingDialog();

		void onShowLoading(Campaign campaign);

		void onDismissLoading(Campaign campaign);
	}

	public static class Template {
		final int templateType;
		final int adsNum;

		public Template(int templateType, int adsNum) {
			this.templateType = templateType;
			this.adsNum = adsNum;
		}
	}
}
