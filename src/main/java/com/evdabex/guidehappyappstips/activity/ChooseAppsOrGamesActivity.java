/*
 * Lets the user pick either apps or games. The choice is saved in the "open_pref" preferences
 * under "quiz_apps_or_games", and PutFavoriteActivity is started with a matching "isApp" flag.
 * Picking apps moves on at once. Picking games first goes through an interstitial chain driven by
 * Config.firebaseData: showInterstitialAds(true) either moves on, shows a loaded ad, or runs an
 * AdsManager loading dialog. That dialog's callback then retries with showInterstitialAds(false),
 * which can hand over to showInterTwo for the mix provider. Banner and interstitial setup run at
 * the end of onCreate, so the chain depends on createInterstitialAds having been called first.
 */
package com.evdabex.guidehappyappstips.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;
import com.evdabex.guidehappyappstips.ads.AdColonyAd;
import com.evdabex.guidehappyappstips.ads.AdmobAd;
import com.evdabex.guidehappyappstips.ads.AdsManager;
import com.evdabex.guidehappyappstips.ads.AppodealAd;
import com.evdabex.guidehappyappstips.ads.FacebookAd;
import com.evdabex.guidehappyappstips.ads.UnityAd;

public class ChooseAppsOrGamesActivity extends AppCompatActivity {
    private static final String TAG = ChooseAppsOrGamesActivity.class.getSimpleName();

    /**
     * Private preferences file "open_pref". The editor is made once in onCreate and reused by
     * every tap on Next.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    ImageView itemApps, itemGames;
    /**
     * Layouts behind the two choice icons and the Next button. The click listeners tint their
     * background drawables to mark which item is chosen.
     */
    LinearLayout layoutApps, layoutGames, layoutBtnNext;
    /**
     * Sent to PutFavoriteActivity as the "isApp" extra. It is set in the Next handler just before
     * next() or the ad chain runs.
     */
    boolean isApp;

    Button btnNext;
    /**
     * 0 until a choice is made, 1 for apps, 2 for games. Only the item listeners change it and
     * nothing resets it to 0, so tapping the other icon simply switches the choice.
     */
    int itemSelected = 0;

    /**
     * Container that createBannerAds fills with a banner or native ad view.
     */
    FrameLayout frameLayoutBanner;

    /**
     * One wrapper per ad network, all built with this activity. The Firebase modes decide which of
     * them get created ads and which get shown.
     */
    AdmobAd admobAd;
    FacebookAd facebookAd;
    AppodealAd appodealAd;
    UnityAd unityAd;
    AdColonyAd adColonyAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_apps_or_games);

        btnNext=findViewById(R.id.btn_next);

        itemApps=findViewById(R.id.item_apps);
        itemGames=findViewById(R.id.item_games);

        layoutApps=findViewById(R.id.layout_apps);
        layoutGames=findViewById(R.id.layout_games);
        layoutBtnNext=findViewById(R.id.layout_next);

        sharedPreferences=getSharedPreferences("open_pref", Context.MODE_PRIVATE);
        editor=sharedPreferences .edit();

        frameLayoutBanner=findViewById(R.id.layoutBannerAd);

        admobAd=new AdmobAd(this);
        facebookAd=new FacebookAd(this);
        unityAd=new UnityAd(this);
        appodealAd=new AppodealAd(this);
        adColonyAd=new AdColonyAd(this);

        // Apps gets the primary colour, games is reset to white, and the Next area is tinted
        // primary as well. A later tap on games reverses the first two tints.
        itemApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemSelected=1;
                layoutApps.getBackground().setTint(getResources().getColor(R.color.colorPrimary));
                layoutGames.getBackground().setTint(getResources().getColor(R.color.white));
                layoutBtnNext.getBackground().setTint(getResources().getColor(R.color.colorPrimary));
            }
        });

        itemGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemSelected=2;
                layoutGames.getBackground().setTint(getResources().getColor(R.color.colorPrimary));
                layoutApps.getBackground().setTint(getResources().getColor(R.color.white));
                layoutBtnNext.getBackground().setTint(getResources().getColor(R.color.colorPrimary));
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three checks test distinct values of itemSelected, so at most one runs. With
                // nothing chosen, only the toast appears and the screen stays.
                if(itemSelected==0){
                    Toast.makeText(ChooseAppsOrGamesActivity.this, "Please Choose Apps Or Games",Toast.LENGTH_SHORT).show();
                }
                // Apps skip the interstitial entirely and go straight to next(). apply() writes
                // the preference without blocking the click.
                if(itemSelected==1){
                    editor.putString("quiz_apps_or_games","apps");
                    editor.apply();
                    isApp=true;
                    next();
                }
                // Games enter the ad chain as a first attempt. next() is reached from inside
                // showInterstitialAds rather than here.
                if(itemSelected==2){
                    editor.putString("quiz_apps_or_games","games");
                    editor.apply();
                    isApp=false;
                    showInterstitialAds(true);
                }
            }
        });

        // These run after the views and ad wrappers exist, because both methods use them.
        // Interstitials are prepared here, ahead of the Next tap, so one may already be loaded by
        // then.
        createBannerAds();
        createInterstitialAds();


    }

    /**
     * Starts PutFavoriteActivity with the boolean "isApp" in a bundle. This activity is not
     * finished, so pressing back there returns to this choice screen.
     */
    private void next(){
        Intent i = new Intent(this, PutFavoriteActivity.class);
        Bundle bundle=new Bundle();
        bundle.putBoolean("isApp",isApp);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Runs an AdsManager task for Config.timeOfDialogAds with all five wrappers. If the callback
     * gets isOK true, the ad path is retried through showInterstitialAds(false). Otherwise the
     * user moves on with next().
     */
    public void dialogLoading(){
        new AdsManager(ChooseAppsOrGamesActivity.this, Config.timeOfDialogAds, admobAd, appodealAd, facebookAd, unityAd, adColonyAd,new AdsManager.Callback() {
            @Override
            public void processData(Boolean isOK) {
                if (isOK)
                    showInterstitialAds(false);
                else {
                    next();
                }
            }
        }).execute();
    }

    /**
     * A provider is prepared when it is named by either the primary mode or the mix mode. For
     * example, primary "admob" with mix "unity" prepares both admobAd and unityAd, and the other
     * three are left alone. Nothing happens while Config.firebaseData is null.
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
     * isPrimary true is the first attempt: a primary ad that has not loaded opens the loading
     * dialog. isPrimary false is the retry from that dialog: an unloaded primary ad goes to
     * showInterTwo instead. Neither the retry nor showInterTwo calls dialogLoading, so one tap
     * opens the dialog at most once.
     */
    private void showInterstitialAds(boolean isPrimary) {
        if (isPrimary) {
            if (Config.firebaseData!=null) {
                // Mode "0" means no interstitial. The checks below are separate ifs, but the mode
                // is compared for equality with distinct strings, so only one can match.
                if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {
                    next();
                }
                // next() is called before show_interstitial_ad, so the next screen is started
                // whether or not the ad then appears.
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        next();
                        admobAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        next();
                        facebookAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        next();
                        appodealAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        next();
                        unityAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        next();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
            }
            else {
                // Without Firebase data the user moves on with no ad.
                next();
            }
        } else {
            // Same provider checks as the first attempt. The only difference is that a
            // still-unloaded primary ad passes to showInterTwo rather than opening the dialog
            // again.
            if (Config.firebaseData!=null) {
                if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {
                    next();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        next();
                        admobAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        next();
                        facebookAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        next();
                        appodealAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        next();
                        unityAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        next();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
            }
            else {
                next();
            }
        }
    }

    /**
     * Reached only from the retry branch after the null check on Config.firebaseData, so it is not
     * checked again here. It always moves on, after showing the mix provider's ad when that one has
     * loaded.
     */
    private void showInterTwo() {
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("0")) {
            next();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("admob") && admobAd.is_interstitial_ad_loaded()) {
            next();
            admobAd.show_interstitial_ad();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("facebook") && facebookAd.is_interstitial_ad_loaded()) {
            next();
            facebookAd.show_interstitial_ad();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("appodeal") && appodealAd.is_interstitial_ad_loaded()) {
            next();
            appodealAd.show_interstitial_ad();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("unity") && unityAd.is_interstitial_ad_loaded()) {
            next();
            unityAd.show_interstitial_ad();
        }
        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("adcolony") && adColonyAd.is_interstitial_ad_loaded()) {
            next();
            adColonyAd.show_interstitial_ad();
        }
        else {
            // Covers a mix mode whose ad has not loaded, and any mix value none of the branches
            // above name.
            next();
        }
    }

    /**
     * Fills frameLayoutBanner according to the banner mode. admob and appodeal use a native ad
     * when isModeAdsNative() is true and a banner otherwise. facebook uses a native ad or a native
     * banner, and unity always gets createBanner. Any other mode, or a null Config.firebaseData,
     * leaves the container as the layout has it.
     */
    public void createBannerAds() {
        if (Config.firebaseData!=null) {
            if (Config.firebaseData.getModeAdsBanner().equals("admob")) {
                if (Config.firebaseData.isModeAdsNative()) {
                    admobAd.createNative(frameLayoutBanner);
                    admobAd.show_native_ad(true);
                } else {
                    admobAd.createBanner(frameLayoutBanner);
                    admobAd.show_banner_ad(true);
                }
            }
            if (Config.firebaseData.getModeAdsBanner().equals("facebook")) {
                if (Config.firebaseData.isModeAdsNative()) {
                    facebookAd.createNative(frameLayoutBanner);
                    facebookAd.show_native_ad(true);
                } else {
                    facebookAd.createNativeBanner(frameLayoutBanner);
                }
            }
            if (Config.firebaseData.getModeAdsBanner().equals("appodeal")) {
                if (Config.firebaseData.isModeAdsNative()) {
                    appodealAd.createNative(frameLayoutBanner);
                    appodealAd.show_native_ad();
                } else {
                    appodealAd.createBanner(frameLayoutBanner);
                    appodealAd.show_banner_ad();
                }
            }
            if (Config.firebaseData.getModeAdsBanner().equals("unity")) {
                unityAd.createBanner(frameLayoutBanner);
            }
        }
    }
}
