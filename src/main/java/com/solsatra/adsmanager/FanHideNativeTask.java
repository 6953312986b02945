/*
 * Hides the FAN native ad only if one exists. It destroys the ad, then reports a finished event if
 * it had been shown, or error code 100 if it was hidden before being displayed.
 */
package com.solsatra.adsmanager;

final class FanHideNativeTask implements Runnable {

@Override
public void run() {
        if( NativeFAN.nativeAd != null )
        {
        NativeFAN.DistroyNative();

            if( NativeFAN.nativeShown == true) {
                JavaUtils.AdsManagerLogInfo("NativeFAN.java", "HideNative", "Notify Event ADS_FINISHED");
                FAN.NotifyEvent(2 /* EVENT TYPE ADS_NATIVE*/, 4 /* EVENT  ADS_FINISHED*/, NativeFAN.location);
            } else {
                JavaUtils.AdsManagerLogError("NativeFAN.java", "HideNative", "Hide before load");
                JavaUtils.AdsManagerLogInfo("NativeFAN.java", "HideNative", "Notify Event ADS_ERROR");
                FAN.NotifyEvent(2 /* EVENT TYPE ADS_NATIVE*/, 2 /* EVENT  ADS_ERROR*/, 100, NativeFAN.location);
            }
            // The flag is cleared only when an ad existed, so the next show sequence starts from
            // not-shown.
            NativeFAN.nativeShown = false;

        };
        }
        }
