package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt here). A load with an empty
 * placement id fails, any other succeeds; a click on the registered view is reported.
 */
public class NativeAd implements Ad {
    private static final int INTERNAL_ERROR_CODE = 2001;

    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, with no network request; the real SDK fetches the ad
     * and calls back later.
     */
    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            listener.onError(this, new AdError(INTERNAL_ERROR_CODE, "Empty placement id"));
        } else {
            listener.onAdLoaded(this);
        }
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(clicked -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
