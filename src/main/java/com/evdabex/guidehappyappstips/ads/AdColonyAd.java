/*
 * Wraps AdColony for one activity. Each create method first configures the SDK with the app id and
 * both zone ids, then requests an ad for one zone and keeps the filled result in a field. The
 * loaded checks treat a kept ad as usable only until AdColony marks it expired, and the show
 * methods do nothing otherwise. Rewarded video reports its load and its reward to a Callback. The
 * interstitial reports nothing, so callers poll is_interstitial_ad_loaded, as AdsManager does once
 * a second.
 */
package com.evdabex.guidehappyappstips.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.evdabex.guidehappyappstips.Config;

/**
 * AdColony interstitial and rewarded video for one screen. The app id and zone ids are read from
 * Config.firebaseData when each create method runs.
 */
public class AdColonyAd {
    private final Activity activity;
    /**
     * Null until the first interstitial request is filled; each later fill replaces it.
     */
    private AdColonyInterstitial interstitialAd;
    private AdColonyInterstitial rewardedVideoAd;

    public AdColonyAd(Activity activity) {
        this.activity = activity;
    }

    /** The same callbacks as AdmobAd's. */
    public interface Callback extends AdmobAd.Callback {
    }

    public void createInterstitial() {
        configure();
        // Only a filled request is handled, so with no fill the field stays as it was and the
        // loaded check does not change.
        AdColony.requestInterstitial(Config.firebaseData.getAdColonyInterUnitId(), new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                interstitialAd = ad;
            }
        });
    }

    public boolean is_interstitial_ad_loaded() {
        // An expired ad counts as not loaded, so an ad that has aged out is never shown.
        return interstitialAd != null && !interstitialAd.isExpired();
    }

    public void show_interstitial_ad() {
        if (is_interstitial_ad_loaded()) {
            interstitialAd.show();
        }
    }

    /** The reward listener is shared by all zones, so only rewards for the rewarded zone count. */
    public void createRewardedVideo(final Callback callback) {
        configure();
        final String zoneId = Config.firebaseData.getAdColonyRewardUnitId();
        // reward.success() is passed on as it is, so the callback can get false for a reward that
        // was not earned.
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward reward) {
                if (TextUtils.equals(reward.getZoneID(), zoneId)) {
                    callback.onRewarded(reward.success());
                }
            }
        });
        // The rewarded video is requested as an interstitial for the reward zone, which is what
        // ties the reward event above to this ad.
        AdColony.requestInterstitial(zoneId, new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                rewardedVideoAd = ad;
                callback.onAdLoaded();
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                callback.onAdFailedToLoad();
            }
        });
    }

    public void show_rewarded_video_ad() {
        if (is_rewarded_video_loaded()) {
            rewardedVideoAd.show();
        }
    }

    public boolean is_rewarded_video_loaded() {
        return rewardedVideoAd != null && !rewardedVideoAd.isExpired();
    }

    private void configure() {
        // This runs before every request and passes both zone ids each time, so either create
        // method can run first.
        AdColony.configure(activity, Config.firebaseData.getAdColonyAppId(),
                Config.firebaseData.getAdColonyInterUnitId(), Config.firebaseData.getAdColonyRewardUnitId());
    }
}
