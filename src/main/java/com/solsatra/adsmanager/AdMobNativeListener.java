/*
 * Receives AdMob native content ad callbacks and turns them into NativeAdMob state changes and
 * AdMob.NotifyEvent calls, each with event type 2 and NativeAdMob.location. A successful load
 * stores the ad in NativeAdMob.contentAd. A failure is reported internally, tears down the native
 * state and forwards the SDK error code. An opened ad is reported as a click, while the
 * leave-application and close callbacks only log.
 */
package com.solsatra.adsmanager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeContentAd;

class AdMobNativeListener extends AdListener implements NativeContentAd.OnContentAdLoadedListener {

    // AddMob Native Listener
    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {

        JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java", "onContentAdLoaded", "");

        // A hide that arrived while loading wins: the loaded ad is destroyed and no loaded event is
        // sent.
        if( NativeAdMob.hideCalled==false ) {
            NativeAdMob.contentAd = nativeContentAd;
            JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java", "onContentAdLoaded", "Notify Event ADS_LOADED");
            AdMob.NotifyEvent( 2,  0,0,NativeAdMob.location);
        } else {
            // On this path the ad is never stored in NativeAdMob.contentAd, so it is released
            // right here.
            nativeContentAd.destroy();
            JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java", "onContentAdLoaded",
                    "onContentAdLoaded(AdMob) native: Load success but no ad to show, hide was called before");
        }
    }

    // on Error Load Native
    @Override
    public void onAdFailedToLoad(int errorCode) {

        JavaUtils.AdsManagerLogError("NativeAdMobListener.java", "onAdFailedToLoad", String.format(
                "Ad failed to load with error code %d.", errorCode ));

        AdMob.ReportInternalError(2,errorCode);//Internal AdsFail Report
        // Native state is torn down before the error event goes out, and that event's third
        // argument is the raw SDK error code.
        NativeAdMob.DistroyNative();
        JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java",   "onAdFailedToLoad" , "Notify Event ADS_ERROR");
        AdMob.NotifyEvent( 2,2,errorCode,NativeAdMob.location );

    }

    // on Click Ad
    @Override
    public void onAdOpened() {
        JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java",   "onAdOpened " , "" );
        JavaUtils.AdsManagerLogInfo("NativeAdMobListener.jav ",   "onAdOpened" , " Nofity Event ADS_CLICKED");
        // Opening the ad counts as a click and is reported as event 3 with no error code.
        AdMob.NotifyEvent(2,3 ,0 ,NativeAdMob.location);

    }

    // on left application
    @Override
    public void onAdLeftApplication() {
        JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java",   "onAdLeftApplication" , "" );

    }

    // on close AD
    @Override
    public void onAdClosed() {
        JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java",   "onAdClosed" , "" );

    }
}
