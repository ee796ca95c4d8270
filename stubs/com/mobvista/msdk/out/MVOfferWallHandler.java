// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
// Reached by reflection; the constructor writes its map to the log (tag "MVOfferWallHandler").
// It keeps no offers: a load fails with "no fill" unless a test has put rewards into fill first.
package com.mobvista.msdk.out;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MVOfferWallHandler {
	/** The rewards earned on the wall the next load serves. */
	public static List<OfferWallRewardInfo> fill;

	private OfferWallListener listener;
	private List<OfferWallRewardInfo> loaded;

	public MVOfferWallHandler(Context context, Map<String, Object> properties) {
		Log.i("MVOfferWallHandler", "created " + properties);
	}

	public void setOfferWallListener(OfferWallListener listener) {
		this.listener = listener;
	}

	public void load() {
		loaded = fill;
		if (loaded == null) {
			listener.onOfferWallLoadFail("no fill");
		} else {
			listener.onOfferWallLoadSuccess();
		}
	}

	public void show() {
		if (loaded == null) {
			listener.onOfferWallShowFail("no offer wall loaded");
		} else {
			listener.onOfferWallOpen();
		}
	}

	public void queryOfferWallRewards(MVOfferWallRewardListener rewardListener) {
		rewardListener.responseRewardInfo(fill == null ? new ArrayList<OfferWallRewardInfo>() : fill);
	}
}
