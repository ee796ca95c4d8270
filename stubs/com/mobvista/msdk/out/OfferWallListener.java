// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
package com.mobvista.msdk.out;

public interface OfferWallListener {
	void onOfferWallLoadSuccess();

	void onOfferWallLoadFail(String error);

	void onOfferWallOpen();

	void onOfferWallShowFail(String error);

	void onOfferWallClose();

	void onOfferWallCreditsEarned(String name, int amount);

	void onOfferWallAdClick();
}
