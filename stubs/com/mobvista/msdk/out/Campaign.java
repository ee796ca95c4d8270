// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
package com.mobvista.msdk.out;

/**
 * Fields keep Java defaults unless a subclass such as CampaignEx sets them; timestamp records when
 * the object was built.
 */
public class Campaign {
	protected String id;
	protected String packageName;
	protected String appName;
	protected String appDesc;
	protected long size;
	protected String iconUrl;
	protected String imageUrl;
	protected String adCall;
	protected int type;
	protected long timestamp = System.currentTimeMillis();

	public String getId() {
		return id;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppDesc() {
		return appDesc;
	}

	public long getSize() {
		return size;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getAdCall() {
		return adCall;
	}

	public int getType() {
		return type;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
