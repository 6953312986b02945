/*
 * Robolectric tests for VungleAds and the offerwall. They assert the exact sequence of engine
 * lines each call produces, with type, location, event, value, amount, data and instance id in the
 * order NotifyEvent takes them. Play callbacks are also called directly, to pin the order of
 * events at the end of an ad.
 */
package com.solsatra.adsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solsatra.android.ANMP.GloftZSHM.Engine;
import com.solsatra.android.ANMP.GloftZSHM.MainActivity;
import com.vungle.warren.Vungle;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VungleAdsTest {
    @Before
    public void startGame() {
        // Building the activity sets AdsManager.mainActivity, which the configure task checks.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void configure(boolean gdprConsent, String appId) {
        VungleAds.Configure(gdprConsent, appId, "unit-1");
        // Configure posts to the main looper, and a Handler post is queued even on the main
        // thread, so the looper is idled before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configureSetsConsentBeforeInit() {
        // Consent follows the flag each time Configure runs. Each success logs event 11 with an
        // empty location and instance id, and adUnitId keeps the third argument.
        configure(true, "app-1");
        assertEquals(Vungle.Consent.OPTED_IN, Vungle.getConsentStatus());
        configure(false, "app-1");
        assertEquals(Vungle.Consent.OPTED_OUT, Vungle.getConsentStatus());
        assertEquals(Collections.nCopies(2, "VungleAds.NotifyEvent(3, , 11, 0, 0, , )"), Engine.lines());
        assertEquals("unit-1", VungleAds.adUnitId);
    }

    @Test
    public void configureWithEmptyAppIdFails() {
        // An empty app id gives event 12 instead of 11.
        configure(true, "");
        assertEquals(Arrays.asList("VungleAds.NotifyEvent(3, , 12, 0, 0, , )"), Engine.lines());
    }

    @Test
    public void configureWithoutActivityDoesNothing() {
        // With no activity the task does nothing: no event is logged, and adUnitId stays as it was
        // reset here.
        AdsManager.mainActivity = null;
        VungleAds.adUnitId = "";
        configure(true, "app-1");
        assertTrue(Engine.lines().isEmpty());
        assertEquals("", VungleAds.adUnitId);
    }

    @Test
    public void interstitialLoadShowAndErrors() {
        configure(true, "app-1");
        // Expected trace: the empty location reports 10 with its instance id; loading level gives
        // 0; the first show gives 1 then 4; a second show of the same location gives 2; the
        // unknown location gives 2 with an empty instance id.
        VungleAds.LoadInterstitial("", "i0");
        VungleAds.LoadInterstitial("level", "i1");
        VungleAds.ShowInterstitial("level");
        VungleAds.ShowInterstitial("level");
        VungleAds.ShowInterstitial("nowhere");
        assertEquals(Arrays.asList(
                "VungleAds.NotifyEvent(3, , 11, 0, 0, , )",
                "VungleAds.NotifyEvent(1, , 10, 0, 0, , i0)",
                "VungleAds.NotifyEvent(1, level, 0, 0, 0, , i1)",
                "VungleAds.NotifyEvent(1, level, 1, 0, 0, , i1)",
                "VungleAds.NotifyEvent(1, level, 4, 0, 0, , i1)",
                "VungleAds.NotifyEvent(1, level, 2, 0, 0, , i1)",
                "VungleAds.NotifyEvent(1, nowhere, 2, 0, 0, , )"), Engine.lines());
    }

    @Test
    public void interstitialClickComesBeforeFinished() {
        // The record is put in by hand so the callback can run without a load; a click at the end
        // comes out as 3 before 4.
        VungleAds.placements.put("level", new VungleAdRecord(1, "level", "i1"));
        new VungleInterstitialPlayCallback().onAdEnd("level", true, true);
        assertEquals(Arrays.asList(
                "VungleAds.NotifyEvent(1, level, 3, 0, 0, , i1)",
                "VungleAds.NotifyEvent(1, level, 4, 0, 0, , i1)"), Engine.lines());
    }

    @Test
    public void rewardedLoadShowAndErrors() {
        configure(true, "app-1");
        // Same flow as the interstitial test with type 3, except that a completed view adds event
        // 6 with value 0 between 1 and 4.
        VungleAds.LoadIncentivized("", "r0");
        VungleAds.LoadIncentivized("bonus", "r1");
        VungleAds.ShowIncentivized("bonus");
        VungleAds.ShowIncentivized("bonus");
        VungleAds.ShowIncentivized("nowhere");
        assertEquals(Arrays.asList(
                "VungleAds.NotifyEvent(3, , 11, 0, 0, , )",
                "VungleAds.NotifyEvent(3, , 10, 0, 0, , r0)",
                "VungleAds.NotifyEvent(3, bonus, 0, 0, 0, , r1)",
                "VungleAds.NotifyEvent(3, bonus, 1, 0, 0, , r1)",
                "VungleAds.NotifyEvent(3, bonus, 6, 0, 0, , r1)",
                "VungleAds.NotifyEvent(3, bonus, 4, 0, 0, , r1)",
                "VungleAds.NotifyEvent(3, bonus, 2, 0, 0, , r1)",
                "VungleAds.NotifyEvent(3, nowhere, 2, 0, 0, , )"), Engine.lines());
    }

    @Test
    public void rewardedIncompleteViewWithClick() {
        // An incomplete view still reports 6, but with value 1, followed by the click 3 and the
        // end 4.
        VungleAds.placements.put("bonus", new VungleAdRecord(3, "bonus", "r1"));
        new VungleIncentivizedPlayCallback().onAdEnd("bonus", false, true);
        assertEquals(Arrays.asList(
                "VungleAds.NotifyEvent(3, bonus, 6, 1, 0, , r1)",
                "VungleAds.NotifyEvent(3, bonus, 3, 0, 0, , r1)",
                "VungleAds.NotifyEvent(3, bonus, 4, 0, 0, , r1)"), Engine.lines());
    }

    @Test
    public void offerwallShowsPlacement() {
        // runOnUiThread runs the task at once here; it logs the placement name under the
        // IronSource tag.
        OfferwallIronSource.ShowOfferwall("Home");
        assertEquals("showOfferwall Home", ShadowLog.getLogsForTag("IronSource").get(0).msg);
    }
}
