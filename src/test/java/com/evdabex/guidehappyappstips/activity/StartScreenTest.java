/*
 * Checks the start screen. The update dialog should be built from the config's update block and
 * close only when allowed. The start button should lead to the choice screen, or to the tips once
 * a stored preference says so. With Appodeal chosen for banners and native ads on, an ad should
 * appear in the banner slot.
 */
package com.evdabex.guidehappyappstips.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartScreenTest extends Served {

    @Test
    public void theUpdateDialogShowsTheConfigAndClosesOnlyWhenAllowed() throws Exception {
        offerWalls(false);
        block("update", "update_state", true);
        // Update is on but closing is not allowed.
        block("update", "enable_update_closed", false);
        Intent intent = next(launch());
        // Started directly from the splash's intent, so the dialog shows as the screen is created.
        StartActivity start = start(StartActivity.class, intent);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version", shadowOf(dialog).getTitle().toString());
        assertEquals("A new version of the app is out.", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // With closing disabled, the dialog cannot be cancelled and has no negative button.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://store.example/app", shadowOf(start).getNextStartedActivity().getDataString());
        // The positive button opens the store link yet leaves the dialog open.
        assertTrue(dialog.isShowing());

        // Changes the live config, so only a start screen created afterwards, from the same
        // intent, is expected to allow closing.
        Config.firebaseData.setUpdateClosed(true);
        start(StartActivity.class, intent);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void startOpensTheChoiceThenTheTipsOnceAFavouriteIsStored() throws Exception {
        offerWalls(false);
        // Interstitials are off, so the start button leads straight to the next screen.
        config("mode_ads_interstitial", "0");
        StartActivity start = (StartActivity) follow(launch());

        tap(start, R.id.btn_start);
        assertEquals(ChooseAppsOrGamesActivity.class.getName(), className(next(start)));

        // Commit writes synchronously, so the next tap already reads the stored value.
        start.getSharedPreferences(Config.openPref, Context.MODE_PRIVATE).edit().putBoolean(Config.openQuizStatePref, true).commit();
        tap(start, R.id.btn_start);
        assertEquals(MainActivity.class.getName(), className(next(start)));
    }

    @Test
    public void theAppodealNativeAdShowsInTheBannerSlot() throws Exception {
        offerWalls(false);
        config("mode_ads_interstitial", "0", "mode_ads_banner", "appodeal", "mode_ads_native_enabled", true);
        StartActivity start = (StartActivity) follow(launch());
        // Appodeal.initialize loads one second after it is called, and only then fills a view that
        // has been asked to show.
        advance(1000);

        // The slot's first child is the view handed out, and its first child is the "Ad"
        // placeholder.
        ViewGroup ad = (ViewGroup) ((ViewGroup) start.findViewById(R.id.layoutBannerAd)).getChildAt(0);
        assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());
    }
}
