/*
 * Shows a list of tips fetched as JSON and gates opening each tip behind ads chosen by the mode
 * strings in Config.firebaseData. onCreate builds the views and the banner, interstitial and
 * rewarded-video ads, then loadJSON fills posts and installs the adapter, which reports taps to
 * onItemClick. A tap that is not a vip tip goes to showInterstitialAds, which starts
 * DetailsActivity and shows a loaded interstitial from the primary network, or waits through
 * AdsManager, tries that network again, and then falls back to the mix network in showInterTwo. A
 * vip tip opens a dialog offering a rewarded video, and a granted reward saves the tip's position
 * through Utils so that later loads mark it free.
 */
package com.evdabex.guidehappyappstips.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evdabex.guidehappyappstips.Config;
import com.evdabex.guidehappyappstips.R;
import com.evdabex.guidehappyappstips.adapter.MainAdapter;
import com.evdabex.guidehappyappstips.ads.AdColonyAd;
import com.evdabex.guidehappyappstips.ads.AdmobAd;
import com.evdabex.guidehappyappstips.ads.AdsManager;
import com.evdabex.guidehappyappstips.ads.AppodealAd;
import com.evdabex.guidehappyappstips.ads.FacebookAd;
import com.evdabex.guidehappyappstips.ads.UnityAd;
import com.evdabex.guidehappyappstips.model.Posts;
import com.evdabex.guidehappyappstips.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.evdabex.guidehappyappstips.Config.firebaseData;

/**
 * Implements MainAdapter.OnItemClickListener so that each adapter built in loadJSON reports taps
 * back here by list position.
 */
public class MainActivity extends AppCompatActivity implements MainAdapter.OnItemClickListener {
    private static final String TAG = "MainActivity";

    /**
     * Backing list for the adapter; loadJSON clears and refills it on each successful parse, and
     * indexes into it are the keys saved for rewarded unlocks.
     */
    private ArrayList<Posts> posts;
    Posts currentItem;
    int position;

    /**
     * Replaced by a new queue on every loadJSON call, retries included.
     */
    RequestQueue mRequestQueue;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    MainAdapter mainAdapter;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    PackageInfo infoApp;

    FrameLayout frameLayoutBanner;
    RelativeLayout relativeLayoutNoWifi;
    ProgressBar progressBarLoading;
    TextView btnTryAgain;
    Button btnUnlockDialog;
    /**
     * Built once and reused; showDialogVideo sets its content view again each time it opens.
     */
    Dialog dialogVideoAd;

    /**
     * There is one wrapper per ad network, and onCreate creates all of them whatever the config
     * says; the mode strings decide which ones get ads created and shown.
     */
    AdmobAd admobAd;
    FacebookAd facebookAd;
    UnityAd unityAd;
    AppodealAd appodealAd;
    AdColonyAd adColonyAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recycler_view);
        relativeLayoutNoWifi = findViewById(R.id.layout_no_wifi);
        btnTryAgain = findViewById(R.id.btn_try_again);
        progressBarLoading = findViewById(R.id.progress_loading);
        posts = new ArrayList<>();
        sharedPreferences = getSharedPreferences("open_pref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        frameLayoutBanner = findViewById(R.id.layoutBannerAd);
        admobAd = new AdmobAd(this);
        facebookAd = new FacebookAd(this);
        unityAd = new UnityAd(this);
        appodealAd = new AppodealAd(this);
        adColonyAd = new AdColonyAd(this);
        dialogVideoAd = new Dialog(this);
        // Retry runs the network check again and then a full reload, which goes to the network
        // because caching is off for the request.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNetwork();
                loadJSON();
            }
        });
        setToolbar();
        // The network state is checked here and on each retry; loadJSON below runs even when the
        // device looks offline.
        checkNetwork();
        createBannerAds();
        createInterstitialAds();
        // Rewarded video is only set up when a config exists and its rewarded mode is not "0";
        // with mode "0", loadJSON frees every vip tip instead.
        if (Config.firebaseData != null) {
            if (!Config.firebaseData.getModeAdsRewardedVideo().equals("0")) {
                createRewardedVideoAd();
            }
        }


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The fetch starts last, after the layout manager is set, so the adapter installed on
        // response has a manager to lay it out.
        loadJSON();
    }

    /**
     * Wires the back icon in the layout to the normal back handling.
     */
    private void setToolbar() {
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Fetches the tips feed and rebuilds the list. The spinner stays visible until the response
     * handler or the error handler hides it, and a network error leaves posts and the current
     * adapter untouched.
     */
    private void loadJSON() {
        progressBarLoading.setVisibility(View.VISIBLE);
        mRequestQueue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://tips.example/happy.json", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A missing "tips" array, or a tip lacking any of its four string fields,
                    // throws JSONException, which is caught below; posts may then already be
                    // cleared or partly filled, but no new adapter is installed.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("tips");
                    String infoTitle, infoWritten, infoImage, infoState;
                    // Cleared before parsing so that a reload replaces the tips rather than
                    // appending to them.
                    posts.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tipPost = jsonArray.getJSONObject(i);
                        infoTitle = tipPost.getString("title");
                        infoWritten = tipPost.getString("written");
                        infoState = tipPost.getString("state");
                        infoImage = tipPost.getString("imageURL");
                        // Constructor order is title, written text, image URL, state.
                        posts.add(new Posts(infoTitle, infoWritten, infoImage, infoState));
                        Log.e(TAG, infoTitle);
                    }
                    // Positions saved by setRewarded through Utils.savePosts, held as strings.
                    List<String> stringList = Utils.loadPosts(MainActivity.this);
                    // Without a config neither branch runs, so every tip keeps the state from the
                    // feed.
                    if (firebaseData!=null){
                        // Mode "0" means no rewarded video, so every vip tip is turned free; a
                        // feed with states free, vip, vip ends up all free.
                        if (firebaseData.getModeAdsRewardedVideo().equals("0")){
                            for (int x= 0; x<posts.size();x++){
                                Posts item = posts.get(x);
                                if (item.getPostState().equals("vip")){
                                    item.setPostState("free");
                                }
                            }
                        }else {
                            for (int x= 0; x<stringList.size();x++){
                                String idPost = stringList.get(x);
                              // Saved entries are decimal list positions written by setRewarded, so
                              // an unlock is tied to a tip's index in feed order, not to the tip
                              // itself. For example, a saved "3" frees the fourth tip in the feed,
                              // so reordering the feed moves unlocks to other tips.
                              // A saved position past the end of a shorter feed is skipped.
                              int savedPosition = Integer.parseInt(idPost);
                              if (savedPosition < posts.size()) {
                                  Posts item =  posts.get(savedPosition);
                                  item.setPostState("free");
                              }
                            }
                        }

                    }

                    // A new adapter is built on each successful load, and the click listener is
                    // attached to that new instance.
                    mainAdapter = new MainAdapter(MainActivity.this, posts);
                    recyclerView.setAdapter(mainAdapter);
                    mainAdapter.setOnItemClickListener(MainActivity.this);
                } catch (JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                }
                // Runs after a successful parse and also after a caught parse error.
                progressBarLoading.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarLoading.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        // With caching off, each load fetches from the network instead of reusing a cached
        // response.
        stringRequest.setShouldCache(false);
        mRequestQueue.add(stringRequest);
    }

    /**
     * Changes visibility only when Config.showNoInternetActivity is set. A connection type of 0
     * from Utils.getConnectionType shows the no-connection layout and hides and disables the list;
     * any other value restores the list.
     */
    private void checkNetwork() {
        if (Config.showNoInternetActivity) {
            if (Utils.getConnectionType(this) == 0) {
                relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                recyclerView.setEnabled(false);
            } else {
                relativeLayoutNoWifi.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setEnabled(true);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Kept in fields because goToDetail and setRewarded run later from ad callbacks and need the
        // tapped tip.
        this.position = position;
       currentItem = posts.get(position);
       String state = currentItem.getPostState();
        // Without a config there is no rewarded video, so a vip tip opens like a free one.
        if (state.equals("vip") && firebaseData != null){
            //reward video
            showDialogVideo();
        }else {
            // inter
            showInterstitialAds(true);
        }


    }

    /**
     * Opens DetailsActivity for the tip at the stored position, passing its title and written text
     * under the keys text_title and text_article; the image URL and state are not passed. It reads
     * posts again rather than the currentItem field, so it uses whatever tip sits at that index
     * when the call runs.
     */
    private void goToDetail(){
        Posts currentItem = posts.get(position);
        Intent openDetailPost = new Intent(MainActivity.this, DetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text_title", currentItem.getPostTitle());
        bundle.putString("text_article", currentItem.getPostWritten());
        openDetailPost.putExtras(bundle);
        startActivity(openDetailPost);
    }
    /**
     * Reached when the primary interstitial is not ready on a tap's first attempt. AdsManager gets
     * the wait time Config.timeOfDialogAds and all five ad wrappers, and then reports through
     * processData. A true result retries with showInterstitialAds(false), whose misses fall
     * through to showInterTwo; false opens the tip with no ad.
     */
    public void dialogLoading() {
        AdsManager adsManager = new AdsManager(this, Config.timeOfDialogAds, admobAd, appodealAd, facebookAd, unityAd, adColonyAd, new AdsManager.Callback() {
            @Override
            public void processData(final Boolean isLoaded) {
                if (isLoaded){
                    showInterstitialAds(false);
                }else {
                    goToDetail();
                }
            }
        });
        adsManager.execute();
    }

    /**
     * Creates an interstitial for each network named by either the primary or the mix mode. With
     * primary admob and mix unity, both are created, so the fallback in showInterTwo can have an
     * ad ready. Nothing is created without a config.
     */
    public void createInterstitialAds() {
        if (firebaseData != null) {
            if (firebaseData.getModeAdsInterstitial().equals("admob") || firebaseData.getModeAdsInterstitialMix().equals("admob")) {
                admobAd.createInterstitial();
            }
            if (firebaseData.getModeAdsInterstitial().equals("facebook") || firebaseData.getModeAdsInterstitialMix().equals("facebook")) {
                facebookAd.createInterstitial();
            }
            if (firebaseData.getModeAdsInterstitial().equals("appodeal") || firebaseData.getModeAdsInterstitialMix().equals("appodeal")) {
                appodealAd.createInterstitial();
            }
            if (firebaseData.getModeAdsInterstitial().equals("unity") || firebaseData.getModeAdsInterstitialMix().equals("unity")) {
                unityAd.createInterstitial();
            }
            if (firebaseData.getModeAdsInterstitial().equals("adcolony") || firebaseData.getModeAdsInterstitialMix().equals("adcolony")) {
                adColonyAd.createInterstitial();
            }

        }
    }

    /**
     * Opens the tapped tip and shows an interstitial from the primary network when one is loaded.
     * With first true, a missing ad sends the tap to dialogLoading to wait; with first false, as
     * called back from dialogLoading, a missing ad moves on to showInterTwo, so a tap waits at
     * most once. Mode "0" or no config opens the tip directly. The checks are separate ifs, but
     * the mode string equals only one value, so at most one branch runs.
     */
    private void showInterstitialAds(boolean first) {
        if (first) {
            if (firebaseData != null) {
                if (firebaseData.getModeAdsInterstitial().equals("0")) {
                  goToDetail();
                }
                if (firebaseData.getModeAdsInterstitial().equals("admob")) {
                    if (admobAd.is_interstitial_ad_loaded()) {
                        // The detail screen starts before the ad is shown, so opening the tip does
                        // not depend on any ad callback.
                        goToDetail();
                        admobAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (firebaseData.getModeAdsInterstitial().equals("facebook")) {
                    if (facebookAd.is_interstitial_ad_loaded()) {
                        goToDetail();
                        facebookAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    if (appodealAd.is_interstitial_ad_loaded()) {
                        goToDetail();
                        appodealAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (firebaseData.getModeAdsInterstitial().equals("unity")) {
                    if (unityAd.is_interstitial_ad_loaded()) {
                        goToDetail();
                        unityAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
                if (firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    if (adColonyAd.is_interstitial_ad_loaded()) {
                        goToDetail();
                        adColonyAd.show_interstitial_ad();
                    } else {
                        dialogLoading();
                    }
                }
            } else {
                goToDetail();
            }
        }else {
                if (firebaseData != null) {
                    if (firebaseData.getModeAdsInterstitial().equals("0")) {
                      goToDetail();
                    }
                    if (firebaseData.getModeAdsInterstitial().equals("admob")) {
                        if (admobAd.is_interstitial_ad_loaded()) {
                            goToDetail();
                            admobAd.show_interstitial_ad();
                        } else {
                            showInterTwo();
                        }
                    }
                    if (firebaseData.getModeAdsInterstitial().equals("facebook")) {
                        if (facebookAd.is_interstitial_ad_loaded()) {
                            goToDetail();
                            facebookAd.show_interstitial_ad();
                        } else {
                            showInterTwo();
                        }
                    }
                    if (firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                        if (appodealAd.is_interstitial_ad_loaded()) {
                            goToDetail();
                            appodealAd.show_interstitial_ad();
                        } else {
                            showInterTwo();
                        }
                    }
                    if (firebaseData.getModeAdsInterstitial().equals("unity")) {
                        if (unityAd.is_interstitial_ad_loaded()) {
                            goToDetail();
                            unityAd.show_interstitial_ad();
                        } else {
                            showInterTwo();
                        }
                    }
                    if (firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                        if (adColonyAd.is_interstitial_ad_loaded()) {
                            goToDetail();
                            adColonyAd.show_interstitial_ad();
                        } else {
                            showInterTwo();
                        }
                    }
                } else {
                    goToDetail();
                }
        }

    }

    /**
     * Last step for a tap: uses the mix network and calls goToDetail in every branch, showing an
     * interstitial only when that network has one loaded. For example, with mix admob loaded the
     * tip opens along with an admob ad, and with mix admob not loaded the tip opens alone. It
     * reads firebaseData without a null check, which holds because its only caller reaches it
     * inside a non-null check.
     */
    private void showInterTwo() {
        if (firebaseData.getModeAdsInterstitialMix().equals("0")) {
            goToDetail();
        }
        else if (firebaseData.getModeAdsInterstitialMix().equals("admob")) {
            if (admobAd.is_interstitial_ad_loaded()) {
                goToDetail();
                admobAd.show_interstitial_ad();
            } else {
                goToDetail();
            }
        }
        else if (firebaseData.getModeAdsInterstitialMix().equals("facebook")) {
            if (facebookAd.is_interstitial_ad_loaded()) {
                goToDetail();
                facebookAd.show_interstitial_ad();
            } else {
                goToDetail();
            }
        }
        else if (firebaseData.getModeAdsInterstitialMix().equals("appodeal")) {
            if (appodealAd.is_interstitial_ad_loaded()) {
                goToDetail();
                appodealAd.show_interstitial_ad();
            } else {
                goToDetail();
            }
        }
        else if (firebaseData.getModeAdsInterstitialMix().equals("unity")) {
            if (unityAd.is_interstitial_ad_loaded()) {
                goToDetail();
                unityAd.show_interstitial_ad();
            } else {
                goToDetail();
            }
        }
        else if (firebaseData.getModeAdsInterstitialMix().equals("adcolony")) {
            if (adColonyAd.is_interstitial_ad_loaded()) {
                goToDetail();
                adColonyAd.show_interstitial_ad();
            } else {
                goToDetail();
            }
        }
        else {
            goToDetail();
        }
    }

    /**
     * Puts a banner for the configured banner network into layoutBannerAd. For facebook, a native
     * banner is used instead when isModeAdsNative is true, and unity only has createBanner called
     * here. A missing config adds no banner.
     */
    public void createBannerAds() {
        if (firebaseData != null) {
            if (firebaseData.getModeAdsBanner().equals("admob")) {
                admobAd.createBanner(frameLayoutBanner);
                admobAd.show_banner_ad(true);
            }
            if (firebaseData.getModeAdsBanner().equals("facebook")) {
                if (firebaseData.isModeAdsNative()) {
                    facebookAd.createNativeBanner(frameLayoutBanner);
                } else {
                    facebookAd.createBanner(frameLayoutBanner);
                    facebookAd.show_banner_ad(true);
                }

            }
            if (firebaseData.getModeAdsBanner().equals("appodeal")) {
                appodealAd.createBanner(frameLayoutBanner);
                appodealAd.show_banner_ad();
            }
            if (firebaseData.getModeAdsBanner().equals("unity")) {
                unityAd.createBanner(frameLayoutBanner);
            }
        }
    }

    /**
     * Offers to unlock a vip tip with a rewarded video. Because the dialog is not cancelable, back
     * presses and outside taps do not close it; the clear icon closes it without opening the tip.
     * Its content is inflated again on each call, so btnUnlockDialog is reassigned to the new
     * button, which is the one that setTextButton and setRewardedLoaded later change.
     */
    public void showDialogVideo() {
        dialogVideoAd.setCancelable(false);
        dialogVideoAd.setContentView(R.layout.dialog_show_ad);
        dialogVideoAd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnUnlockDialog = dialogVideoAd.findViewById(R.id.btn_unlock);
        TextView tvTitleDialog = dialogVideoAd.findViewById(R.id.title);
        ImageView ivClearDialog = dialogVideoAd.findViewById(R.id.clear_dialog);
        // The button starts disabled as Loading...; setTextButton enables it right away if the
        // video is already loaded, and otherwise setRewardedLoaded enables it when the network
        // reports a load while the dialog is showing.
        btnUnlockDialog.setText("Loading...");
        btnUnlockDialog.setEnabled(false);
        setTextButton();
        btnUnlockDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video is shown before the dialog is dismissed. The reward then arrives
                // through setRewarded.
                showRewardedVideoAd();
                dialogVideoAd.dismiss();
            }
        });
        ivClearDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVideoAd.dismiss();
            }
        });
        dialogVideoAd.show();
    }

    /**
     * Registers the rewarded video for the configured network, with callbacks that route a reward
     * to setRewarded and a finished load to setRewardedLoaded. Load failures are ignored, so an
     * open dialog keeps its disabled Loading... button. Only admob, appodeal, unity and adcolony
     * are handled, and onCreate is the only caller.
     */
    private void createRewardedVideoAd() {
        if (Config.firebaseData != null) {
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("0")) {

            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("admob")) {
                admobAd.createRewarded(new AdmobAd.Callback() {
                    @Override
                    public void onRewarded(final Boolean isRewarded) {
                        setRewarded(isRewarded);
                    }

                    @Override
                    public void onAdLoaded() {
                        setRewardedLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("appodeal")) {
                appodealAd.createRewardedVideo(new AppodealAd.Callback() {
                    @Override
                    public void onRewarded(final Boolean isRewarded) {
                        setRewarded(isRewarded);
                    }

                    @Override
                    public void onAdLoaded() {
                        setRewardedLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                });
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("unity")) {
                unityAd.createRewardedVideo(new UnityAd.Callback() {
                    @Override
                    public void onRewarded(final Boolean isRewarded) {
                        setRewarded(isRewarded);
                    }

                    @Override
                    public void onAdLoaded() {
                        setRewardedLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("adcolony")) {
                adColonyAd.createRewardedVideo(new AdColonyAd.Callback() {
                    @Override
                    public void onRewarded(final Boolean isRewarded) {
                        setRewarded(isRewarded);
                    }

                    @Override
                    public void onAdLoaded() {
                        setRewardedLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }
        }
    }

    /**
     * Plays the rewarded video for the configured network. Admob gets a fresh callback with the
     * same routing at show time; the other networks are shown without one here and report through
     * the callbacks registered in createRewardedVideoAd.
     */
    private void showRewardedVideoAd() {
        if (Config.firebaseData != null) {
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("0")) {
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("admob")) {
                admobAd.show_rewarded_video(new AdmobAd.Callback() {
                    @Override
                    public void onRewarded(final Boolean isRewarded) {
                        setRewarded(isRewarded);
                    }

                    @Override
                    public void onAdLoaded() {
                        setRewardedLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("appodeal")) {
                appodealAd.showRewardedVideoAd();
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("unity")) {
                unityAd.show_rewarded_video_ad();
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("adcolony")) {
              adColonyAd.show_rewarded_video_ad();
            }
        }
    }

    /**
     * Unlocks the tip from the last tap. It saves the tip's list position as a decimal string for
     * loadJSON to apply again, marks the tip free and redraws the list; rewarding the tip at
     * position 2 saves "2". It does not open the tip, so a later tap on the now free tip goes
     * through showInterstitialAds. A false reward changes nothing.
     */
    private void setRewarded(boolean isRewarded) {
        if (isRewarded) {
           Utils.savePosts(MainActivity.this,String.valueOf(position));
            currentItem.setPostState("free");
            mainAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Load callbacks can arrive while no dialog is open; the button is only touched while the
     * dialog is showing, and a later showDialogVideo checks the loaded state itself through
     * setTextButton.
     */
    private void setRewardedLoaded() {
        if (dialogVideoAd.isShowing()) {
            setTextButton();
        }
    }

    /**
     * Switches the unlock button to the text_unlock_ad string and enables it when the configured
     * network reports a loaded rewarded video; otherwise the button keeps its Loading... state.
     */
    private void setTextButton() {
        if (Config.firebaseData != null) {
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("0")) {
                dialogVideoAd.dismiss();
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("admob")) {
                if (admobAd.is_rewarded_video_loaded()) {
                    btnUnlockDialog.setText(getResources().getText(R.string.text_unlock_ad));
                    btnUnlockDialog.setEnabled(true);
                }
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("appodeal")) {
                if (appodealAd.isRewardedVideoLoaded()) {
                    btnUnlockDialog.setText(getResources().getText(R.string.text_unlock_ad));
                    btnUnlockDialog.setEnabled(true);
                }
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("unity")) {
                if (unityAd.is_rewarded_video_loaded()) {
                    btnUnlockDialog.setText(getResources().getText(R.string.text_unlock_ad));
                    btnUnlockDialog.setEnabled(true);
                }
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("adcolony")) {
                if (adColonyAd.is_rewarded_video_loaded()) {
                    btnUnlockDialog.setText(getResources().getText(R.string.text_unlock_ad));
                    btnUnlockDialog.setEnabled(true);
                }
            }
        }
    }
}
