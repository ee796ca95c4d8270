// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
package com.mobvista.msdk.out;

import java.util.List;

public interface MVOfferWallRewardListener {
	void responseRewardInfo(List<OfferWallRewardInfo> infos);
}
