/*
 * Handles taps on the AdMob native ad's close button by logging the click and then calling
 * NativeAdMob.HideNative.
 */
package com.solsatra.adsmanager;

import android.view.View;

final class AdMobCloseClickListener implements View.OnClickListener {


    @Override
    public void onClick(View view) {
        JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowContentAdView","Click closeAdButton(AdMob) native");
        NativeAdMob.HideNative();
    }
}
