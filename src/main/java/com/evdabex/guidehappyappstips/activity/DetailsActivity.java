/*
 * Shows one article: the title and HTML body come from the "text_title" and "text_article" intent
 * extras. Leaving the screen, by the toolbar icon or the system back key, goes through the same
 * interstitial chain as the choice screen. There, back() calls finish() in place of starting a new
 * screen. showInterstitialAds(true) may open an AdsManager dialog, whose callback retries with
 * showInterstitialAds(false) and then showInterTwo for the mix provider. A banner or native ad is
 * placed in frameLayoutBanner when the screen is created.
 */
package com.evdabex.guidehappyappstips.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;
import com.evdabex.guidehappyappstips.ads.AdColonyAd;
import com.evdabex.guidehappyappstips.ads.AdmobAd;
import com.evdabex.guidehappyappstips.ads.AdsManager;
import com.evdabex.guidehappyappstips.ads.AppodealAd;
import com.evdabex.guidehappyappstips.ads.FacebookAd;
import com.evdabex.guidehappyappstips.ads.UnityAd;

public class DetailsActivity extends AppCompatActivity {
    private static final String TAG = DetailsActivity.class.getSimpleName();

    /**
     * Filled from the intent extras in onCreate: textWrite receives the article as parsed HTML,
     * not plain text.
     */
    TextView textTitle,textWrite;

    /**
     * Container given to whichever banner or native ad createBannerAds builds.
     */
    FrameLayout frameLayoutBanner;

    /**
     * One wrapper per ad network, each built with this activity. Only those named by the Firebase
     * modes are set up or shown.
     */
    AdmobAd admobAd;
    FacebookAd facebookAd;
    AppodealAd appodealAd;
    UnityAd unityAd;
    AdColonyAd adColonyAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details);

        textTitle=findViewById(R.id.text_title);
        textWrite=findViewById(R.id.text_write);
        frameLayoutBanner=findViewById(R.id.layoutBannerAd);

        admobAd=new AdmobAd(this);
        facebookAd=new FacebookAd(this);
        unityAd=new UnityAd(this);
        appodealAd=new AppodealAd(this);
        adColonyAd=new AdColonyAd(this);

        // setToolbar and both ad setups use the views and wrappers assigned above, so they must
        // follow those assignments.
        setToolbar();
        createBannerAds();
        createInterstitialAds();


        // With no extras, both text views keep whatever the layout gives them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            textTitle.setText(extras.getString("text_title"));
            // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists from API 24. Older
            // versions only have the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textWrite.setText(Html.fromHtml(extras.getString("text_article"), Html.FROM_HTML_MODE_LEGACY));
            } else {
                textWrite.setText(Html.fromHtml(extras.getString("text_article")));
            }
        }
    }

    /**
     * Gives the toolbar's back icon the same ad-then-close path as the system back key.
     */
    private void setToolbar() {
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAds(true);
            }
        });
    }

    /**
     * super.onBackPressed() is not called, so the screen closes only when the ad chain reaches
     * back().
     */
    @Override
    public void onBackPressed() {
        showInterstitialAds(true);
    }

    /**
     * Closes this screen. Callers run it before show_interstitial_ad, so finishing is requested
     * first and the ad call follows.
     */
    private void back(){
        finish();
    }

    /**
     * Runs an AdsManager task for Config.timeOfDialogAds with all five wrappers. On isOK true it
     * retries through showInterstitialAds(false); otherwise the screen closes without an ad.
     */
    public void dialogLoading(){
        new AdsManager(DetailsActivity.this, Config.timeOfDialogAds, admobAd, appodealAd, facebookAd, unityAd, adColonyAd,new AdsManager.Callback() {
            @Override
            public void processData(Boolean isOK) {
                if (isOK)
                    showInterstitialAds(false);
                else {
                    back();
                }
            }
        }).execute();
    }

    /**
     * Prepares each provider named by the primary or the mix interstitial mode. For example,
     * primary "facebook" with mix "adcolony" prepares facebookAd and adColonyAd only. Skipped
     * while Config.firebaseData is null.
     */
    public void createInterstitialAds(){
        if (Config.firebaseData!=null) {
            if (Config.firebaseData.getModeAdsInterstitial().equals("admob") || Config.firebaseData.getModeAdsInterstitialMix().equals("admob")) {
                admobAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("facebook") || Config.firebaseData.getModeAdsInterstitialMix().equals("facebook")) {
                facebookAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal") || Config.firebaseData.getModeAdsInterstitialMix().equals("appodeal")) {
                appodealAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("unity") || Config.firebaseData.getModeAdsInterstitialMix().equals("unity")) {
                unityAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony") || Config.firebaseData.getModeAdsInterstitialMix().equals("adcolony")) {
                adColonyAd.createInterstitial();
            }
        }
    }

    /**
     * isPrimary true sends an unloaded primary ad to the loading dialog. isPrimary false, used by
     * that dialog's retry, sends it to showInterTwo. This keeps the dialog to a single run for
     * each back press.
     */
    private void showInterstitialAds(boolean isPrimary) {
        if (isPrimary) {
            if (Config.firebaseData!=null) {
                // Mode "0" closes with no ad. The separate ifs below test distinct strings, so
                // only one can match.
                if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {
                    back();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        back();
                        admobAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        back();
                        facebookAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        back();
                        appodealAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        back();
                        unityAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        back();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
            }
            else {
                // Without Firebase data the screen closes with no ad.
                back();
            }
        } else {
            // Same checks as the first attempt, except an unloaded primary ad passes to
            // showInterTwo.
            if (Config.firebaseData!=null) {
                if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {
                    back();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        back();
                        admobAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        back();
                        facebookAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        back();
                        appodealAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        back();
                        unityAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        back();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
            }
            else {
                back();
            }
        }
    }

    /**
     * Reached only after the null check on Config.firebaseData. It always closes, after showing the
     * mix mode's ad when that one has loaded.
     */
    private void showInterTwo() {
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("0")) {
            back();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("admob") && admobAd.is_interstitial_ad_loaded()) {
            back();
            admobAd.show_interstitial_ad();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("facebook") && facebookAd.is_interstitial_ad_loaded()) {
            back();
            facebookAd.show_interstitial_ad();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("appodeal") && appodealAd.is_interstitial_ad_loaded()) {
            back();
            appodealAd.show_interstitial_ad();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("unity") && unityAd.is_interstitial_ad_loaded()) {
            back();
            unityAd.show_interstitial_ad();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("adcolony") && adColonyAd.is_interstitial_ad_loaded()) {
            back();
            adColonyAd.show_interstitial_ad();
        }
        else {
            // Covers a mix mode whose ad has not loaded, and any mix value the branches above do
            // not name.
            back();
        }
    }

    /**
     * admob and appodeal always get a plain banner here, whatever isModeAdsNative() says. facebook
     * uses a native banner when that flag is true and a standard banner otherwise. unity gets
     * createBanner only.
     */
    public void createBannerAds() {
        if (Config.firebaseData!=null) {
            if (Config.firebaseData.getModeAdsBanner().equals("admob")) {
                admobAd.createBanner(frameLayoutBanner);
                admobAd.show_banner_ad(true);
            }
            if (Config.firebaseData.getModeAdsBanner().equals("facebook")) {
                if (Config.firebaseData.isModeAdsNative()) {
                    facebookAd.createNativeBanner(frameLayoutBanner);
                } else {
                    facebookAd.createBanner(frameLayoutBanner);
                    facebookAd.show_banner_ad(true);
                }
            }
            if (Config.firebaseData.getModeAdsBanner().equals("appodeal")) {
                appodealAd.createBanner(frameLayoutBanner);
                appodealAd.show_banner_ad();
            }
            if (Config.firebaseData.getModeAdsBanner().equals("unity")) {
                unityAd.createBanner(frameLayoutBanner);
            }
        }
    }
}
