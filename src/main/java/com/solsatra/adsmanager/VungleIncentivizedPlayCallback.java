/*
 * Turns Vungle playback callbacks for incentivized placements into VungleAds.NotifyEvent calls,
 * looking up each placement in VungleAds.placements to attach its instance id. A start sends event
 * 1. An end sends event 6 with a flag for whether the view counted, then event 3 if the call to
 * action was tapped, then event 4. An error sends event 2. Unknown placements get event 2 with an
 * empty instance id.
 */
package com.solsatra.adsmanager;

import com.vungle.warren.PlayAdCallback;

 final class VungleIncentivizedPlayCallback implements PlayAdCallback {

    @Override
    public void onAdStart(String placementKey) {
        // A null key becomes an empty string, so both the map lookup and the event get a non-null
        // location.
        String location = placementKey == null ? "" : placementKey;
        VungleAdRecord adDescriptor = VungleAds.placements.get(location);
        if(adDescriptor == null) {
            JavaUtils.AdsManagerLogError("VungleAds.java", "PlayAdCallback.onAdStart(incnetivized)", "location == null");
            VungleAds.NotifyEvent(3,location, 2 /*EVENT  ADS_ERROR*/, "");
        } else {
            JavaUtils.AdsManagerLog("VungleAds.java ", "PlayAdCallback.onAdStart(incnetivized)", " Notify Event ADS_VIEW");
            VungleAds.NotifyEvent(3, location, 1, adDescriptor.instanceId);
        }
    }

    @Override
    public void onAdEnd(String placementKey, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        String location = placementKey == null ? "" : placementKey;
        VungleAdRecord adDescriptor = VungleAds.placements.get(location);
        if(adDescriptor == null) {
            JavaUtils.AdsManagerLogError("VungleAds.java", "PlayAdCallback.onAdEnd(incnetivized)", "location == null");
            VungleAds.NotifyEvent(3,location,2, "");
        } else {
            // Event 6 is sent for both outcomes, and the fourth argument tells them apart: 0 for a
            // successful view, 1 otherwise.
            if (wasSuccessfulView) {
                JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onAdEnd(incnetivized)", "wasSuccessfulView");
                JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onAdEnd(incnetivized)", "Notify Event ADS_REWARD");
                VungleAds.NotifyEvent(3, location, 6, 0, 0, "", adDescriptor.instanceId);
            } else {
                JavaUtils.AdsManagerLogError("VungleAds.java", "PlayAdCallback.onAdEnd(incnetivized)", "wasSuccessfulView == false");
                JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onAdEnd(incnetivized)", "Notify Event ADS_REWARD");
                VungleAds.NotifyEvent(3, location, 6, 1, 0, "", adDescriptor.instanceId);
            }

            if (wasCallToActionClicked) {
                JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onAdEnd(incnetivized)", "wasCallToActionClicked");
                JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onAdEnd(incnetivized)", "Notify Event ADS_CLICKED");
                VungleAds.NotifyEvent(3, location, 3, adDescriptor.instanceId);
            }

            JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onAdEnd(incnetivized)", "Notify Event ADS_FINISHED");
            // Unlike the other events, this one uses the record's stored location instead of the
            // callback's key.
            VungleAds.NotifyEvent(3, adDescriptor.location, 4, adDescriptor.instanceId);

        }
    }

    @Override
    public void onError(String placementKey, Throwable throwable) {
        String location = placementKey == null ? "" : placementKey;
        // The throwable's message is read before any check, so this path expects a non-null
        // throwable.
        JavaUtils.AdsManagerLogError("VungleAds.java", "PlayAdCallback.onError(incnetivized)", "Unable to play ad on " + location + "for reason: " + throwable.getLocalizedMessage());
        VungleAdRecord adDescriptor = VungleAds.placements.get(location);

        if(adDescriptor == null) {
            JavaUtils.AdsManagerLogError("VungleAds.java", "PlayAdCallback.onError(incnetivized)", "location == null");
            VungleAds.NotifyEvent(3, location, 2 /*EVENT  ADS_ERROR*/, "");
        } else {
            JavaUtils.AdsManagerLogInfo("VungleAds.java", "PlayAdCallback.onError(incnetivized)", "Notify Event ADS_ERROR");
            // The event type comes from the record's adType instead of a fixed 3, so a placement
            // registered under another type reports with that type.
            VungleAds.NotifyEvent(adDescriptor.adType, location, 2 /*EVENT  ADS_ERROR*/, adDescriptor.instanceId);
        }
    }

}
