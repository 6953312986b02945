/*
 * Static holder for the activity that the ad classes load and show ads on; MainActivity.onCreate
 * sets it.
 */
package com.solsatra.adsmanager;

import android.app.Activity;

/**
 * Holds the game's activity for the ad networks.
 */
public class AdsManager {
    public static Activity mainActivity = null;
}
