// Stand-in for the Mobvista ad SDK: what UnityAndroidBridge calls, no more.
// It keeps no ads: a load fails with "no fill" unless a test has put campaigns into fill first.
// A click on a registered view is that campaign's click.
package com.mobvista.msdk.out;

import android.content.Context;
import android.view.View;

import com.mobvista.msdk.out.NativeListener.NativeAdListener;
import com.mobvista.msdk.out.NativeListener.NativeTrackingListener;
import com.mobvista.msdk.out.NativeListener.Template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MvNativeHandler {
	/** The campaigns each load serves. */
	public static List<Campaign> fill;

	private final List<Template> templates = new ArrayList<Template>();
	private NativeAdListener adListener;

	public MvNativeHandler(Map<String, Object> properties, Context context) {
	}

	public static Map<String, Object> getNativeProperties(String unitId) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("unit_id", unitId);
		return properties;
	}

	/** The templates as "type:count" pairs joined by commas. */
	public static String getTemplateString(List<Template> templates) {
		StringBuilder builder = new StringBuilder();
		for (Template template : templates) {
			builder.append(builder.length() == 0 ? "" : ",").append(template.templateType).append(':').append(template.adsNum);
		}
		return builder.toString();
	}

	public void addTemplate(Template template) {
		templates.add(template);
	}

	public void setAdListener(NativeAdListener adListener) {
		this.adListener = adListener;
	}

	/** It follows no redirections and downloads nothing, so it has no tracking events to report. */
	public void setTrackingListener(NativeTrackingListener trackingListener) {
	}

	public void load() {
		if (fill == null || fill.isEmpty()) {
			adListener.onAdLoadError("no fill");
		} else {
			adListener.onAdLoaded(new ArrayList<Campaign>(fill), templates.isEmpty() ? 0 : templates.get(0).templateType);
		}
	}

	public void registerView(View view, final Campaign campaign) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adListener.onAdClick(campaign);
			}
		});
	}

	public void unregisterView(View view, Campaign campaign) {
		view.setOnClickListener(null);
	}
}
