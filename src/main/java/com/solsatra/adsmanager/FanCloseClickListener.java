/*
 * Handles taps on the FAN native ad's close button by logging the click and calling
 * NativeFAN.HideNative.
 */
package com.solsatra.adsmanager;

import android.view.View;

final class FanCloseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    JavaUtils.AdsManagerLogInfo("NativeFAN.java", "ShowNative","Click closeAdButton(FAN) native");
    NativeFAN.HideNative();
    }
    }
