/*
 * Maps FAN native ad callbacks onto FAN.NotifyEvent calls tagged with NativeFAN.location. A load
 * becomes event 0 and a click becomes event 3. An error tears down NativeFAN and sends event 2.
 * Impression and media-download callbacks only log.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class FanNativeListener implements NativeAdListener {

@Override
public void onError(Ad ad, AdError error) {
        // Ad error callback
        if( error != null )
        {
        JavaUtils.AdsManagerLogError("NativeFANListener.java", "onError","Ad failed to load with error code " + error.getErrorCode() + " and message " + error.getErrorMessage());
        FAN.ReportInternalError(2,error.getErrorCode());//Internal AdsFail Report;
        }


        // Teardown and the error event run even when error is null, and the event always carries 0
        // rather than the SDK error code.
        NativeFAN.DistroyNative();
        JavaUtils.AdsManagerLogInfo("NativeFANListener.java", "onError", "Notify Event ADS_ERROR");
        FAN.NotifyEvent(2 /* EVENT TYPE ADS_NATIVE*/, 2 /* EVENT  ADS_ERROR*/,0 , NativeFAN.location);
        }

@Override
public void onAdLoaded(Ad ad) {
        // Ad loaded callback
        JavaUtils.AdsManagerLogInfo("NativeFANListener.java", "onAdLoaded", "Notify Event ADS_LOADED");
        // A load is only announced here; FanNativeShowTask displays the ad later.
        FAN.NotifyEvent(2 /* EVENT TYPE ADS_NATIVE*/, 0 /* EVENT  ADS_LOADED*/, NativeFAN.location);
        }

@Override
public void onAdClicked(Ad ad) {
        // Ad clicked callback
        JavaUtils.AdsManagerLogInfo("NativeFANListener.java", "onAdClicked", " Nofity Event ADS_CLICKED");
        FAN.NotifyEvent(2 /* EVENT TYPE ADS_NATIVE*/, 3 /* EVENT TYPE ADS_CLICKED*/, NativeFAN.location);
        }

@Override
public void onLoggingImpression(Ad ad) {
        JavaUtils.AdsManagerLogInfo("NativeFAN.java", "onLoggingImpression", "");

        }

@Override
public void onMediaDownloaded(Ad ad) {
        JavaUtils.AdsManagerLogInfo("NativeFAN.java", "onMediaDownloaded","" );

        }
        }
