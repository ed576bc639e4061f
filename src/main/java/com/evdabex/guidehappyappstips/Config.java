/*
 * Holds the app-wide constants (remote endpoints, preference keys, ad-network and mode names,
 * timing values) along with three mutable statics that screens share. articleTips, titleTips and
 * firebaseData are the only non-final fields, so they are the only state here that changes at
 * runtime.
 */
package com.evdabex.guidehappyappstips;

import com.evdabex.guidehappyappstips.model.FirebaseData;

public class Config {

    public static final String jsonDataUrl = "https://data-host.example/wp-email/mail2-stmp2/happy.json";
    /**
     * This base ends in "?" because callers append parameters straight onto it, e.g. AppsActivity
     * begins its suffix with "&".
     */
    public static final String jsonCpaUrl = "https://cpabuild.com/public/offers/feed.php?";
    /**
     * Also ends in "?"; AppsActivity adds "affiliateid=..." directly after it.
     */
    public static final String offerOgAdsApi = "https://mobverify.com/api/v1/?";

    public static final String openPref = "open_pref";
    public static final String openQuizStatePref = "open_quiz_state_pref";
    public static final String quizAppsOrGames = "quiz_apps_or_games";
    public static final String quizFavorite = "quiz_favorite";

    public static String articleTips;
    public static String titleTips;

    /**
     * Null until a config request succeeds: SplashActivity's fills it, App's only sets the
     * OneSignal id (on a new instance while it is null). Screens reading it depend on the first.
     */
    public static FirebaseData firebaseData;

    public static final int timeOfDialogAds = 10;
    public static final int SPLASH_DISPLAY_DURATION = 4000;

    public static final String True = "true";
    public static final String False = "false";
    /**
     * App compares the OneSignal id against this same text, "0", and skips push setup when they
     * match.
     */
    public static final String NoThing = "0";

    public static final String Free = "free";
    public static final String Vip = "vip";
    public static final String Rate = "rate";
    public static final String Admob = "admob";
    public static final String Facebook = "facebook";
    public static final String Unity = "unity";
    public static final String AdColony = "adcolony";
    public static final String Appodeal = "appodeal";

    public static final Boolean showNoInternetActivity = true;

}
