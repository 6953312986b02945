/*
 * Checks that the downloader's button and text view both load the game font asset when they are
 * created with a fully set-up MainActivity as their context.
 */
package com.solsatra.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import com.solsatra.android.ANMP.GloftZSHM.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataDownloaderFontTest {
    /**
     * For a typeface made from an asset, Robolectric's shadow records the asset path as the family
     * name, so the assertions compare against that path.
     */
    private static String fontOf(Typeface typeface) {
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    @Test
    public void widgetsUseDownloaderFont() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("fonts/game_font.ttf", fontOf(new DataDownloaderButton(activity).getTypeface()));
        assertEquals("fonts/game_font.ttf", fontOf(new DataDownloaderTextView(activity).getTypeface()));
    }
}
