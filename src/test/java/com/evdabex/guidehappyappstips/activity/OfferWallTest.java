/*
 * Checks the offer wall reached from the splash. With a SIM country set, it waits for six offers
 * from the CPA feed, the OGAds answer and the config's local apps, opens one as a view link, and
 * expects skip to lead on with the rating flag. Without a config, the wall is expected to list
 * nothing while skip still reaches the start screen. Without a country and with an unparsable CPA
 * feed, one offer should remain alongside an error toast, and clicking it starts nothing.
 */
package com.evdabex.guidehappyappstips.activity;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdabex.guidehappyappstips.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfferWallTest extends Served {

    @Test
    public void listsTheOffersOfAllThreeSourcesAndOpensThem() throws Exception {
        // A "gb" SIM country is what lets the offer for US and GB appear among the six.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("gb");
        AppsActivity wall = (AppsActivity) follow(launch());
        RecyclerView grid = wall.findViewById(R.id.recycler_apps);
        // The sources answer separately, so this polls until all six items have landed.
        waitFor(() -> grid.getAdapter().getItemCount() == 6);

        List<String> names = new ArrayList<>();
        for (View item : items(grid)) {
            names.add(text(item, R.id.app_name));
        }
        // Only membership is checked, not the order in which sources filled the list.
        assertTrue(names.containsAll(Arrays.asList("CPA offer one", "CPA offer two", "OGAds offer one",
                "OGAds offer two", "Local app for everyone", "Local app for US and GB")));

        // The names were read from the same laid-out items, so a name's index is its item's
        // position.
        items(grid).get(names.indexOf("OGAds offer two")).performClick();
        Intent offer = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, offer.getAction());
        assertEquals("https://offers.example/og2", offer.getDataString());

        // The tap idles the looper, so the click has run before next waits for the started
        // activity.
        tap(wall, R.id.btn_skip);
        assertTrue(next(wall).getBooleanExtra(SplashActivity.INTENT_RATING, false));
    }

    @Test
    public void withoutAConfigTheWallListsNothingAndSkipStillLeaves() throws Exception {
        // Clears the config the Application loaded, and the wall is started directly with no
        // intent.
        com.evdabex.guidehappyappstips.Config.firebaseData = null;
        AppsActivity wall = start(AppsActivity.class, null);
        assertEquals(0, ((RecyclerView) wall.findViewById(R.id.recycler_apps)).getAdapter().getItemCount());

        tap(wall, R.id.btn_skip);
        assertEquals(StartActivity.class.getName(), className(next(wall)));
    }

    @Test
    @Config(qualifiers = "en")
    public void withoutACountryOnlyOffersForAllAndAFeedThatDoesNotParseShowsAToast() throws Exception {
        // The parse-error toast expected below comes from this non-JSON feed.
        write(CPA, "not json");
        JSONObject document = doc(CONFIG);
        document.getJSONArray("apps").getJSONObject(0).put("appUrl", "not a link");
        write(CONFIG, document);
        AppsActivity wall = (AppsActivity) follow(launch());
        RecyclerView grid = wall.findViewById(R.id.recycler_apps);
        // Waits for both the toast and at least one listed item, since they come from different
        // answers.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && grid.getAdapter().getItemCount() > 0);
        // Time for an OGAds answer to land, had it been asked for.
        Thread.sleep(200);
        // Runs what is queued at the current time without moving the clock, so a late OGAds result
        // would reach the list before it is counted.
        advance(0);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error"));
        List<View> items = items(grid);
        // Exactly one item is expected: the CPA feed failed, and without a country neither OGAds
        // nor the US and GB app is listed.
        assertEquals(1, items.size());
        assertEquals("Local app for everyone", text(items.get(0), R.id.app_name));
        items.get(0).performClick();
        // A click on the remaining item starts no activity.
        assertNull(shadowOf(wall).getNextStartedActivity());
    }
}
