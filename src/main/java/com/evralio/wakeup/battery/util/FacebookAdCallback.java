/*
 * Receives a loaded Facebook native ad wrapped in a FacebookNativeAdBean.
 */
package com.evralio.wakeup.battery.util;

import com.evralio.wakeup.battery.bean.FacebookNativeAdBean;

public interface FacebookAdCallback {
    void onNativeAdLoaded(FacebookNativeAdBean ad);
}
