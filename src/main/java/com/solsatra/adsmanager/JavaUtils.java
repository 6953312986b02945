/*
 * Writes tagged log lines and keeps the native ad box that both ad networks share.
 * SetNativeSettings stores the title, the subtitle and a fresh size-and-margin params object;
 * CreateNativeContent and the callers' addContentView then read them. The state is static and
 * package-wide, so the last successful call applies to every network.
 */
package com.solsatra.adsmanager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Logging and the native ad view's settings, shared by the ad networks.
 */
final class JavaUtils {
    private static final String TAG = "AdsManager";

    /**
     * Null until the first successful SetNativeSettings. ChangeNativePosition writes into this
     * same object, so a view already added with it sees the new margins in its layout params.
     */
    static FrameLayout.LayoutParams nativeLayoutParams = null;
    static String nativeTitle = "";
    static String nativeSubtitle = "";

    static void AdsManagerLogInfo(String file, String method, String message) {
        Log.i(TAG, file + " " + method + ": " + message);
    }

    static void AdsManagerLogError(String file, String method, String message) {
        Log.e(TAG, file + " " + method + ": " + message);
    }

    static void AdsManagerLog(String file, String method, String message) {
        Log.d(TAG, file + " " + method + ": " + message);
    }

    /**
     * Rejects a box without width or height and then changes nothing.
     */
    static boolean SetNativeSettings(int posX, int posY, int width, int height, String title, String subtitle) {
        // Width 0 with height 100, for example, returns false here and leaves the previous title,
        // subtitle and params in place.
        if (width <= 0 || height <= 0) {
            return false;
        }
        nativeTitle = title;
        nativeSubtitle = subtitle;
        // A new params object each time, so a view shown earlier keeps its own size.
        nativeLayoutParams = new FrameLayout.LayoutParams(width, height);
        ChangeNativePosition(posX, posY);
        return true;
    }

    static void ChangeNativePosition(int posX, int posY) {
        // Needs nativeLayoutParams from a successful SetNativeSettings first.
        nativeLayoutParams.leftMargin = posX;
        nativeLayoutParams.topMargin = posY;
    }

    /**
     * Title, subtitle and close button of a native ad view.
     */
    static LinearLayout CreateNativeContent(Context context, View.OnClickListener closeListener) {
        // Child order is fixed: title at index 0, subtitle at 1 and close button at 2; the tests
        // look them up by these indices.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(nativeTitle);
        content.addView(title);
        TextView subtitle = new TextView(context);
        subtitle.setText(nativeSubtitle);
        content.addView(subtitle);
        Button closeAdButton = new Button(context);
        closeAdButton.setText("Close");
        closeAdButton.setOnClickListener(closeListener);
        content.addView(closeAdButton);
        return content;
    }
}
