// Stand-in for the Google Mobile Ads SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    /** The real SDK's AdRequest.ERROR_CODE_INVALID_REQUEST. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loaded one second later when the unit id is non-empty, failed otherwise. */
    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(adUnitId);
                if (loaded) {
                    callback.onRewardedAdLoaded();
                } else {
                    callback.onRewardedAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                }
            }
        }, 1000);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Uses the ad up and grants the reward at once. */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (loaded) {
            loaded = false;
            // The SDK grants the reward only after the video plays, not at show.
            callback.onUserEarnedReward(new RewardItem() {
            });
        }
    }
}
