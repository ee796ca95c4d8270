// Stand-in for the Unity engine's player view. It draws no game; UnitySendMessage writes each
// message meant for the game to the log under the tag "Unity", as "gameObject.method payload".
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String gameObject, String method, String payload) {
		Log.i("Unity", gameObject + "." + method + " " + payload);
	}
}
