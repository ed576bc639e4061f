// Stand-in for the Unity Ads SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/** Static, like the real SDK: the game id, listeners and ready placements are shared by every screen. */
public final class UnityAds {
    private static String gameId;
    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> readyPlacements = new HashSet<>();

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId) {
        UnityAds.gameId = gameId;
    }

    /** True once initialize has been given a non-empty game id. */
    public static boolean isInitialized() {
        return !TextUtils.isEmpty(gameId);
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    /** Ready one second later when the game id and placement id are non-empty; every listener hears either way. */
    public static void load(final String placementId) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isInitialized() && !TextUtils.isEmpty(placementId)) {
                    readyPlacements.add(placementId);
                    for (IUnityAdsListener listener : listeners) {
                        listener.onUnityAdsReady(placementId);
                    }
                } else {
                    for (IUnityAdsListener listener : listeners) {
                        listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Cannot load placement: " + placementId);
                    }
                }
            }
        }, 1000);
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /** Uses the placement up and finishes it at once: completed when it was ready, an error otherwise. */
    public static void show(Activity activity, String placementId) {
        // Finishes at once; the SDK calls onUnityAdsFinish only after the ad closes.
        FinishState result = readyPlacements.remove(placementId) ? FinishState.COMPLETED : FinishState.ERROR;
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsFinish(placementId, result);
        }
    }

    /**
     * The SDK also has SKIPPED, which this stub never reports.
     */
    public enum FinishState {
        ERROR, COMPLETED
    }

    public enum UnityAdsError {
        INVALID_ARGUMENT
    }
}
