// Stand-in for the Appodeal SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Static, like the real SDK: loaded types, views and callbacks are shared by every screen. */
public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;
    public static final int MREC = 256;

    private static int loadedTypes;
    /** View types the app has asked to show on the views handed out last. */
    private static int shownTypes;
    private static BannerView bannerView;
    private static MrecView mrecView;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    /** Loads the given types one second later when the app key is non-empty. */
    public static void initialize(Activity activity, final String appKey, final int adTypes) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean loaded = !TextUtils.isEmpty(appKey);
                if (loaded) {
                    loadedTypes |= adTypes;
                    showViews();
                }
                if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                    if (loaded) {
                        rewardedVideoCallbacks.onRewardedVideoLoaded(false);
                    } else {
                        rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
                    }
                }
            }
        }, 1000);
    }

    public static boolean isLoaded(int adType) {
        return (loadedTypes & adType) == adType;
    }

    /**
     * BANNER_VIEW and MREC fill the view handed out for them, now or once loaded. Other types are
     * used up, and a rewarded video reports its reward at once.
     */
    public static void show(Activity activity, int adType) {
        if (adType == BANNER_VIEW || adType == MREC) {
            shownTypes |= adType;
            showViews();
        } else if (isLoaded(adType)) {
            loadedTypes &= ~adType;
            if (adType == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
            }
        }
    }

    public static BannerView getBannerView(Context context) {
        bannerView = new BannerView(context);
        shownTypes &= ~BANNER_VIEW;
        return bannerView;
    }

    public static MrecView getMrecView(Context context) {
        mrecView = new MrecView(context);
        shownTypes &= ~MREC;
        return mrecView;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    private static void showViews() {
        if (bannerView != null && (shownTypes & BANNER_VIEW) != 0 && isLoaded(BANNER_VIEW)) {
            bannerView.showPlaceholder();
        }
        if (mrecView != null && (shownTypes & MREC) != 0 && isLoaded(MREC)) {
            mrecView.showPlaceholder();
        }
    }
}
