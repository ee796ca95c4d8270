/*
 * Caller notices for an AdMob native load failure or a successful display.
 */
package com.evralio.wakeup.battery.util;

public interface AdmobAdCallback {
    void onNativeAdLoadError(int errorCode);

    void onAppinstallNativeAdLoaded();

    void onContentNativeAdLoaded();
}
