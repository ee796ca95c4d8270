// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
package com.mobvista.msdk.out;

import com.mobvista.msdk.MobVistaSDK;

public class MobVistaSDKFactory {
	private static final MobVistaSDK SDK = new MobVistaSDK();

	public static MobVistaSDK getMobVistaSDK() {
		return SDK;
	}
}
