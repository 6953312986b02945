/*
 * Reports Vungle interstitial load results as event type 1. A successful load sends event 0 and a
 * failure sends event 10, each with the placement's instance id from VungleAds.placements.
 */
package com.solsatra.adsmanager;

import com.vungle.warren.LoadAdCallback;

final class VungleInterstitialLoadCallback implements LoadAdCallback {

    @Override
    public void onAdLoad(String placementKey) {
        VungleAdRecord adDescriptor = VungleAds.placements.get(placementKey);
        // Keys missing from VungleAds.placements are dropped silently, with no event and no log.
        if (adDescriptor != null) {
            JavaUtils.AdsManagerLogInfo("VungleAds.java", "LoadAdCallback.onAdLoad(interstitial)", "Notify Event ADS_LOADED");
            VungleAds.NotifyEvent(1, placementKey, 0, 0, 0, "", adDescriptor.instanceId);
        }

    }

    @Override
    public void onError(String placementKey, Throwable throwable) {
        VungleAdRecord adDescriptor = VungleAds.placements.get(placementKey);
        if (adDescriptor != null) {
            JavaUtils.AdsManagerLogInfo("VungleAds.java", "LoadAdCallback.onError(interstitial)", "Notify Event ADS_LOAD_FAILED");
            VungleAds.NotifyEvent(1, placementKey, 10, 0, 0, "", adDescriptor.instanceId);
        }
    }

}
