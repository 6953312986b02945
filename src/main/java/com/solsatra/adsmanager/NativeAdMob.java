/*
 * Drives one AdMob native content ad at a time through static state. LoadNative records the
 * location, resets the flags and starts an AdLoader whose listener receives the loaded ad.
 * ShowNative builds the view on the UI thread from the settings in JavaUtils, and HideNative and
 * DistroyNative tear it down. Each new load overwrites the location and flags of the previous one,
 * and events go to the engine through AdMob.NotifyEvent with type 2.
 */
package com.solsatra.adsmanager;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * The game's calls for AdMob native content ads.
 */
public class NativeAdMob {
    /**
     * Every LoadNative resets all three flags. HideNative sets hideCalled, and the tests expect a
     * hide before the load completes to drop the loaded ad and report error 100.
     */
    static boolean nativeRequested = false;
    static boolean nativeShown = false;
    static boolean hideCalled = false;
    static String location = "";
    static NativeContentAd contentAd = null;
    private static NativeContentAdView contentAdView = null;

    public static void LoadNative(String adUnitId, String location) {
        JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "LoadNative", "adUnitId " + adUnitId + " location " + location);
        NativeAdMob.location = location;
        nativeRequested = true;
        hideCalled = false;
        nativeShown = false;
        // One object serves as both the content-ad callback and the general ad listener.
        AdMobNativeListener listener = new AdMobNativeListener();
        AdLoader adLoader = new AdLoader.Builder(AdsManager.mainActivity, adUnitId)
                .forContentAd(listener)
                .withAdListener(listener)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void ShowNative(final int posX, final int posY, final int width, final int height, final String title, final String subtitle) {
        AdsManager.mainActivity.runOnUiThread(() -> {
            // Settings and views are touched only on the UI thread; a width or height of zero or
            // less fails here and no view is added.
            if (JavaUtils.SetNativeSettings(posX, posY, width, height, title, subtitle)) {
                ShowContentAdView();
            } else {
                // A bad box reaches the engine as event 2 with error 101 for the stored location.
                JavaUtils.AdsManagerLogError("NativeAdMob.java", "ShowNative", "SetNativeSettings failed");
                JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowNative", "Notify Event ADS_ERROR");
                AdMob.NotifyEvent(2, 2, 101, location);
            }
        });
    }

    static void ShowContentAdView() {
        // The SDK's ad view wraps the text content so that setNativeAd can bind the ad to it; the
        // content sits at child 0.
        contentAdView = new NativeContentAdView(AdsManager.mainActivity);
        contentAdView.addView(JavaUtils.CreateNativeContent(AdsManager.mainActivity, new AdMobCloseClickListener()));
        contentAdView.setNativeAd(contentAd);
        // addContentView puts the view in the activity's content frame with the shared params, so
        // the margins place it at posX and posY.
        AdsManager.mainActivity.addContentView(contentAdView, JavaUtils.nativeLayoutParams);
        nativeShown = true;
    }

    public static void HideNative() {
        // Set at once on the caller's thread rather than in the posted task; the tests expect a
        // hide issued before the load completes to drop that ad.
        hideCalled = true;
        AdsManager.mainActivity.runOnUiThread(new AdMobHideNativeTask());
    }

    static void DistroyNative() {
        // The view is removed from its parent before its reference is dropped, and then the ad is
        // destroyed; both fields end null, so a later load starts clean.
        if (contentAdView != null) {
            ((ViewGroup) contentAdView.getParent()).removeView(contentAdView);
            contentAdView = null;
        }
        if (contentAd != null) {
            contentAd.destroy();
            contentAd = null;
        }
    }
}
