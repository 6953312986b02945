/*
 * Native entry points through which AdMob ad events and internal errors reach the game engine.
 */
package com.solsatra.adsmanager;

/**
 * AdMob events back to the game engine.
 */
public class AdMob {
    public static native void NotifyEvent(int type, int event, int error, String location);

    public static native void ReportInternalError(int type, int error);
}
