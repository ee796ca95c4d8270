// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
package com.mobvista.msdk.base.entity;

import com.mobvista.msdk.out.Campaign;

public class CampaignEx extends Campaign {
	private final int template;

	public CampaignEx(String id, String packageName, String appName, int template) {
		this.id = id;
		this.packageName = packageName;
		this.appName = appName;
		this.template = template;
	}

	public int getTemplate() {
		return template;
	}
}
