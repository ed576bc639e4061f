/*
 * Follows the flow from choosing apps to the favourite screen and checks that its title matches
 * the choice. Done with an empty name only shows a toast. Done with a name opens MainActivity and
 * stores both the name and a true quiz-state flag in the Config.openPref preferences.
 */
package com.evdabex.guidehappyappstips.activity;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteTest extends Served {

    @Test
    public void doneNeedsANameThenStoresItAndOpensTheTips() throws Exception {
        ChooseAppsOrGamesActivity choice = choice();
        tap(choice, R.id.item_apps);
        tap(choice, R.id.btn_next);
        PutFavoriteActivity favorite = (PutFavoriteActivity) follow(choice);
        assertEquals("write the name of your favorite app", ((TextView) favorite.findViewById(R.id.text_title)).getText().toString());

        // The field starts empty, so this tap tests the rejection path.
        tap(favorite, R.id.btn_done);
        assertEquals("Please, write the name of your favorite app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(favorite).getNextStartedActivity());

        ((EditText) favorite.findViewById(R.id.edit_favorite)).setText("Maps");
        tap(favorite, R.id.btn_done);
        assertEquals(MainActivity.class.getName(), className(next(favorite)));
        SharedPreferences preferences = favorite.getSharedPreferences(Config.openPref, 0);
        // The name is stored exactly as typed.
        assertEquals("Maps", preferences.getString(Config.quizFavorite, null));
        // The default is false, so true shows the flag was written.
        assertTrue(preferences.getBoolean(Config.openQuizStatePref, false));
    }
}
