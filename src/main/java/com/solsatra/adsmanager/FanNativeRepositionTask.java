/*
 * Moves the displayed FAN native view to a new position. JavaUtils.ChangeNativePosition updates
 * the shared nativeLayoutParams, which are then applied to the view again. Nothing happens when no
 * view exists.
 */
package com.solsatra.adsmanager;

final class FanNativeRepositionTask implements Runnable{
    final int posX, posY;

FanNativeRepositionTask(final int posX, final int posY) {
    this.posX = posX;
    this.posY = posY;
}

@Override
public void run() {
        if (NativeFAN.nativeAdView != null){

                JavaUtils.ChangeNativePosition(posX, posY);
                NativeFAN.nativeAdView.setLayoutParams(JavaUtils.nativeLayoutParams);
                } // end if
                }
                }
