/*
 * Immutable value kept per location, so that Vungle events can carry the ad type and the game's
 * instance id.
 */
package com.solsatra.adsmanager;

/**
 * One requested Vungle ad.
 */
final class VungleAdRecord {
    final int adType;
    final String location;
    final String instanceId;

    VungleAdRecord(int adType, String location, String instanceId) {
        this.adType = adType;
        this.location = location;
        this.instanceId = instanceId;
    }
}
