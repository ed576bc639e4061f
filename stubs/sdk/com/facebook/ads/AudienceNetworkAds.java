// Stand-in for the Facebook Audience Network SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /** Nothing to set up in the stand-in. */
    public static void initialize(Context context) {
    }
}
