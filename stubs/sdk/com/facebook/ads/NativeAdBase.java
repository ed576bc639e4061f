// Stand-in for the Facebook Audience Network SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Shared by NativeAd and NativeBannerAd, as in the real SDK. */
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Tells the listener one second later: loaded when the placement id is non-empty, an error otherwise. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(NativeAdBase.this, new AdError());
                } else {
                    listener.onAdLoaded(NativeAdBase.this);
                }
            }
        }, 1000);
    }
}
