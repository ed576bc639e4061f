// Stand-in for the Appodeal SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.appodeal.ads;

public interface RewardedVideoCallbacks {

    void onRewardedVideoLoaded(boolean isPrecache);

    void onRewardedVideoFailedToLoad();

    void onRewardedVideoFinished(double amount, String name);
}
