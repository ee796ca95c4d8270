// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
// It serves nothing: init and preload write the map they are handed to the log (tag "MobVistaSDK").
package com.mobvista.msdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {

	public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("appId", appId);
		map.put("appKey", appKey);
		return map;
	}

	public void init(Map<String, String> map, Context context) {
		Log.i("MobVistaSDK", "init " + map);
	}

	public void preload(Map<String, Object> map) {
		Log.i("MobVistaSDK", "preload " + map);
	}
}
