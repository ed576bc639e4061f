package com.evdabex.guidehappyappstips.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.CountDownTimer;

import com.evdabex.guidehappyappstips.Config;

/**
 * Waits, behind a loading dialog, up to the given number of seconds for the interstitial of the
 * primary or the mix network to load, checking once a second. The callback gets true as soon as
 * one is loaded, or false when time runs out.
 */
public class AdsManager {
    private final Activity activity;
    private final int seconds;
    private final AdmobAd admobAd;
    private final AppodealAd appodealAd;
    private final FacebookAd facebookAd;
    private final UnityAd unityAd;
    private final AdColonyAd adColonyAd;
    private final Callback callback;

    public interface Callback {
        void processData(Boolean isLoaded);
    }

    public AdsManager(Activity activity, int seconds, AdmobAd admobAd, AppodealAd appodealAd, FacebookAd facebookAd, UnityAd unityAd, AdColonyAd adColonyAd, Callback callback) {
        this.activity = activity;
        this.seconds = seconds;
        this.admobAd = admobAd;
        this.appodealAd = appodealAd;
        this.facebookAd = facebookAd;
        this.unityAd = unityAd;
        this.adColonyAd = adColonyAd;
        this.callback = callback;
    }

    public void execute() {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Ads...");
        // The user cannot dismiss the dialog; only a loaded ad or the timer closes it.
        dialog.setCancelable(false);
        dialog.show();
        // Seconds are turned into a long count of milliseconds so large values do not overflow
        // int. For example, 10 gives 10000 ms with ticks about once a second.
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick runs as soon as the timer starts, so an ad already loaded ends
                // the wait at once. The mix network is checked only when the primary is not
                // loaded.
                if (isInterstitialLoaded(Config.firebaseData.getModeAdsInterstitial())
                        || isInterstitialLoaded(Config.firebaseData.getModeAdsInterstitialMix())) {
                    // Stopping the timer keeps onFinish from also reporting false after true.
                    cancel();
                    dialog.dismiss();
                    callback.processData(true);
                }
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                callback.processData(false);
            }
        }.start();
    }

    /** Any name other than the five networks, such as "0", is never loaded. */
    private boolean isInterstitialLoaded(String mode) {
        // A null mode throws NullPointerException here; only non-null names reach default.
        switch (mode) {
            case Config.Admob:
                return admobAd.is_interstitial_ad_loaded();
            case Config.Facebook:
                return facebookAd.is_interstitial_ad_loaded();
            case Config.Unity:
                return unityAd.is_interstitial_ad_loaded();
            case Config.Appodeal:
                return appodealAd.is_interstitial_ad_loaded();
            case Config.AdColony:
                return adColonyAd.is_interstitial_ad_loaded();
            default:
                return false;
        }
    }
}
