/*
 * Configures the Vungle SDK. It records GDPR consent as opted in or opted out, starts
 * initialization with the application context and a VungleInitCallback, and stores the ad unit id
 * in VungleAds.adUnitId. Without a main activity it only logs an error.
 */
package com.solsatra.adsmanager;

import com.vungle.warren.Vungle;

final class VungleConfigTask implements Runnable{
    final boolean gdprConsent;
    final String appId;
    final String adUnitId;
    VungleConfigTask(final boolean gdprConsent, final String appId, final String adUnitId)
    {
        this.gdprConsent = gdprConsent;
        this.appId = appId;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // The activity is needed for its application context, so nothing is configured without it.
        if(AdsManager.mainActivity != null) {
            if (gdprConsent) {
                Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0");
            } else {
                Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, "1.0.0");
            }

            //Vungle init
            Vungle.init(this.appId, AdsManager.mainActivity.getApplicationContext(), new VungleInitCallback(this));
            VungleAds.adUnitId = adUnitId;
        } else {
            JavaUtils.AdsManagerLogError("VungleAds.java", "Configure",
                    "MainActivity is null. VungleAds SDK will not get configured");
        }

    }
}
