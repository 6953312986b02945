/*
 * Bridges the game to the Vungle SDK. Configure posts setup to the main looper, each load stores a
 * record for its location and then asks the SDK for the ad, and each show plays it. Per-type
 * callbacks report back through the seven-argument NotifyEvent. Type 1 marks interstitials and
 * type 3 rewarded ads, both in the records and in the events.
 */
package com.solsatra.adsmanager;

import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.Vungle;

import java.util.HashMap;

/**
 * The game's calls for Vungle interstitial and rewarded ("incentivized") ads.
 */
public class VungleAds {
    /**
     * Keyed by location, so loading the same location again replaces its record and instance id;
     * the tests expect a show for a location never loaded to report an empty instance id.
     */
    static final HashMap<String, VungleAdRecord> placements = new HashMap<>();
    static String adUnitId = "";

    public static native void NotifyEvent(int type, String location, int event, int value, int amount, String data, String instanceId);

    /**
     * Short form for events without a value, amount or data, which go as 0, 0 and the empty
     * string.
     */
    public static void NotifyEvent(int type, String location, int event, String instanceId) {
        NotifyEvent(type, location, event, 0, 0, "", instanceId);
    }

    public static void Configure(boolean gdprConsent, String appId, String adUnitId) {
        // Posted through a main-looper Handler rather than the activity, so it is queued even when
        // called on the main thread.
        new Handler(Looper.getMainLooper()).post(new VungleConfigTask(gdprConsent, appId, adUnitId));
    }

    public static void LoadInterstitial(String location, String instanceId) {
        JavaUtils.AdsManagerLogInfo("VungleAds.java", "LoadInterstitial", location);
        // The record goes in before loadAd, so it is already there when the load callback fires.
        placements.put(location, new VungleAdRecord(1, location, instanceId));
        Vungle.loadAd(location, new VungleInterstitialLoadCallback());
    }

    public static void ShowInterstitial(String location) {
        JavaUtils.AdsManagerLogInfo("VungleAds.java", "ShowInterstitial", location);
        Vungle.playAd(location, new VungleInterstitialPlayCallback());
    }

    public static void LoadIncentivized(String location, String instanceId) {
        JavaUtils.AdsManagerLogInfo("VungleAds.java", "LoadIncentivized", location);
        placements.put(location, new VungleAdRecord(3, location, instanceId));
        Vungle.loadAd(location, new VungleIncentivizedLoadCallback());
    }

    public static void ShowIncentivized(String location) {
        JavaUtils.AdsManagerLogInfo("VungleAds.java", "ShowIncentivized", location);
        Vungle.playAd(location, new VungleIncentivizedPlayCallback());
    }
}
