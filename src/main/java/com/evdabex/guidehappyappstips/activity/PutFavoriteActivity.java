/*
 * Collects the name of a favorite app or game, saves it in the "open_pref" preferences, then opens
 * MainActivity and tries to show an interstitial ad on the way. The "isApp" extra chooses the
 * wording of the title and of the empty-input toast. onCreate builds all five ad objects and
 * preloads the ones named by the Config.firebaseData modes. On Done, showInterstitialAds(true)
 * checks the main interstitial mode; if that ad is not ready, dialogLoading waits through
 * AdsManager and then calls showInterstitialAds(false), which can fall back to showInterTwo and
 * the mix mode.
 */
package com.evdabex.guidehappyappstips.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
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

public class PutFavoriteActivity extends AppCompatActivity {
    private static final String TAG = "PutFavoriteActivity";
    Button btnDone;
    TextView textTitle;
    EditText editTextFavorite;
    /**
     * msgFavorite holds the last text read on Done; msg is not read anywhere in this class.
     */
    String msgFavorite = "", msg;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Stays false when the intent has no extras, so the game wording is then used.
     */
    boolean isApp;
    LinearLayout layoutDone;

    FrameLayout frameLayoutBanner;
    AdmobAd admobAd;
    FacebookAd facebookAd;
    UnityAd unityAd;
    AppodealAd appodealAd;
    AdColonyAd adColonyAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_favorite);

        btnDone = findViewById(R.id.btn_done);
        layoutDone = findViewById(R.id.layout_done);
        textTitle = findViewById(R.id.text_title);
        editTextFavorite = findViewById(R.id.edit_favorite);
        // The Done handler writes both of its keys into this private preferences file.
        sharedPreferences = getSharedPreferences("open_pref", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        frameLayoutBanner = findViewById(R.id.layoutBannerAd);
        admobAd = new AdmobAd(PutFavoriteActivity.this);
        facebookAd = new FacebookAd(PutFavoriteActivity.this);
        unityAd = new UnityAd(PutFavoriteActivity.this);
        appodealAd = new AppodealAd(PutFavoriteActivity.this);
        adColonyAd = new AdColonyAd(PutFavoriteActivity.this);

        // With no extras, the title keeps whatever text the layout gives it, and isApp keeps its
        // default of false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isApp = extras.getBoolean("isApp");
            if (isApp) {
                textTitle.setText(getResources().getString(R.string.text_write_favorite_app));
            } else {
                textTitle.setText(getResources().getString(R.string.text_write_favorite_game));
            }
        }

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgFavorite = editTextFavorite.getText().toString();
                // Only a zero-length string is rejected, so input of just a space passes this
                // check and is saved.
                if (msgFavorite.isEmpty()) {
                    if (isApp) {
                        Toast.makeText(PutFavoriteActivity.this, "Please, " + getResources().getString(R.string.text_write_favorite_app), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PutFavoriteActivity.this, "Please, " + getResources().getString(R.string.text_write_favorite_game), Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // Both keys go into one apply(), so they land together. apply() updates the
                    // in-memory values at once and writes to disk in the background.
                    editor.putString("quiz_favorite", msgFavorite);
                    editor.putBoolean("open_quiz_state_pref", true);
                    editor.apply();

                    // This is the primary pass, so an unready main-mode ad leads to the loading
                    // dialog rather than straight to the mix mode.
                    showInterstitialAds(true);
                }
            }
        });

        createBannerAds();
        createInterstitialAds();
    }

    /**
     * Starts MainActivity with an empty bundle and does not finish this activity, so it stays on
     * the back stack.
     */
    private void done() {
        Intent intent = new Intent(PutFavoriteActivity.this, MainActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void dialogLoading() {
        // AdsManager receives every ad object and Config.timeOfDialogAds, and reports through
        // processData whether an interstitial loaded. If one did, the second pass shows the
        // main-mode ad or falls to the mix mode. If none did, the user goes straight to
        // MainActivity.
        new AdsManager(PutFavoriteActivity.this, Config.timeOfDialogAds, admobAd, appodealAd, facebookAd, unityAd, adColonyAd, new AdsManager.Callback() {
            @Override
            public void processData(Boolean interAdIsLoaded) {
                if (interAdIsLoaded) {
                    showInterstitialAds(false);
                } else {
                    done();
                }
            }
        }).execute();
    }

    /**
     * Preloads the networks named by either the main or the mix mode. For example, interstitial
     * "admob" with mix "facebook" creates two ads, while the same name in both modes creates one.
     * Null config creates none.
     */
    public void createInterstitialAds() {
        if (Config.firebaseData != null) {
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
     * The two branches differ only in their fallback. When isPrimary is true, an unready ad leads
     * to dialogLoading. When it is false, an unready ad leads to showInterTwo, so the loading wait
     * is not repeated within one pass.
     */
    private void showInterstitialAds(boolean isPrimary) {
        if (isPrimary) {

            if (Config.firebaseData != null) {
                // "0" means no interstitial. The checks below are separate ifs, but each compares
                // a different name, so at most one of them runs.
                if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {
                    done();
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        // MainActivity is started first and the ad is then shown over it. Once the
                        // ad closes, the user is already on the next screen.
                        done();
                        admobAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        done();
                        facebookAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        done();
                        appodealAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        done();
                        unityAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        done();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
            } else {
                // Without remote config, for example when the splash never parsed it, the user
                // moves on with no ad.
                done();
            }

        } else {
            // This second pass runs after the AdsManager wait. Each network is checked again,
            // because the ad may have finished loading in the meantime.
            if (Config.firebaseData != null) {
                if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {
                    done();
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        done();
                        admobAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }


                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        done();
                        facebookAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }


                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        done();
                        appodealAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }


                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        done();
                        unityAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }


                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        done();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        showInterTwo();
                    }
                }
            } else {
                done();
            }
        }
    }

    /**
     * Uses the mix mode, and its ad is shown only if it has already loaded; there is no further
     * wait, and the screen moves on either way. It is only reached from a branch where
     * Config.firebaseData was checked as non-null.
     */
    private void showInterTwo() {
        // This is an else-if chain, so exactly one branch runs and an unknown name ends at the
        // final else. For example, with mix "unity" and no loaded ad, the user goes to
        // MainActivity with no ad.
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("0")) {
            done();
        }


        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("admob")) {
            if (admobAd.is_interstitial_ad_loaded()) {
                done();
                admobAd.show_interstitial_ad();
            } else {
                done();
            }
        }


        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("facebook")) {
            if (facebookAd.is_interstitial_ad_loaded()) {
                done();
                facebookAd.show_interstitial_ad();
            } else {
                done();
            }
        }


        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("appodeal")) {
            if (appodealAd.is_interstitial_ad_loaded()) {
                done();
                appodealAd.show_interstitial_ad();
            } else {
                done();
            }
        }

        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("unity")) {
            if (unityAd.is_interstitial_ad_loaded()) {
                done();
                unityAd.show_interstitial_ad();
            } else {
                done();
            }
        }


        else if (Config.firebaseData.getModeAdsInterstitialMix().equals("adcolony")) {
            if (adColonyAd.is_interstitial_ad_loaded()) {
                done();
                adColonyAd.show_interstitial_ad();
            } else {
                done();
            }
        }
        else {
            done();
        }
    }

    /**
     * Fills frameLayoutBanner with the network named by the banner mode. For admob, facebook and
     * appodeal, the native flag picks a native ad over a banner. Unity ignores that flag. Any
     * other mode, or a null config, leaves the frame empty.
     */
    public void createBannerAds() {
        if (Config.firebaseData != null) {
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
                    // The non-native facebook case only calls createNativeBanner, with no separate
                    // show call.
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
