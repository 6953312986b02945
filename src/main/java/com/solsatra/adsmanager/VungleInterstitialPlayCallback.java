/*
 * Turns Vungle playback callbacks for interstitial placements into VungleAds.NotifyEvent calls
 * with event type 1, attaching the instance id found in VungleAds.placements. A start sends event
 * 1. An end sends event 3 if the call to action was tapped, then event 4. An error sends event 2.
 * Unknown placements get event 2 with an empty instance id.
 */
package com.solsatra.adsmanager;

import com.vungle.warren.PlayAdCallback;

final class VungleInterstitialPlayCallback implements PlayAdCallback {

    @Override
    public void onAdStart(String placementKey) {
        // A null key maps to an empty string before the lookup, so the event carries a non-null
        // location.
        String location = placementKey == null ? "" : placementKey;
        VungleAdRecord adDescriptor = VungleAds.placements.get(location);
        if(adDescriptor == null) {
            JavaUtils.AdsManagerLogError("VungleAds.java", "PlayAdCallback.onAdStart(interstitial)", "location == null");
            VungleAds.NotifyEvent(1,location, 2 /*EVENT  ADS_ERROR*/, "");
        } else {
            JavaUtils.AdsManagerLog("VungleAds.java ", "PlayAdCallback.onAdStart(interstitial)", " Notify Event ADS_VIEW");
            VungleAds.NotifyEvent(1, location, 1, adDescriptor.instanceId);
        }

    }

    @Override
    public void onAdEnd(String placementKey, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        String location = placementKey == null ? "" : placementKey;
        VungleAdRecord adDescriptor = VungleAds.placements.get(location);
        if(adDescriptor == null) {
            JavaUtils.AdsManagerLogError("VungleAds.java", "PlayAdCallback.onAdEnd(interstitial)", "location == null");
            VungleAds.NotifyEvent(1, location, 2, "");
        } else {

            // Unlike the incentivized callback, no reward event is sent here and wasSuccessfulView
            // is not read.
            if (wasCallToActionClicked){
                JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onAdEnd(interstitial)", "wasCallToActionClicked");
                JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onAdEnd(interstitial)", "Notify Event ADS_CLICKED");
                VungleAds.NotifyEvent(1,  location,   3,adDescriptor.instanceId);
            }
            JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onAdEnd(interstitial)", "Notify Event ADS_FINISHED");
            // This event uses the record's stored location, while the click event above uses the
            // callback's key.
            VungleAds.NotifyEvent(1,  adDescriptor.location,   4, adDescriptor.instanceId);
        }
    }

    @Override
    public void onError(String placementKey, Throwable throwable) {
        String location = placementKey == null ? "" : placementKey;
        // The throwable's message is read before any check, so this path expects a non-null
        // throwable.
        JavaUtils.AdsManagerLogError("VungleAds.java", "PlayAdCallback.onError(interstitial)", "Unable to play ad on " + location + "for reason: " + throwable.getLocalizedMessage());
        VungleAdRecord adDescriptor = VungleAds.placements.get(location);

        if(adDescriptor == null) {
            JavaUtils.AdsManagerLogError("VungleAds.java", "PlayAdCallback.onError(interstitial)", "location == null");
            VungleAds.NotifyEvent(1, location, 2, "");
        } else {
            JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onError(interstitial)", "Notify Event ADS_ERROR");
            // The event type is fixed at 1 here rather than taken from the record's adType.
            VungleAds.NotifyEvent(1, location, 2, adDescriptor.instanceId);
        }

    }

}
