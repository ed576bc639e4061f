// Stand-in for the Unity Ads SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {
    private final String placementId;

    /**
     * size is ignored here; the SDK sizes the banner by it.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    /**
     * One second later, when the game id and placement id are non-empty, shows a solid dark block
     * with the white word "Ad"; otherwise stays empty.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UnityAds.isInitialized() && !TextUtils.isEmpty(placementId)) {
                    TextView placeholder = new TextView(getContext());
                    placeholder.setBackgroundColor(0xFF222C37);
                    placeholder.setTextColor(Color.WHITE);
                    placeholder.setGravity(Gravity.CENTER);
                    placeholder.setText("Ad");
                    addView(placeholder);
                }
            }
        }, 1000);
    }
}
