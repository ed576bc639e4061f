/*
 * Checks the tips list: titles in feed order, with a lock on VIP tips unless no rewarded network
 * is set or the tip was unlocked. A free tip should open its article, and the offline panel should
 * give way to the list on try again. A rewarded ad should unlock a VIP tip on each network, and
 * the unlock is expected to be stored, since a new screen shows it too.
 */
package com.evdabex.guidehappyappstips.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;
import com.evdabex.guidehappyappstips.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TipsTest extends Served {

    static RecyclerView list(MainActivity main) throws Exception {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The adapter is only set once the tips answer has arrived.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** For each tip, whether it shows the lock. */
    static List<Boolean> locks(RecyclerView list) {
        // One entry per position, true where the lock image is visible.
        List<Boolean> locks = new ArrayList<>();
        for (View item : items(list)) {
            locks.add(item.findViewById(R.id.image_lock).getVisibility() == View.VISIBLE);
        }
        return locks;
    }

    @Test
    public void listsTheTitlesInFeedOrderWithALockOnVipTips() throws Exception {
        MainActivity main = tips();
        RecyclerView list = list(main);
        List<String> titles = new ArrayList<>();
        for (View item : items(list)) {
            titles.add(text(item, R.id.text_title));
        }
        assertEquals(Arrays.asList("Keep your apps updated", "Free up storage", "Hidden settings of your launcher",
                "Save battery while gaming"), titles);
        // The two VIP tips, the last two, are locked.
        assertEquals(Arrays.asList(false, false, true, true), locks(list));

        tap(main, R.id.btn_back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutARewardedNetworkEveryTipIsFree() throws Exception {
        // A rewarded network of "0" means none, so no tip is expected to be locked.
        config("mode_ads_rewarded", "0");
        assertEquals(Arrays.asList(false, false, false, false), locks(list(tips())));
    }

    @Test
    public void anUnlockPastTheEndOfTheFeedIsSkipped() throws Exception {
        // Stores position 9 as unlocked, but the feed has four tips, so both locks stay.
        Utils.savePosts(RuntimeEnvironment.getApplication(), "9");
        assertEquals(Arrays.asList(false, false, true, true), locks(list(tips())));
    }

    @Test
    public void withoutAConfigAVipTipOpensDirectly() throws Exception {
        // Without a config, tapping the first VIP tip goes straight to the details, with no unlock
        // dialog.
        Config.firebaseData = null;
        MainActivity main = start(MainActivity.class, null);
        items(list(main)).get(2).performClick();
        assertEquals(DetailsActivity.class.getName(), className(next(main)));
    }

    @Test
    public void offlineShowsThePanelAndTryAgainShowsTheTips() throws Exception {
        online(false);
        // The tips document is also removed, so loading cannot succeed.
        Files.delete(data.resolve(TIPS));
        MainActivity main = tips();
        View panel = main.findViewById(R.id.layout_no_wifi);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The panel is checked only after the loading spinner has gone.
        waitFor(() -> main.findViewById(R.id.progress_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, panel.getVisibility());

        online(true);
        restore();
        tap(main, R.id.btn_try_again);
        // After try again, all four tips are listed, the panel is hidden and the list is visible.
        assertEquals(4, list(main).getAdapter().getItemCount());
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aFreeTipOpensItsArticle() throws Exception {
        MainActivity main = tips();
        items(list(main)).get(1).performClick();

        Intent detail = next(main);
        assertEquals(DetailsActivity.class.getName(), className(detail));
        // The article reaches the details screen as extras holding the title and the HTML text.
        assertEquals("Free up storage", detail.getStringExtra("text_title"));
        assertEquals("<p>Clear the cache of the apps you use most.</p>", detail.getStringExtra("text_article"));
    }

    @Test
    public void aRewardedVideoUnlocksAVipTipForGood() throws Exception {
        MainActivity main = tips();
        RecyclerView list = list(main);
        items(list).get(2).performClick();
        Dialog dialog = main.dialogVideoAd;
        Button unlock = dialog.findViewById(R.id.btn_unlock);
        // Until the rewarded ad loads, the unlock button reads "Loading..." and is disabled.
        assertEquals("Loading...", unlock.getText().toString());
        assertFalse(unlock.isEnabled());

        // Moving the clock one second lets the ad's load callback run and enable the button.
        advance(1000);
        assertEquals(main.getString(R.string.text_unlock_ad), unlock.getText().toString());
        unlock.performClick();
        assertFalse(dialog.isShowing());
        // Only the tapped tip, at position 2, is unlocked, and the dialog closes.
        assertEquals(Arrays.asList(false, false, false, true), locks(list));

        items(list).get(3).performClick();
        // Clearing the dialog for the other VIP tip closes it without unlocking that tip.
        dialog.findViewById(R.id.clear_dialog).performClick();
        assertFalse(dialog.isShowing());

        // A fresh screen from the same intent shows the same locks, so the unlock was stored.
        assertEquals(Arrays.asList(false, false, false, true), locks(list(start(MainActivity.class, main.getIntent()))));
    }

    @Test
    public void everyOtherRewardedNetworkUnlocksToo() throws Exception {
        // Each network is run inside this single test, one after the other.
        for (String network : new String[]{Config.Unity, Config.Appodeal, Config.AdColony}) {
            config("mode_ads_rewarded", network);
            MainActivity main = tips();
            RecyclerView list = list(main);
            // Position 3 is used this time, so the expected locks differ from the previous test.
            items(list).get(3).performClick();
            advance(1000);
            // For AdColony and Appodeal, showing the ad reports its reward at once.
            main.btnUnlockDialog.performClick();
            assertEquals(network, Arrays.asList(false, false, true, false), locks(list));
            // Clears the stored unlocks so the next network starts with both VIP tips locked.
            main.getSharedPreferences(Config.openPref, 0).edit().clear().commit();
        }
    }
}
