package com.vungle.warren;

/**
 * Stand-in for the Vungle SDK (an ad service, not rebuilt here): the answer to loadAd.
 */
public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
