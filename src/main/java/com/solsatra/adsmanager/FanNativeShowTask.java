/*
 * Applies position, size and text settings through JavaUtils.SetNativeSettings. If they are
 * accepted, it displays the FAN native ad and marks it shown; otherwise it reports error code 101.
 */
package com.solsatra.adsmanager;

final class FanNativeShowTask implements Runnable {

    final int posX, posY, width, height;
    final String title,subtitle;

FanNativeShowTask(final int posX, final int posY, final int width, final int height, final String title, final String subtitle){
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.title= title;
        this.subtitle = subtitle;
        }

@Override
public void run() {
        if( JavaUtils.SetNativeSettings(posX, posY,width, height, title, subtitle) ) {
        NativeFAN.ShowNative();
        // FanHideNativeTask reads this flag to choose between a finished event and a
        // hide-before-load error.
        NativeFAN.nativeShown = true;
        } else {
        JavaUtils.AdsManagerLogError("NativeFAN.java", "ShowNative", "SetNativeSettings failed");
        JavaUtils.AdsManagerLogInfo("NativeFAN.java", "ShowNative", "Notify Event ADS_ERROR");
        FAN.NotifyEvent(2 /* EVENT TYPE ADS_NATIVE*/,  2 /* EVENT  ADS_ERROR*/, 101, NativeFAN.location);
        }
        }

        }
