/*
 * Keeps one Audience Network native ad in static fields and forwards the game's calls to tasks run
 * on the UI thread. The package-private ShowNative builds and adds the view once nativeAd is set,
 * and DistroyNative removes both. The location is kept for the events that go back to the engine.
 */
package com.solsatra.adsmanager;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;

/**
 * The game's calls for Audience Network native ads.
 */
public class NativeFAN {
    static NativeAd nativeAd = null;
    static View nativeAdView = null;
    static boolean nativeShown = false;
    static String location = "";

    public static void LoadNative(String placementId, String location) {
        JavaUtils.AdsManagerLogInfo("NativeFAN.java", "LoadNative", "placementId " + placementId + " location " + location);
        NativeFAN.location = location;
        AdsManager.mainActivity.runOnUiThread(new FanNativeLoadTask(placementId));
    }

    public static void ShowNative(int posX, int posY, int width, int height, String title, String subtitle) {
        AdsManager.mainActivity.runOnUiThread(new FanNativeShowTask(posX, posY, width, height, title, subtitle));
    }

    /**
     * Requires a loaded nativeAd and JavaUtils settings from a successful SetNativeSettings;
     * registering the whole content view lets the SDK handle taps on it.
     */
    static void ShowNative() {
        nativeAdView = JavaUtils.CreateNativeContent(AdsManager.mainActivity, new FanCloseClickListener());
        nativeAd.registerViewForInteraction(nativeAdView);
        AdsManager.mainActivity.addContentView(nativeAdView, JavaUtils.nativeLayoutParams);
    }

    public static void ChangeNativePosition(int posX, int posY) {
        // Runs on the UI thread like the other calls, so it is ordered after any pending show.
        AdsManager.mainActivity.runOnUiThread(new FanNativeRepositionTask(posX, posY));
    }

    public static void HideNative() {
        AdsManager.mainActivity.runOnUiThread(new FanHideNativeTask());
    }

    static void DistroyNative() {
        // Same teardown order as NativeAdMob: the view leaves its parent, then the ad is
        // destroyed, and both fields end null.
        if (nativeAdView != null) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            nativeAdView = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
