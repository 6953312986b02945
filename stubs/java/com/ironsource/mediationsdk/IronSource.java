package com.ironsource.mediationsdk;

import android.util.Log;

/**
 * Stand-in for the IronSource SDK (an ad service, not rebuilt here): it shows nothing and logs
 * the offerwall placement that it is asked to show, tag "IronSource".
 */
public final class IronSource {
    private IronSource() {
    }

    public static void showOfferwall(String placementName) {
        Log.i("IronSource", "showOfferwall " + placementName);
    }
}
