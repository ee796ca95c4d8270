// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
// It keeps no videos: a load fails with "no fill" unless a test has put a video into fill first.
package com.mobvista.msdk.out;

import android.content.Context;

import java.util.Map;

public class MVRewardVideoHandler {
	/** The video the next load serves, as the name and amount of the reward it pays. */
	public static Map.Entry<String, Float> fill;

	private final String unitId;
	private RewardVideoListener listener;
	private Map.Entry<String, Float> loaded;

	public MVRewardVideoHandler(Context context, String unitId) {
		this.unitId = unitId;
	}

	public void setRewardVideoListener(RewardVideoListener listener) {
		this.listener = listener;
	}

	public void load() {
		loaded = fill;
		if (loaded == null) {
			listener.onVideoLoadFail("no fill");
		} else {
			listener.onVideoLoadSuccess(unitId);
		}
	}

	public boolean isReady() {
		return loaded != null;
	}

	public void show(String rewardId) {
		show(rewardId, null);
	}

	/** A shown video plays to its end and pays its reward. */
	public void show(String rewardId, String userId) {
		if (loaded == null) {
			listener.onShowFail("no video loaded");
			return;
		}
		Map.Entry<String, Float> video = loaded;
		loaded = null;
		listener.onAdShow();
		listener.onAdClose(true, video.getKey(), video.getValue());
	}

	public void clearVideoCache() {
		loaded = null;
	}
}
