/*
 * Launch screen that shows a banner and, when the start button is pressed, tries to show an
 * interstitial ad before opening the next screen. Remote settings in Config.firebaseData choose
 * the banner network, a primary interstitial network and a mix network that is tried when the
 * primary ad is still missing. When those settings are null, no ads are created and a click goes
 * straight on. A click goes through showInterstitialAds(true). If the primary ad has not loaded,
 * dialogLoading waits through AdsManager and may retry with showInterstitialAds(false), which
 * falls back to showInterTwo. Navigation itself happens in start(), which picks the next screen
 * from a stored preference and a remote flag.
 */
package com.evdabex.guidehappyappstips.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;
import com.evdabex.guidehappyappstips.ads.AdColonyAd;
import com.evdabex.guidehappyappstips.ads.AdmobAd;
import com.evdabex.guidehappyappstips.ads.AdsManager;
import com.evdabex.guidehappyappstips.ads.AppodealAd;
import com.evdabex.guidehappyappstips.ads.FacebookAd;
import com.evdabex.guidehappyappstips.ads.UnityAd;
import com.evdabex.guidehappyappstips.utils.Utils;

public class StartActivity extends AppCompatActivity {
    private static final String TAG = "StartActivity";
    Button btnStart;
    FrameLayout frameLayoutBanner;
    /**
     * Opened in onCreate from the "open_pref" file. start() reads it, so it has to be set before
     * any click can arrive.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * One wrapper per ad network, each built in onCreate with this activity before any banner or
     * interstitial is created.
     */
    AdmobAd admobAd;
    FacebookAd facebookAd;
    UnityAd unityAd;
    AppodealAd appodealAd;
    AdColonyAd adColonyAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        btnStart = findViewById(R.id.btn_start);
        frameLayoutBanner = findViewById(R.id.layoutBannerAd);
        // checkUpdate needs only the launching intent and Config, so it can run before the
        // preferences and ad wrappers exist.
        checkUpdate();
        sharedPreferences = this.getSharedPreferences("open_pref", Context.MODE_PRIVATE);
         // The wrappers must exist before the click listener and the two create calls below, all
         // of which use them.
         admobAd = new AdmobAd(this);
         facebookAd = new FacebookAd(this);
         unityAd = new UnityAd(this);
         appodealAd = new AppodealAd(this);
        adColonyAd = new AdColonyAd(this);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAds(true);
            }
        });
        // Runs after findViewById, so the banner slot is ready for whichever network fills it.
        createBannerAds();
        createInterstitialAds();
    }

    private void start() {
        // A stored true for open_quiz_state_pref always leads to MainActivity. Otherwise the
        // remote isUseTwoFirstActivity flag selects ChooseAppsOrGamesActivity, and a null
        // Config.firebaseData also ends at MainActivity.
        if(sharedPreferences.getBoolean("open_quiz_state_pref", false)){
            startActivity(new Intent(StartActivity.this, MainActivity.class));
        }
        else {
            if (Config.firebaseData != null && Config.firebaseData.isUseTwoFirstActivity()) {
                startActivity(new Intent(StartActivity.this, ChooseAppsOrGamesActivity.class));
            } else {
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            }
        }
    }
    /**
     * AdsManager gets the dialog time and every wrapper, then answers through processData. True
     * retries with firstTry false, so an ad that is still missing falls to the mix network; false
     * goes straight to start().
     */
    public void dialogLoading() {
        new AdsManager(this, Config.timeOfDialogAds, admobAd, appodealAd, facebookAd, unityAd, adColonyAd, new AdsManager.Callback() {
            @Override
            public void processData(Boolean show) {
                if (show) {
                    showInterstitialAds(false);
                } else {
                    start();
                }
            }
        }).execute();
    }
    /**
     * A network's interstitial is created when its name matches either the primary or the mix
     * mode, so two ads can load at once. For example, primary "unity" with mix "admob" creates
     * both unityAd and admobAd. Nothing is created when neither mode names one of the five
     * networks.
     */
    public void createInterstitialAds() {
        if (Config.firebaseData != null) {
            if (Config.firebaseData.getModeAdsInterstitial().equals("admob")
                    || Config.firebaseData.getModeAdsInterstitialMix().equals("admob")) {
               admobAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")
                    || Config.firebaseData.getModeAdsInterstitialMix().equals("facebook")) {
                facebookAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")
                    || Config.firebaseData.getModeAdsInterstitialMix().equals("appodeal")) {
                appodealAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("unity")
                    || Config.firebaseData.getModeAdsInterstitialMix().equals("unity")) {
                unityAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")
                    || Config.firebaseData.getModeAdsInterstitialMix().equals("adcolony")) {
                adColonyAd.createInterstitial();
            }
        }
    }
    // firstTry: true waits for a missing ad via the loading dialog, false falls back to the mix network
    private void showInterstitialAds(boolean firstTry) {
        // Example with primary "unity", mix "admob" and unity not yet loaded: the click calls this
        // with true, which opens dialogLoading. If AdsManager answers true, this runs again with
        // false and checks unity once more. If unity is still missing, showInterTwo shows admob's
        // ad when it has loaded, or else just calls start().
        if (firstTry) {
            if (Config.firebaseData != null) {
                // Mode "0" means no interstitial, so the code moves on at once. The checks below
                // compare the same string against different names, so at most one of them matches.
                if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {
                    start();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        // In every branch, start() is called before show_interstitial_ad, so the
                        // next activity is requested first and the ad is shown after it.
                        start();
                        admobAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        start();
                        facebookAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        start();
                        appodealAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        start();
                        unityAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        start();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
            }
            else {
                start();
            }
        } else {
            // These are the same network checks as above, but a missing ad goes to showInterTwo
            // instead of waiting, so this path never opens the loading dialog again.
            if (Config.firebaseData != null) {
                if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {
                    start();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        start();
                        admobAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        start();
                        facebookAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        start();
                        appodealAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        start();
                        unityAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        start();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
            }else {
                start();
            }
        }
    }
    /**
     * Called only from the branch that has already checked Config.firebaseData for null, so it
     * does not check again. It always moves on, after showing the named network's ad when it has
     * loaded.
     */
    private  void showInterTwo(){
        // Because these tests are chained with else-if, exactly one branch runs. An unrecognised
        // mix value reaches start() through the final else.
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("0")){
            start();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("admob")) {
            if (admobAd.is_interstitial_ad_loaded()){
                start();
                admobAd.show_interstitial_ad();
            } else {
                start();
            }
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("facebook")) {
            if (facebookAd.is_interstitial_ad_loaded() ){
                start();
                facebookAd.show_interstitial_ad();
            } else {
                start();
            }
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("appodeal")) {
            if ( appodealAd.is_interstitial_ad_loaded() ){
                start();
                appodealAd.show_interstitial_ad();
            } else {
                start();
            }
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("unity")) {
            if ( unityAd.is_interstitial_ad_loaded() ){
                start();
                unityAd.show_interstitial_ad();
            } else {
                start();
            }
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("adcolony")) {
            if (adColonyAd.is_interstitial_ad_loaded()){
                start();
                adColonyAd.show_interstitial_ad();
            } else {
                start();
            }
        }
        else {
            start();
        }
    }
    /**
     * The banner slot holds either a native or a banner ad, depending on isModeAdsNative. The
     * unity branch ignores that flag. Facebook's non-native path uses a native banner, and each
     * appodeal path shows the ad it created (show_native_ad or show_banner_ad).
     */
    public void createBannerAds(){
        // The slot stays empty when Config.firebaseData is null or the banner mode names none of
        // the four networks handled here. Adcolony has no banner branch.
        if (Config.firebaseData != null) {
            if (Config.firebaseData.getModeAdsBanner().equals("admob")) {
                if(Config.firebaseData.isModeAdsNative()){
                    admobAd.createNative(frameLayoutBanner);
                    admobAd.show_native_ad(true);
                }else {
                    admobAd.createBanner(frameLayoutBanner);
                    admobAd.show_banner_ad(true);
                }
            }
            if (Config.firebaseData.getModeAdsBanner().equals("facebook")) {
                if(Config.firebaseData.isModeAdsNative()){
                    facebookAd.createNative(frameLayoutBanner);
                    facebookAd.show_native_ad(true);
                }
                else {
                    facebookAd.createNativeBanner(frameLayoutBanner);
                }
            }
            if (Config.firebaseData.getModeAdsBanner().equals("appodeal")) {
                if(Config.firebaseData.isModeAdsNative()){
                    appodealAd.createNative(frameLayoutBanner);
                    appodealAd.show_native_ad();
                }
                else {
                    appodealAd.createBanner(frameLayoutBanner);
                    appodealAd.show_banner_ad();
                }
            }
            if (Config.firebaseData.getModeAdsBanner().equals("unity")) {
                unityAd.createBanner(frameLayoutBanner);
            }
        }
    }
    /**
     * The update dialog appears only when the launching intent carries intent_rating set to true,
     * the remote config exists and its isUpdateState is true. A launch without extras skips it.
     */
    private void checkUpdate(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            boolean updateData = bundle.getBoolean("intent_rating", false);
            if(updateData){
                if(Config.firebaseData != null){
                    if(Config.firebaseData.isUpdateState()){
                        Utils.showDialogUpdate(StartActivity.this);
                    }
                }
            }
        }
    }
}
