/*
 * Wraps Google Mobile Ads for one activity. Each create method initialises MobileAds, builds the
 * ad object with a unit id from Config.firebaseData and starts loading it. The object is kept in a
 * field that the matching loaded check or show method reads, and those methods do nothing until
 * create has run. Banner and native views go into a FrameLayout that the caller supplies, and they
 * are hidden with View.GONE. The Callback declared here is the one that the AdColony, Appodeal and
 * Unity wrappers extend, so screens can handle rewarded results the same way for every network.
 */
package com.evdabex.guidehappyappstips.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdabex.guidehappyappstips.Config;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * AdMob interstitial, banner, native and rewarded ads for one screen. Unit ids are read from
 * Config.firebaseData when each create method runs.
 */
public class AdmobAd {
    private final Activity activity;
    private InterstitialAd interstitialAd;
    private AdView bannerView;
    private UnifiedNativeAdView nativeView;
    /**
     * Holds the visibility last asked for by show_native_ad. It starts true, so a native ad that
     * arrives before any call is shown.
     */
    private boolean nativeVisible = true;
    private RewardedAd rewardedAd;

    public AdmobAd(Activity activity) {
        this.activity = activity;
    }

    public interface Callback {
        /**
         * Tells whether the user earned the reward; AdMob's path only ever passes true.
         */
        void onRewarded(Boolean isRewarded);

        void onAdLoaded();

        void onAdFailedToLoad();
    }

    public void createInterstitial() {
        MobileAds.initialize(activity);
        // A new InterstitialAd is made on each call, so the loaded check and show method only see
        // the most recent request.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(Config.firebaseData.getAdmobInterUnitId());
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean is_interstitial_ad_loaded() {
        // After a show this turns false, so one loaded ad is shown at most once;
        // InterstitialFlowTest checks this after the Start tap.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void show_interstitial_ad() {
        if (is_interstitial_ad_loaded()) {
            interstitialAd.show();
        }
    }

    public void createBanner(FrameLayout frameLayout) {
        MobileAds.initialize(activity);
        bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(Config.firebaseData.getAdmobBannerUnitId());
        // The view is added before it loads, so it takes its place in the layout at once and fills
        // in when the ad arrives.
        frameLayout.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    public void show_banner_ad(boolean show) {
        // Before createBanner there is no view, so the request is dropped and not remembered,
        // unlike show_native_ad.
        if (bannerView != null) {
            bannerView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The native view is built here once the ad arrives: its headline in a TextView inside a
     * UnifiedNativeAdView, added to frameLayout.
     */
    public void createNative(final FrameLayout frameLayout) {
        MobileAds.initialize(activity);
        AdLoader adLoader = new AdLoader.Builder(activity, Config.firebaseData.getAdmobNativeUnitId())
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Each loaded ad builds and adds a new view, and nativeView points at the
                        // newest one.
                        nativeView = new UnifiedNativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(unifiedNativeAd.getHeadline());
                        nativeView.addView(headline);
                        nativeView.setHeadlineView(headline);
                        // The headline view is registered before the ad is attached, so the SDK
                        // knows it as an asset view of this ad.
                        nativeView.setNativeAd(unifiedNativeAd);
                        // The ad may arrive after show_native_ad was called.
                        nativeView.setVisibility(nativeVisible ? View.VISIBLE : View.GONE);
                        frameLayout.addView(nativeView);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void show_native_ad(boolean show) {
        // This is stored first, so a native ad that loads later still picks up the choice.
        nativeVisible = show;
        if (nativeView != null) {
            nativeView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * callback hears only whether the video loaded; the reward goes to the callback given to
     * show_rewarded_video.
     */
    public void createRewarded(final Callback callback) {
        MobileAds.initialize(activity);
        // A new RewardedAd is made on each call, and any earlier one is dropped even if it had
        // loaded.
        rewardedAd = new RewardedAd(activity, Config.firebaseData.getAdmobRewardedVideoUnitId());
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // This callback hears only load results; onRewarded goes to the callback given to
                // show_rewarded_video.
                callback.onAdLoaded();
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                callback.onAdFailedToLoad();
            }
        });
    }

    public void show_rewarded_video(final Callback callback) {
        if (is_rewarded_video_loaded()) {
            // If no video is loaded, nothing is shown and callback hears nothing.
            rewardedAd.show(activity, new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // Only an earned reward is reported, always as true; closing the video early
                    // sends nothing.
                    callback.onRewarded(true);
                }
            });
        }
    }

    public boolean is_rewarded_video_loaded() {
        return rewardedAd != null && rewardedAd.isLoaded();
    }
}
