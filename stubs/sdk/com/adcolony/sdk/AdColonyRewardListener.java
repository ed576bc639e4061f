// Stand-in for the AdColony SDK: not the real library; loads zone ids, shows nothing.
package com.adcolony.sdk;

public interface AdColonyRewardListener {

    void onReward(AdColonyReward reward);
}
