/*
 * Robolectric test of the apps-or-games choice screen, using helpers from Served. Next without a
 * choice shows a toast and opens nothing. After a choice, Next opens PutFavoriteActivity with an
 * isApp extra and stores the choice in the Config.openPref preferences.
 */
package com.evdabex.guidehappyappstips.activity;

import android.content.Intent;

import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChoiceTest extends Served {

    @Test
    public void nextNeedsAChoiceAndTellsTheFavouriteScreenWhich() throws Exception {
        ChooseAppsOrGamesActivity choice = choice();
        tap(choice, R.id.btn_next);
        assertEquals("Please Choose Apps Or Games", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choice).getNextStartedActivity());

        tap(choice, R.id.item_apps);
        tap(choice, R.id.btn_next);
        Intent favorite = next(choice);
        assertEquals(PutFavoriteActivity.class.getName(), className(favorite));
        // The default is false, so true proves that the extra was sent.
        assertTrue(favorite.getBooleanExtra("isApp", false));

        tap(choice, R.id.item_games);
        tap(choice, R.id.btn_next);
        // The default here is true, so false proves that picking games changed the extra, and that
        // a later choice replaces an earlier one.
        assertFalse(next(choice).getBooleanExtra("isApp", true));
        assertEquals("games", choice.getSharedPreferences(Config.openPref, 0).getString("quiz_apps_or_games", null));
    }
}
