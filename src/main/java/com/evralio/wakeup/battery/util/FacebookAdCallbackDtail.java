/*
 * Adds Facebook load-error and ad-click events to the load notice.
 */
package com.evralio.wakeup.battery.util;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public interface FacebookAdCallbackDtail extends FacebookAdCallback {
    void onNativeAdLoadError(AdError adError);

    void onNativeAdClick(Ad ad);
}
