/*
 * Shows the app version and the animated title while Volley fetches the remote JSON configuration
 * of ads, updates and offers, which is stored in Config.firebaseData for other screens. A 5-second
 * timer and the response each set a flag and call open(). Only the second of the two to arrive
 * navigates: to AppsActivity when any offer state is on, otherwise to StartActivity with a rating
 * extra. A failed request, a parse error, or no connection when the timer fires without data shows
 * a panel whose retry button sends the request again.
 */
package com.evdabex.guidehappyappstips.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;
import com.evdabex.guidehappyappstips.model.FirebaseData;
import com.evdabex.guidehappyappstips.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public static final String TAG = "SplashActivity";
    /**
     * Key of the boolean extra passed to StartActivity in open().
     */
    public static final String INTENT_RATING = "intent_rating";
    boolean timeIsFinish = false;
    Animation appTitleFade;
    PackageInfo infoApp;
    ProgressBar progressBar;
    TextView textV, textAppName, btnTryAgain;
    RelativeLayout relativeLayoutNoWifi;
    /**
     * dataIsLoaded and splashTimeIsFinish are the two conditions open() waits on; each callback
     * sets its own flag before calling open().
     */
    private boolean dataIsLoaded = false, splashTimeIsFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        textV = findViewById(R.id.text_v);
        textAppName = findViewById(R.id.app_name);
        progressBar = findViewById(R.id.progress_loading);
        relativeLayoutNoWifi = findViewById(R.id.layout_no_wifi);
        btnTryAgain = findViewById(R.id.btn_try_again);

        // Retry sends a fresh request. Once the timer has fired, a successful response opens the
        // next screen by itself.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAllData();
            }
        });
        PackageManager pkgManager = getPackageManager();

        try {
            // If the package lookup throws, the exception is only printed and the version label
            // keeps its layout text.
            infoApp = pkgManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            textV.setText("V: " + infoApp.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        appTitleFade = AnimationUtils.loadAnimation(this, R.anim.textout);

        // Both views receive the same Animation instance.
        textV.setAnimation(appTitleFade);
        textAppName.setAnimation(appTitleFade);

        loadAllData();

        // The no-argument Handler binds to the looper of the thread running onCreate, so the timer
        // runs on the main thread after 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splashTimeIsFinish = true;
                open();
            }
        }, 5000);
    }

    /**
     * Every key read below is required. A missing key or a wrong type throws JSONException, which
     * is logged and, like a failed request, shows the retry panel; Config.firebaseData and
     * dataIsLoaded are left unchanged.
     */
    public void loadAllData() {
        String url = "https://config.example/wp-email/mail2-stmp2/happy.json";

        // A new RequestQueue is created on every call, including each retry.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The top-level object must contain "config". If it does not, getJSONObject
                    // throws and the catch below shows the retry panel.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObjectConfig = jsonObject.getJSONObject("config");

                    String modeAdsBanner = jsonObjectConfig.getString("mode_ads_banner");
                    String modeAdsInterstitial = jsonObjectConfig.getString("mode_ads_interstitial");
                    String modeAdsInterstitialMix = jsonObjectConfig.getString("mode_ads_interstitial_mix");
                    boolean modeAdsNative = jsonObjectConfig.getBoolean("mode_ads_native_enabled");
                    String modeAdsRewarded = jsonObjectConfig.getString("mode_ads_rewarded");
                    boolean useTwoFirstActivity = jsonObjectConfig.getBoolean("use_two_first_activity");
                    // Declared here and assigned later from the update block.
                    boolean enableUpdateClosed;

                    /** FACEBOOK **/
                    JSONObject jsonObjectFacebook = jsonObjectConfig.getJSONObject("facebook");
                    String facebookBannerId = jsonObjectFacebook.getString("facebook_banner_id");
                    String facebookInterstitialId = jsonObjectFacebook.getString("facebook_interstitial_id");
                    String facebookNativeId = jsonObjectFacebook.getString("facebook_native_id");
                    String facebookNativeBannerId = jsonObjectFacebook.getString("facebook_native_banner_id");

                    /** ADMOB **/
                    JSONObject jsonObjectAdmob = jsonObjectConfig.getJSONObject("admob");
                    String admobUnitId = jsonObjectAdmob.getString("admob_unit_id");
                    String admobBannerId = jsonObjectAdmob.getString("admob_banner_id");
                    String admobInterstitialId = jsonObjectAdmob.getString("admob_interstitial_id");
                    String admobNativeId = jsonObjectAdmob.getString("admob_native_id");
                    String admobRewardedId = jsonObjectAdmob.getString("admob_rewarded_id");

                    /** APPODEAL **/
                    JSONObject jsonObjectAppodeal = jsonObjectConfig.getJSONObject("appodeal");
                    String appodealAppKey = jsonObjectAppodeal.getString("appodeal_app_key");

                    /** UNITY **/
                    JSONObject jsonObjectUnity = jsonObjectConfig.getJSONObject("unity");
                    String unityAppId = jsonObjectUnity.getString("unity_app_id");
                    String unityBannerId = jsonObjectUnity.getString("unity_banner_id");
                    String unityInterstitialId = jsonObjectUnity.getString("unity_interstitial_id");
                    String unityRewardedId = jsonObjectUnity.getString("unity_rewarded_id");

                    /** ADCOLONY **/
                    JSONObject jsonObjectAdcolony = jsonObjectConfig.getJSONObject("adcolony");
                    String adcolonyAppId = jsonObjectAdcolony.getString("adcolony_app_id");
                    String adcolonyInterstitialId = jsonObjectAdcolony.getString("adcolony_interstitial_id");
                    String adcolonyRewardedId = jsonObjectAdcolony.getString("adcolony_rewarded_id");

                    /** UPDATE **/
                    JSONObject jsonObjectUpdate = jsonObjectConfig.getJSONObject("update");
                    boolean updateState = jsonObjectUpdate.getBoolean("update_state");
                    String updateTitle = jsonObjectUpdate.getString("update_title");
                    String updateMsg = jsonObjectUpdate.getString("update_msg");
                    String updateAction = jsonObjectUpdate.getString("update_action");
                    enableUpdateClosed = jsonObjectUpdate.getBoolean("enable_update_closed");

                    /** CPABUILD OFFER WALL **/
                    JSONObject jsonObjectCpaBuildOfferWall = jsonObjectConfig.getJSONObject("cpabuild");
                    boolean offerStateCpaBuild = jsonObjectCpaBuildOfferWall.getBoolean("cpabuild_offer_state");
                    String offerUserIdCpaBuild = jsonObjectCpaBuildOfferWall.getString("cpabuild_offer_user_id");
                    String offerApiKeyCpaBuild = jsonObjectCpaBuildOfferWall.getString("cpabuild_offer_api_key");

                    /** OGADS OFFER WALL **/
                    JSONObject jsonObjectOgAdsOfferWall = jsonObjectConfig.getJSONObject("ogads");
                    boolean offerStateOgAds = jsonObjectOgAdsOfferWall.getBoolean("ogads_offer_state");
                    String offerUserIdOgAds = jsonObjectOgAdsOfferWall.getString("ogads_offer_user_id");

                    /** LOCAL OFFER WALL **/
                    JSONObject jsonObjectLocalOfferWall = jsonObjectConfig.getJSONObject("local_offer");
                    boolean offerStateLocalOffer = jsonObjectLocalOfferWall.getBoolean("local_offer_state");

                    // The arguments are positional and many of them are Strings, so two swapped
                    // values of the same type would still compile; the order must follow the
                    // FirebaseData constructor.
                    Config.firebaseData = new FirebaseData(admobUnitId, admobBannerId, admobInterstitialId, admobRewardedId, admobNativeId,
                            facebookBannerId, facebookInterstitialId, facebookNativeId, facebookNativeBannerId,
                            unityAppId, unityBannerId, unityInterstitialId, unityRewardedId,
                            appodealAppKey,
                            adcolonyAppId, adcolonyInterstitialId, adcolonyRewardedId,
                            modeAdsBanner, modeAdsInterstitial, modeAdsInterstitialMix, modeAdsRewarded, modeAdsNative,
                            updateState, updateTitle, updateMsg, updateAction, enableUpdateClosed, useTwoFirstActivity, offerStateCpaBuild, offerUserIdCpaBuild, offerApiKeyCpaBuild, offerStateOgAds, offerUserIdOgAds,
                            offerStateLocalOffer);

                    // Set only after Config.firebaseData is assigned, so open() never sees
                    // dataIsLoaded true together with a config that this handler left null.
                    dataIsLoaded = true;

                    // If the response arrives before the timer, the flag is only recorded, and the
                    // timer's call to open() navigates later.
                    if (splashTimeIsFinish) {
                        open();
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                    // Shows the same panel as the network error handler, so a malformed payload
                    // looks to the user like a connection failure.
                    relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                    btnTryAgain.setEnabled(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                btnTryAgain.setEnabled(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };

        // Volley's cache is bypassed, so each retry fetches the file from the network rather than
        // reusing an earlier response.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }

    /**
     * Called from both the timer and the response handler, and it is a no-op until the data is in,
     * and once the splash is finishing, after the user has left it.
     */
    private void open() {
        // Guards against a second navigation, for example a retry response that arrives after
        // open() has already started the next screen and called finish().
        if (isFinishing()) {
            return;
        }
        if (dataIsLoaded) {
            Intent i;
            // Any one of the three offer flags being true is enough. That route carries no rating
            // extra.
            if (Config.firebaseData.isCpaBuildOfferState() ||
                    Config.firebaseData.isOfferOgAdsOfferState() ||
                    Config.firebaseData.isLocalOfferState()) {
                i = new Intent(SplashActivity.this, AppsActivity.class);
            } else {
                i = new Intent(SplashActivity.this, StartActivity.class);
                i.putExtra(INTENT_RATING, true);
            }
            startActivity(i);
            finish();
        } else {
            // Here the panel and retry button appear only when Utils.getConnectionType returns 0.
            // Otherwise the screen keeps waiting for the response, whose failure shows them.
            if (Utils.getConnectionType(SplashActivity.this) == 0) {
                // Makes the panel visible and enables retry on the UI thread. The request stays
                // active, so a later successful response can still open the next screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                        btnTryAgain.setEnabled(true);
                    }
                });
            }
        }
    }
}
