package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). A load answers later
 * on the main thread: with an empty ad unit id it fails, any other delivers a content ad.
 */
public final class AdLoader {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final String adUnitId;
    private final NativeContentAd.OnContentAdLoadedListener contentAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        contentAdListener = builder.contentAdListener;
        adListener = builder.adListener;
    }

    /**
     * The request is never read and nothing goes over the network; the real loader fetches an ad
     * for the request and can also fail for network or no-fill reasons.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            } else {
                contentAdListener.onContentAdLoaded(new NativeContentAd(adListener));
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeContentAd.OnContentAdLoadedListener contentAdListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
