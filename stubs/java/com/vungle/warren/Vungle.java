package com.vungle.warren;

import android.content.Context;

import java.util.HashSet;

/**
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here); it shows nothing. Init with an
 * empty app id fails. A load fails before init or for an empty placement. A play needs a loaded
 * placement, which it uses up, and ends as a completed view without a click.
 */
public final class Vungle {
    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    private static Consent consentStatus = null;
    private static boolean initialized = false;
    private static final HashSet<String> loadedPlacements = new HashSet<>();

    private Vungle() {
    }

    /**
     * The message version is ignored here; only the status is kept.
     */
    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consentStatus = status;
    }

    public static Consent getConsentStatus() {
        return consentStatus;
    }

    /**
     * Answers before returning and ignores the context; the real SDK initializes in the background
     * and calls back later.
     */
    public static void init(String appId, Context context, InitCallback callback) {
        if (appId == null || appId.isEmpty()) {
            callback.onError(new IllegalArgumentException("Empty app id"));
        } else {
            initialized = true;
            callback.onSuccess();
        }
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (!initialized) {
            callback.onError(placementId, new IllegalStateException("Vungle is not initialized"));
        } else if (placementId == null || placementId.isEmpty()) {
            callback.onError(placementId, new IllegalArgumentException("Empty placement id"));
        } else {
            loadedPlacements.add(placementId);
            callback.onAdLoad(placementId);
        }
    }

    public static void playAd(String placementId, PlayAdCallback callback) {
        if (!loadedPlacements.remove(placementId)) {
            callback.onError(placementId, new IllegalStateException("No ad loaded for " + placementId));
        } else {
            callback.onAdStart(placementId);
            callback.onAdEnd(placementId, true, false);
        }
    }
}
