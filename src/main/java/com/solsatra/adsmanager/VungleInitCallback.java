/*
 * Relays the outcome of Vungle SDK initialization as event type 3 with an empty location and
 * instance id. Success sends event 11. Failure sends event 12, after logging the throwable's
 * message when one is present. Auto-cache notices are only logged.
 */
package com.solsatra.adsmanager;

import com.vungle.warren.InitCallback;

class  VungleInitCallback implements InitCallback {

    final VungleConfigTask task;

    VungleInitCallback(VungleConfigTask task)
    {
        this.task = task;

    }

    @Override
public void onSuccess() {

    JavaUtils.AdsManagerLogInfo("VungleAds.java", "InitCallback.onSuccess", "Notify Event ADS_SDK_CONFIGURATION_SUCCEEDED");
    VungleAds.NotifyEvent(3, "", 11, "");

}

@Override
public void onError(Throwable throwable) {

    // The message is logged only when a throwable is given, but the failure event is sent either
    // way.
    if(throwable != null) {
        JavaUtils.AdsManagerLogError("VungleAds.java", "InitCallback.onError",
                " Vungle SDK configuration failed with message: " + throwable.getLocalizedMessage());
    }

    JavaUtils.AdsManagerLogInfo("VungleAds.java", "onInitCallbackError", "Notify Event ADS_SDK_CONFIGURATION_FAILED");
    VungleAds.NotifyEvent(3, "", 12, "");

}

@Override
public void onAutoCacheAdAvailable(String s) {
    JavaUtils.AdsManagerLogInfo("VungleAds.java", "onAutoCacheAdAvailable" , s);

}

}
