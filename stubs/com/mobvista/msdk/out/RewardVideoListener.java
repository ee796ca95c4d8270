// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
package com.mobvista.msdk.out;

public interface RewardVideoListener {
	void onVideoLoadSuccess(String id);

	void onVideoLoadFail(String error);

	void onShowFail(String errorMsg);

	void onAdShow();

	void onAdClose(boolean rewardinfo, String name, float amount);

	void onVideoAdClicked(String id);
}
