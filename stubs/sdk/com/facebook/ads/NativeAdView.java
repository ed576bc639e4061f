// Stand-in for the Facebook Audience Network SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd) {
        return new Placeholder(context);
    }
}
