/*
 * Creates a FAN native ad for the given placement on the main activity, attaches a new
 * FanNativeListener and starts loading it.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.NativeAd;

final class FanNativeLoadTask implements Runnable{

    final String placementId;

FanNativeLoadTask(final String placementId){
this.placementId  = placementId; };

@Override
public void run() {
    NativeFAN.nativeAd = new NativeAd(AdsManager.mainActivity, placementId);
    FanNativeListener nativeAdListener = new FanNativeListener();
    // The listener is attached before loadAd, so that no load callback can be missed.
    NativeFAN.nativeAd.setAdListener(nativeAdListener);

// Initiate a request to load an ad.
    NativeFAN.nativeAd.loadAd();
}
}
