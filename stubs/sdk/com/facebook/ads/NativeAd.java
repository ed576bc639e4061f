// Stand-in for the Facebook Audience Network SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
