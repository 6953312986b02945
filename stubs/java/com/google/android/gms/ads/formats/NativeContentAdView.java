package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the view that holds a
 * content ad and reports clicks on it.
 */
public class NativeContentAdView extends FrameLayout {
    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeContentAd nativeAd) {
        setOnClickListener(nativeAd == null ? null : view -> nativeAd.recordClick());
    }
}
