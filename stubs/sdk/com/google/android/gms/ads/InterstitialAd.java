// Stand-in for the Google Mobile Ads SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loaded one second later when the unit id is non-empty. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(adUnitId);
            }
        }, 1000);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Uses the ad up. */
    public void show() {
        // Displays nothing, unlike the SDK's full-screen ad.
        loaded = false;
    }
}
