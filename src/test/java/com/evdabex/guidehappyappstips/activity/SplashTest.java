/*
 * Checks the splash screen: its version label, where it leads after five seconds depending on the
 * offer-wall switches, and the no-network panel. That panel should appear when offline, when the
 * config request fails, or when the config lacks a required field, and try again should move on
 * once the config is served again.
 */
package com.evdabex.guidehappyappstips.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdabex.guidehappyappstips.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends Served {

    @Test
    public void showsTheVersionThenTheOfferWallWhenOneIsOn() throws Exception {
        offerWalls(false);
        // One wall switched on is enough for the splash to lead to the offer wall.
        block("ogads", "ogads_offer_state", true);
        SplashActivity splash = launch();

        assertEquals("V: 1.0", ((TextView) splash.findViewById(R.id.text_v)).getText().toString());
        assertEquals(AppsActivity.class.getName(), className(next(splash)));
    }

    @Test
    public void opensTheStartScreenForRatingWhenEveryOfferWallIsOff() throws Exception {
        offerWalls(false);
        Intent intent = next(launch());

        assertEquals(StartActivity.class.getName(), className(intent));
        // When every wall is off, the start screen is expected to receive the rating flag set to
        // true.
        assertTrue(intent.getBooleanExtra(SplashActivity.INTENT_RATING, false));
    }

    @Test
    public void offlineShowsThePanelAndTryAgainMovesOn() throws Exception {
        online(false);
        // The config is also removed, so no request could succeed even if one were made.
        Files.delete(data.resolve(CONFIG));
        SplashActivity splash = launch();
        // Checked straight after launch with no waiting, so the panel is expected without any
        // answer from the server.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_no_wifi).getVisibility());

        online(true);
        // Brings back the config, whose walls are on, so try again is expected to reach the offer
        // wall.
        restore();
        tap(splash, R.id.btn_try_again);
        assertEquals(AppsActivity.class.getName(), className(next(splash)));
    }

    @Test
    public void aFailedOrBrokenConfigShowsThePanelOnline() throws Exception {
        Files.delete(data.resolve(CONFIG));
        SplashActivity failed = launch();
        // Online, the panel only appears once the failed answer arrives, hence the wait.
        waitFor(() -> failed.findViewById(R.id.layout_no_wifi).getVisibility() == View.VISIBLE);

        restore();
        JSONObject document = doc(CONFIG);
        // Removing the update message is expected to break reading the config.
        document.getJSONObject("config").getJSONObject("update").remove("update_msg");
        write(CONFIG, document);
        SplashActivity broken = launch();
        // A log under the splash's tag marks the broken answer as handled.
        waitFor(() -> !ShadowLog.getLogsForTag(SplashActivity.TAG).isEmpty());
        assertNull(shadowOf(broken).getNextStartedActivity());
        assertEquals(View.VISIBLE, broken.findViewById(R.id.layout_no_wifi).getVisibility());

        // Restored again because the document was edited; the first splash must still respond to
        // try again.
        restore();
        tap(failed, R.id.btn_try_again);
        assertEquals(AppsActivity.class.getName(), className(next(failed)));
    }
}
