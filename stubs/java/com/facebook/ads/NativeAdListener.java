package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt here): native ad callbacks.
 */
public interface NativeAdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
