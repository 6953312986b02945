package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a loaded content ad.
 * A click on its view opens the ad and leaves the application, as the listener is told.
 */
public class NativeContentAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd nativeContentAd);
    }

    private AdListener adListener;

    /**
     * Carries no headline, body or images, which the real ad supplies.
     */
    public NativeContentAd(AdListener adListener) {
        this.adListener = adListener;
    }

    void recordClick() {
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdLeftApplication();
        }
    }

    public void destroy() {
        adListener = null;
    }
}
