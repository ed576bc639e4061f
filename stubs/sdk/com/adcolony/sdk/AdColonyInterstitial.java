// Stand-in for the AdColony SDK: not the real library; loads zone ids, shows nothing.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final String zoneId;
    private boolean expired;

    AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    /** Uses the ad up and, when a reward listener is set, rewards this ad's zone at once. */
    public void show() {
        if (expired) {
            return;
        }
        expired = true;
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward(zoneId));
        }
    }

    public boolean isExpired() {
        return expired;
    }
}
