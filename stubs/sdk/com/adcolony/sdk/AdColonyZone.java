// Stand-in for the AdColony SDK: not the real library; loads zone ids, shows nothing.
package com.adcolony.sdk;

public class AdColonyZone {

    AdColonyZone() {
    }
}
