package com.vungle.warren;

/**
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here): the answers to playAd.
 */
public interface PlayAdCallback {
    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onError(String placementId, Throwable throwable);
}
