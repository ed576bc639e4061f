/*
 * Wraps the static UnityAds SDK for one activity. Each create method initialises UnityAds with the
 * game id and starts loading a placement. The placement id is kept in a field, and the loaded
 * checks ask UnityAds whether that placement is ready, so they stay false before create. The
 * banner is a BannerView added to the caller's FrameLayout. For rewarded video, a listener added
 * in createRewardedVideo filters SDK events by placement, and showingRewardedVideo decides whether
 * a finish event counts as a reward.
 */
package com.evdabex.guidehappyappstips.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.evdabex.guidehappyappstips.Config;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Unity interstitial, banner and rewarded video for one screen. The game id and placement ids are
 * read from Config.firebaseData when each create method runs.
 */
public class UnityAd {
    private final Activity activity;
    /**
     * Null until createInterstitial, and the loaded check relies on that.
     */
    private String interstitialId;
    private String rewardedVideoId;
    /**
     * Set by show_rewarded_video_ad and cleared by the first matching finish event, so each show
     * gives at most one onRewarded.
     */
    private boolean showingRewardedVideo;

    public UnityAd(Activity activity) {
        this.activity = activity;
    }

    /** The same callbacks as AdmobAd's. */
    public interface Callback extends AdmobAd.Callback {
    }

    public void createInterstitial() {
        UnityAds.initialize(activity, Config.firebaseData.getUnityGameID());
        interstitialId = Config.firebaseData.getUnityAdInterUnitId();
        UnityAds.load(interstitialId);
    }

    public boolean is_interstitial_ad_loaded() {
        return interstitialId != null && UnityAds.isReady(interstitialId);
    }

    public void show_interstitial_ad() {
        UnityAds.show(activity, interstitialId);
    }

    public void createBanner(FrameLayout frameLayout) {
        UnityAds.initialize(activity, Config.firebaseData.getUnityGameID());
        // A 320 by 50 banner. The view is not kept, so this class has no way to show or hide it.
        BannerView bannerView = new BannerView(activity, Config.firebaseData.getUnityAdBannerUnitId(), new UnityBannerSize(320, 50));
        frameLayout.addView(bannerView);
        bannerView.load();
    }

    /**
     * UnityAds reports every placement to every screen's listener, so callback only hears about
     * this placement, and only about a video this object showed.
     */
    public void createRewardedVideo(final Callback callback) {
        UnityAds.initialize(activity, Config.firebaseData.getUnityGameID());
        rewardedVideoId = Config.firebaseData.getUnityAdRewardedVideoUnitId();
        // Each call adds one more listener, and none is removed here.
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                if (TextUtils.equals(placementId, rewardedVideoId)) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                if (showingRewardedVideo && TextUtils.equals(placementId, rewardedVideoId)) {
                    showingRewardedVideo = false;
                    // COMPLETED gives true, and any other finish state, such as a skipped video,
                    // gives false.
                    callback.onRewarded(result == UnityAds.FinishState.COMPLETED);
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                // Errors are not filtered by placement, so any UnityAds error reaches callback as
                // a failed load.
                callback.onAdFailedToLoad();
            }
        });
        UnityAds.load(rewardedVideoId);
    }

    public void show_rewarded_video_ad() {
        // The flag is set before show, so the finish event for this video is recognised whenever
        // it arrives.
        showingRewardedVideo = true;
        UnityAds.show(activity, rewardedVideoId);
    }

    public boolean is_rewarded_video_loaded() {
        return rewardedVideoId != null && UnityAds.isReady(rewardedVideoId);
    }
}
