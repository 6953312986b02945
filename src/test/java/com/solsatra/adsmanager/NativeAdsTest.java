/*
 * Robolectric tests that drive NativeAdMob and NativeFAN through the game's calls. They read the
 * outcome from the views in the activity's content frame and from the engine lines that
 * Engine.lines collects. Helpers find the newest ad view and check its margins, size and texts, so
 * each test reads as load, show, click and close, plus the failure paths.
 */
package com.solsatra.adsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.solsatra.android.ANMP.GloftZSHM.Engine;
import com.solsatra.android.ANMP.GloftZSHM.MainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private ViewGroup content;

    @Before
    public void startGame() {
        // Building the activity runs MainActivity.onCreate, which sets AdsManager.mainActivity;
        // NativeFAN's static fields are cleared so that nothing from an earlier test is reused.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        NativeFAN.nativeAd = null;
        NativeFAN.nativeShown = false;
    }

    private static void runPosted() {
        // Runs tasks posted to the main looper, such as load callbacks. runOnUiThread calls made
        // from the test thread, which is the main thread, run at once and need no idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Title, subtitle and close button; AdMob's sit inside the SDK's content ad view. */
    private static ViewGroup texts(View adView) {
        // AdMob's view is a NativeContentAdView with the content layout at child 0, while the FAN
        // view is that layout itself.
        return (ViewGroup) (adView instanceof NativeContentAdView ? ((ViewGroup) adView).getChildAt(0) : adView);
    }

    /** The ad view last added to the activity, checked for its place, size and texts. */
    private View shownAd(int posX, int posY, int width, int height, String title, String subtitle) {
        // addContentView appends, so the last child of the content frame is the newest ad.
        View adView = content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
        // One list comparison shows all four numbers on a mismatch: a show at 30, 50, 320, 100
        // must give leftMargin 30, topMargin 50, width 320 and height 100.
        assertEquals(Arrays.asList(posX, posY, width, height),
                Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
        assertEquals(title, ((TextView) texts(adView).getChildAt(0)).getText().toString());
        assertEquals(subtitle, ((TextView) texts(adView).getChildAt(1)).getText().toString());
        return adView;
    }

    private static void clickClose(View adView) {
        ((Button) texts(adView).getChildAt(2)).performClick();
    }

    @Test
    public void adMobLoadShowClickAndClose() {
        NativeAdMob.LoadNative("ca-app-pub-1/2", "menu");
        // The load result arrives through the main looper, so the load event is checked only after
        // runPosted.
        runPosted();
        assertTrue(Engine.lines().contains("AdMob.NotifyEvent(2, 0, 0, menu)"));

        NativeAdMob.ShowNative(30, 50, 320, 100, "Title", "Subtitle");
        View adView = shownAd(30, 50, 320, 100, "Title", "Subtitle");
        assertTrue(adView instanceof NativeContentAdView);
        // A click on the ad view itself is expected to report event 3.
        adView.performClick();
        assertTrue(Engine.lines().contains("AdMob.NotifyEvent(2, 3, 0, menu)"));

        // Close removes the view from the content frame and reports event 4.
        clickClose(adView);
        assertNull(adView.getParent());
        assertTrue(Engine.lines().contains("AdMob.NotifyEvent(2, 4, 0, menu)"));
    }

    @Test
    public void adMobLoadWithEmptyIdFails() {
        NativeAdMob.LoadNative("", "menu");
        runPosted();
        // The exact list fixes the order for an empty ad unit id: internal error 1 first, then
        // event 2 with error 1.
        assertEquals(Arrays.asList("AdMob.ReportInternalError(2, 1)", "AdMob.NotifyEvent(2, 2, 1, menu)"), Engine.lines());
    }

    @Test
    public void adMobHideWhileLoadingDropsAdAndReportsHideBeforeShow() {
        NativeAdMob.LoadNative("ca-app-pub-1/2", "menu");
        // The hide is issued before the posted load completes, so error 100 is the only event and
        // no ad is kept.
        NativeAdMob.HideNative();
        runPosted();
        assertEquals(Arrays.asList("AdMob.NotifyEvent(2, 2, 100, menu)"), Engine.lines());
        assertNull(NativeAdMob.contentAd);
    }

    @Test
    public void adMobShowWithoutWidthFails() {
        NativeAdMob.LoadNative("ca-app-pub-1/2", "menu");
        runPosted();
        int views = content.getChildCount();
        // Width 0 fails SetNativeSettings, which gives event 2 with error 101 and leaves the child
        // count as it was.
        NativeAdMob.ShowNative(0, 0, 0, 100, "Title", "Subtitle");
        assertTrue(Engine.lines().contains("AdMob.NotifyEvent(2, 2, 101, menu)"));
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void fanLoadShowMoveClickAndClose() {
        // No runPosted is needed here: the FAN tasks go through runOnUiThread and run at once on
        // the main thread.
        NativeFAN.LoadNative("123_456", "shop");
        assertTrue(Engine.lines().contains("FAN.NotifyEvent(2, 0, 0, shop)"));

        NativeFAN.ShowNative(10, 20, 300, 90, "Sale", "Today only");
        shownAd(10, 20, 300, 90, "Sale", "Today only");
        // Only the margins change; the same ad view is found with its width, height and texts
        // kept.
        NativeFAN.ChangeNativePosition(40, 60);
        View adView = shownAd(40, 60, 300, 90, "Sale", "Today only");
        adView.performClick();
        assertTrue(Engine.lines().contains("FAN.NotifyEvent(2, 3, 0, shop)"));

        clickClose(adView);
        assertNull(adView.getParent());
        assertTrue(Engine.lines().contains("FAN.NotifyEvent(2, 4, 0, shop)"));
    }

    @Test
    public void fanLoadWithEmptyIdFails() {
        NativeFAN.LoadNative("", "shop");
        // Internal error 2001 comes first, then event 2 with error 0.
        assertEquals(Arrays.asList("FAN.ReportInternalError(2, 2001)", "FAN.NotifyEvent(2, 2, 0, shop)"), Engine.lines());
    }

    @Test
    public void fanHideBeforeShowAndShowWithoutHeightFail() {
        NativeFAN.LoadNative("123_456", "shop");
        // Height 0 fails the same way as AdMob's zero width, with error 101, and nothing is marked
        // shown.
        NativeFAN.ShowNative(0, 0, 300, 0, "Sale", "Today only");
        assertTrue(Engine.lines().contains("FAN.NotifyEvent(2, 2, 101, shop)"));
        assertFalse(NativeFAN.nativeShown);

        // Hiding an ad that was never shown reports error 100 and drops the loaded ad.
        NativeFAN.HideNative();
        assertTrue(Engine.lines().contains("FAN.NotifyEvent(2, 2, 100, shop)"));
        assertNull(NativeFAN.nativeAd);
    }
}
