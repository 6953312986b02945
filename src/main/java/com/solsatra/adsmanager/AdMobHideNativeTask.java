/*
 * Tears down the AdMob native ad when one was requested. It reports a finished event if the ad had
 * been shown, or error code 100 if it was hidden before loading.
 */
package com.solsatra.adsmanager;

final class AdMobHideNativeTask implements Runnable{

@Override
public void run() {
    if(NativeAdMob.nativeRequested) {
        NativeAdMob.DistroyNative();
        if (NativeAdMob.nativeShown) {
            JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "HideNative", "Event FINISHED");
            AdMob.NotifyEvent(2, 4, 0, NativeAdMob.location);
        } else {

            JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "HideNative", " Event Error Hide before Loaded");
            AdMob.NotifyEvent(2, 2, 100, NativeAdMob.location);
        }
    }
    // Both flags are reset whether or not a request existed, so the next request starts from a
    // clean state.
    NativeAdMob.nativeRequested = false;
    NativeAdMob.nativeShown = false;
}
}
