/*
 * Drives the Appodeal SDK, which keeps its ads in static SDK state and not in objects held here.
 * Each create method initialises Appodeal with the app key for one ad type. Banner and MREC views
 * are taken from the SDK and added to the caller's FrameLayout, and each show method asks the SDK
 * to show its type. The two flags gate the loaded checks, so this screen reports only ads it asked
 * for. Rewarded results reach the Callback set in createRewardedVideo.
 */
package com.evdabex.guidehappyappstips.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.evdabex.guidehappyappstips.Config;

/**
 * Appodeal interstitial, banner, MREC (used as the native ad) and rewarded video for one screen.
 * The app key is read from Config.firebaseData when each create method runs.
 */
public class AppodealAd {
    private final Activity activity;
    // Appodeal's state is shared by all screens; these say whether this screen asked for the ad.
    private boolean interstitialCreated;
    private boolean rewardedVideoCreated;

    public AppodealAd(Activity activity) {
        this.activity = activity;
    }

    /** The same callbacks as AdmobAd's. */
    public interface Callback extends AdmobAd.Callback {
    }

    public void createInterstitial() {
        interstitialCreated = true;
        // Only the interstitial type is initialised here; each other type gets its own initialise
        // call.
        Appodeal.initialize(activity, Config.firebaseData.getAppodealAppKey(), Appodeal.INTERSTITIAL);
    }

    public boolean is_interstitial_ad_loaded() {
        // Without the flag, an interstitial loaded for another screen would count as loaded here.
        return interstitialCreated && Appodeal.isLoaded(Appodeal.INTERSTITIAL);
    }

    public void show_interstitial_ad() {
        Appodeal.show(activity, Appodeal.INTERSTITIAL);
    }

    public void createBanner(FrameLayout frameLayout) {
        Appodeal.initialize(activity, Config.firebaseData.getAppodealAppKey(), Appodeal.BANNER_VIEW);
        // The SDK's banner view is placed right away, and show_banner_ad makes it display.
        frameLayout.addView(Appodeal.getBannerView(activity));
    }

    public void show_banner_ad() {
        Appodeal.show(activity, Appodeal.BANNER_VIEW);
    }

    public void createNative(FrameLayout frameLayout) {
        Appodeal.initialize(activity, Config.firebaseData.getAppodealAppKey(), Appodeal.MREC);
        frameLayout.addView(Appodeal.getMrecView(activity));
    }

    public void show_native_ad() {
        Appodeal.show(activity, Appodeal.MREC);
    }

    public void createRewardedVideo(final Callback callback) {
        rewardedVideoCreated = true;
        // The callbacks are set before initialise, so a load event from that initialise reaches
        // them.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean isPrecache) {
                // A precached load is reported the same way, because isPrecache is ignored.
                callback.onAdLoaded();
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                callback.onAdFailedToLoad();
            }

            @Override
            public void onRewardedVideoFinished(double amount, String name) {
                // A finished video counts as earned; amount and name are not passed on.
                callback.onRewarded(true);
            }
        });
        Appodeal.initialize(activity, Config.firebaseData.getAppodealAppKey(), Appodeal.REWARDED_VIDEO);
    }

    public void showRewardedVideoAd() {
        Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
    }

    public boolean isRewardedVideoLoaded() {
        return rewardedVideoCreated && Appodeal.isLoaded(Appodeal.REWARDED_VIDEO);
    }
}
