/*
 * Stores the placement name in a static field for the offerwall task, then runs that task on the
 * UI thread.
 */
package com.solsatra.adsmanager;

/**
 * The game's call for the IronSource offerwall.
 */
public class OfferwallIronSource {
    static String placementName = "";

    public static void ShowOfferwall(String placementName) {
        OfferwallIronSource.placementName = placementName;
        AdsManager.mainActivity.runOnUiThread(new IronSourceOfferwallTask());
    }
}
