/*
 * Checks how the Application's start-up request configures OneSignal: the served id is applied, an
 * id of "0" is stored in the config but not applied, and an answer after the splash keeps the
 * config.
 */
package com.evdabex.guidehappyappstips.activity;

import android.content.Intent;

import com.evdabex.guidehappyappstips.App;
import com.evdabex.guidehappyappstips.Config;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StartUpTest extends Served {

    @Test
    public void appSetsUpOneSignalWithTheServedIdButNotWithZero() throws Exception {
        // The base class already waited for this id before the test began.
        assertEquals("sample-onesignal-app-id", OneSignal.appId);
        assertEquals("sample-onesignal-app-id", Config.firebaseData.getOneSignalAppId());

        config("one_signal_app_id", "0");
        OneSignal.appId = null;
        ((App) RuntimeEnvironment.getApplication()).loadOneSignal();
        // The config showing "0" marks the new answer as handled.
        waitFor(() -> Config.firebaseData.getOneSignalAppId().equals("0"));
        assertNull(OneSignal.appId);
    }

    @Test
    public void anAnswerAfterTheSplashsKeepsItsConfig() throws Exception {
        offerWalls(false);
        Intent intent = next(launch());
        ((App) RuntimeEnvironment.getApplication()).loadOneSignal();
        waitFor(() -> Config.firebaseData.getOneSignalAppId() != null);

        // After the late answer, the served banner mode is still present.
        assertEquals("admob", Config.firebaseData.getModeAdsBanner());
        start(StartActivity.class, intent);
    }
}
