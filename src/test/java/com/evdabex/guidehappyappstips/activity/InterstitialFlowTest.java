/*
 * Tests how StartActivity's Start button waits for an interstitial from the primary and mix
 * network modes in remote config. A loaded ad is shown and the next screen opens at once. When the
 * primary fails, the loading dialog stays up until the mix network's ad loads. With no ad, the
 * screen moves on when the wait runs out. Helpers from Served fake the config values, block ad ids
 * and advance time.
 */
package com.evdabex.guidehappyappstips.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InterstitialFlowTest extends Served {

    /**
     * Offer walls are turned off, so only the interstitial flow decides what opens next. A mode of
     * "0" names no network and never counts as loaded.
     */
    StartActivity startScreen(String primary, String mix) throws Exception {
        offerWalls(false);
        config("mode_ads_interstitial", primary, "mode_ads_interstitial_mix", mix);
        return (StartActivity) follow(launch());
    }

    @Test
    public void aLoadedInterstitialIsShownAndTheScreenMovesOn() throws Exception {
        StartActivity start = startScreen(Config.Admob, "0");
        // One second of simulated time lets the faked ads finish loading before the checks.
        advance(1000);
        ViewGroup banner = start.findViewById(R.id.layoutBannerAd);
        // The banner layout's first child holds one view, which shows the banner was placed.
        assertEquals(1, ((ViewGroup) banner.getChildAt(0)).getChildCount());

        tap(start, R.id.btn_start);
        assertEquals(ChooseAppsOrGamesActivity.class.getName(), className(next(start)));
        // The check is false after the show, which shows the loaded ad was used.
        assertFalse(start.admobAd.is_interstitial_ad_loaded());
    }

    @Test
    public void aFailedInterstitialWaitsBehindTheLoadingDialogForTheMixOne() throws Exception {
        // AdMob's interstitial id is blocked, so only the Facebook mix interstitial can load.
        block("admob", "admob_interstitial_id", "");
        StartActivity start = startScreen(Config.Admob, Config.Facebook);
        tap(start, R.id.btn_start);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());

        // Within two seconds a tick sees the Facebook ad loaded, closes the dialog and lets the
        // screen move on.
        advance(2000);
        assertFalse(loading.isShowing());
        assertEquals(ChooseAppsOrGamesActivity.class.getName(), className(next(start)));
        assertFalse(start.facebookAd.is_interstitial_ad_loaded());
    }

    @Test
    public void withNoInterstitialTheScreenMovesOnAfterTenSeconds() throws Exception {
        block("admob", "admob_interstitial_id", "");
        StartActivity start = startScreen(Config.Admob, "0");
        tap(start, R.id.btn_start);
        // Nine seconds into the ten-second wait, nothing has opened yet.
        advance(9000);
        assertNull(shadowOf(start).getNextStartedActivity());

        // Past ten seconds, the timer's finish opens the next screen without an ad.
        advance(2000);
        assertEquals(ChooseAppsOrGamesActivity.class.getName(), className(next(start)));
    }

    @Test
    public void everyOtherNetworksLoadedInterstitialLetsTheScreenMoveOnAtOnce() throws Exception {
        for (String network : new String[]{Config.Facebook, Config.Unity, Config.Appodeal, Config.AdColony}) {
            StartActivity start = startScreen(network, "0");
            advance(1000);
            tap(start, R.id.btn_start);
            // The network name is the assertion message, so a failing pass of the loop names its
            // network.
            assertEquals(network, ChooseAppsOrGamesActivity.class.getName(), className(shadowOf(start).getNextStartedActivity()));
        }
    }
}
