// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
// The stand-in downloads nothing, so a change of connectivity has nothing to resume.
package com.mobvista.msdk.videocommon.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetStateOnReceive extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
