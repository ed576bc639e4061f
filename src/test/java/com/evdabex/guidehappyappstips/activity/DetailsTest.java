/*
 * Opens the first tip from the tips list and checks the article screen's title and body. It then
 * checks that both the back key and the on-screen back button finish the screen.
 */
package com.evdabex.guidehappyappstips.activity;

import com.evdabex.guidehappyappstips.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DetailsTest extends Served {

    @Test
    public void showsTheArticleAsTextAndBackOrTheArrowCloseIt() throws Exception {
        MainActivity main = tips();
        items(TipsTest.list(main)).get(0).performClick();
        DetailsActivity details = (DetailsActivity) follow(main);

        assertEquals("Keep your apps updated", text(details.getWindow().getDecorView(), R.id.text_title));
        // The body is compared after trim, so leading or trailing whitespace does not fail the
        // test.
        assertEquals("Updates bring fixes and new features.", text(details.getWindow().getDecorView(), R.id.text_write).trim());
        details.onBackPressed();
        assertTrue(details.isFinishing());

        // A second screen is started from the same intent, since the first one is already
        // finishing.
        DetailsActivity again = start(DetailsActivity.class, details.getIntent());
        tap(again, R.id.btn_back);
        assertTrue(again.isFinishing());
    }
}
