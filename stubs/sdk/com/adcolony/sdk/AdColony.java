// Stand-in for the AdColony SDK: not the real library; loads zone ids, shows nothing.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Static, like the real SDK: the app id and reward listener are shared by every screen. */
public class AdColony {
    private static String appId;
    static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    /**
     * Zone ids are ignored here; the AdColony SDK registers them for later requests.
     */
    public static void configure(Activity activity, String appId, String... zoneIds) {
        AdColony.appId = appId;
    }

    /** Filled one second later when the app id and zone id are non-empty, not filled otherwise. */
    public static void requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(zoneId)) {
                    listener.onRequestFilled(new AdColonyInterstitial(zoneId));
                } else {
                    listener.onRequestNotFilled(new AdColonyZone());
                }
            }
        }, 1000);
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }
}
