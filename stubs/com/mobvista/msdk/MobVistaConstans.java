// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
package com.mobvista.msdk;

public class MobVistaConstans {
	/** Play a reward video only once its download has finished. */
	public static boolean IS_DOWANLOAD_FINSH_PLAY = false;
}
