// Stand-in for the Facebook Audience Network SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Loaded one second later when the placement id is non-empty. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(placementId);
            }
        }, 1000);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Uses the ad up. */
    public void show() {
        // Displays nothing, unlike the SDK's full-screen ad.
        loaded = false;
    }
}
