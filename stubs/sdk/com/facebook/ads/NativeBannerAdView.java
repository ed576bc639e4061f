// Stand-in for the Facebook Audience Network SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    private NativeBannerAdView() {
    }

    /**
     * Type is ignored; the SDK sizes the view by it.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new Placeholder(context);
    }

    public enum Type {
        HEIGHT_100
    }
}
