// Stand-in for the Google Mobile Ads SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The app builds the ad's views inside this; binding an ad turns it into the green placeholder. */
public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    /**
     * The SDK binds the ad, never recolouring views.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        setBackgroundColor(0xFF34A853);
        if (headlineView instanceof TextView) {
            ((TextView) headlineView).setTextColor(Color.WHITE);
        }
    }
}
