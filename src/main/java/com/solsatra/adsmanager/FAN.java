/*
 * Native entry points for Audience Network events and errors, plus an overload that sends an event
 * with error 0.
 */
package com.solsatra.adsmanager;

/**
 * Audience Network events back to the game engine.
 */
public class FAN {
    public static native void NotifyEvent(int type, int event, int error, String location);

    public static native void ReportInternalError(int type, int error);

    public static void NotifyEvent(int type, int event, String location) {
        NotifyEvent(type, event, 0, location);
    }
}
