// Stand-in for the AdColony SDK: not the real library; loads zone ids, shows nothing.
package com.adcolony.sdk;

public class AdColonyReward {
    private final String zoneId;

    AdColonyReward(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean success() {
        // Always true here, while the AdColony SDK reports whether the reward succeeded.
        return true;
    }

    public String getZoneID() {
        return zoneId;
    }
}
