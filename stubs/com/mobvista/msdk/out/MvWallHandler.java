// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
// It serves no wall: startWall writes the wall's properties to the log (tag "MvWallHandler").
package com.mobvista.msdk.out;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MvWallHandler {
	private final Map<String, Object> properties;

	public MvWallHandler(Map<String, Object> properties, Context context) {
		this.properties = properties;
	}

	public static Map<String, Object> getWallProperties(String unitId) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("unit_id", unitId);
		return properties;
	}

	public void startWall() {
		Log.i("MvWallHandler", "startWall " + properties);
	}
}
