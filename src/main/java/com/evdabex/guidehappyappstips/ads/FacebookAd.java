/*
 * Wraps Audience Network ads for one activity. Interstitial and banner objects are created with
 * their placement ids, kept in fields and loaded, and the loaded check and show methods read those
 * fields and do nothing before create. Native and native banner ads are rendered with the SDK's
 * templates only when their listener hears that the ad loaded, and are then added to the caller's
 * FrameLayout. On a load error nothing is added. Native visibility asked for before the ad arrives
 * is kept in nativeVisible and applied when it loads.
 */
package com.evdabex.guidehappyappstips.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.evdabex.guidehappyappstips.Config;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Audience Network interstitial, banner, native and native banner ads for one screen. Placement
 * ids are read from Config.firebaseData when each create method runs; the SDK itself is
 * initialised in App.
 */
public class FacebookAd {
    private final Activity activity;
    /**
     * Null until createInterstitial; each call replaces it with a new ad.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerView;
    private View nativeView;
    private boolean nativeVisible = true;

    public FacebookAd(Activity activity) {
        this.activity = activity;
    }

    public void createInterstitial() {
        interstitialAd = new InterstitialAd(activity, Config.firebaseData.getFacebookInterUnitId());
        interstitialAd.loadAd();
    }

    public boolean is_interstitial_ad_loaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void show_interstitial_ad() {
        if (is_interstitial_ad_loaded()) {
            interstitialAd.show();
        }
    }

    public void createBanner(FrameLayout frameLayout) {
        // A banner of fixed 50dp height.
        bannerView = new AdView(activity, Config.firebaseData.getFacebookBannerUnitId(), AdSize.BANNER_HEIGHT_50);
        // The view is added before it loads, so it holds its place in the layout and fills in when
        // the ad arrives.
        frameLayout.addView(bannerView);
        bannerView.loadAd();
    }

    public void show_banner_ad(boolean show) {
        if (bannerView != null) {
            bannerView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void createNative(final FrameLayout frameLayout) {
        // Only this local and the listener hold the NativeAd; the class keeps only the rendered
        // view.
        final NativeAd nativeAd = new NativeAd(activity, Config.firebaseData.getFacebookNativeUnitId());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Builds a view from the SDK's default native template for this ad.
                nativeView = NativeAdView.render(activity, nativeAd);
                // The ad may arrive after show_native_ad was called.
                nativeView.setVisibility(nativeVisible ? View.VISIBLE : View.GONE);
                frameLayout.addView(nativeView);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }
        });
        nativeAd.loadAd();
    }

    public void show_native_ad(boolean show) {
        // This is stored first, so a native ad that loads later uses the latest choice.
        nativeVisible = show;
        if (nativeView != null) {
            nativeView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Always shown once loaded; there is no show method for it. */
    public void createNativeBanner(final FrameLayout frameLayout) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, Config.firebaseData.getFacebookNativeBannerUnitId());
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Each load adds a 100dp-high template view; the view is not kept, so it cannot be
                // hidden later.
                frameLayout.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }
        });
        nativeBannerAd.loadAd();
    }
}
