// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
package com.mobvista.msdk.out;

public class Frame {
}
