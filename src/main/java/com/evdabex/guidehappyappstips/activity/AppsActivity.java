/*
 * Shows a three-column grid of app offers taken from up to three remote sources, each switched on
 * by a flag in Config.firebaseData. Every loader sends its own uncached GET, parses the JSON reply
 * into Apps items, appends them to the single list the adapter holds, and notifies the adapter.
 * The two external offer feeds show and hide one shared progress bar. The local list from
 * Config.jsonDataUrl is also filtered by each entry's enabled flag and country. Tapping an item
 * opens its action string as a web page, and Skip moves on to StartActivity.
 */
package com.evdabex.guidehappyappstips.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.evdabex.guidehappyappstips.adapter.AppsAdapter;
import com.evdabex.guidehappyappstips.model.Apps;
import com.evdabex.guidehappyappstips.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsActivity extends AppCompatActivity implements AppsAdapter.OnItemClickListener {
    private static final String TAG = "AppsActivity";

    private RecyclerView mRecyclerView;
    private AppsAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RequestQueue mRequestQueue;
    /**
     * Shared by all three loaders and the adapter. Each loader adds to it, and the adapter reads
     * it by reference.
     */
    private ArrayList<Apps> mApps;

    private ImageView btnSkip;
    private ProgressBar progressBarLoading;

    /**
     * Pieces joined into the offer-feed URLs; see loadOffersJSON and loadOffersJSONTwo for the
     * strings they produce.
     */
    String UserId = "user_id=";
    String ApiKey = "api_key=";
    String And = "&";
    String Last = "&s1=&s2=";
    String LastTwo = "device=android&ctype=1";

    String offerUrlOne;
    String offerUrlTwo;
    /**
     * Device country code as last read by loadOffersJSONTwo.
     */
    String Country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apps);

        mRecyclerView = findViewById(R.id.recycler_apps);
        btnSkip = findViewById(R.id.btn_skip);
        progressBarLoading = findViewById(R.id.progress_loading);


        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skip();
            }
        });
        // Must come before the loaders, because their callbacks write into the mApps and mAdapter
        // created here.
        buildRecycleView();
        // Without Config.firebaseData no source is loaded and only Skip acts. Each loader uses its
        // own queue, so grid order follows response arrival, not call order.
        if (Config.firebaseData != null) {
            if (Config.firebaseData.isOfferOgAdsOfferState()) {
                loadOffersJSONTwo();
            }
            if (Config.firebaseData.isCpaBuildOfferState()) {
                loadOffersJSON();
            }
            if (Config.firebaseData.isLocalOfferState()) {
                loadJSON();
            }
        }
    }

    /**
     * The adapter keeps the same list object, so the loaders refresh the grid by calling mApps.add
     * followed by notifyDataSetChanged; replacing mApps later would detach it from the adapter.
     */
    private void buildRecycleView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mApps = new ArrayList<>();
        mAdapter = new AppsAdapter(AppsActivity.this, mApps);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(AppsActivity.this);
    }

    private void skip() {
        // Passes "intent_rating" = true to StartActivity, then finishes this screen so Back does
        // not come back to the grid.
        Intent mainIntent = new Intent(AppsActivity.this, StartActivity.class);
        mainIntent.putExtra("intent_rating", true);
        startActivity(mainIntent);
        finish();
    }


    /**
     * Loads the first offer feed, whose reply is a bare JSON array. Each element must have id,
     * name, network_icon, url, anchor and conversion, although only id, name, icon and url go into
     * the Apps item.
     */
    private void loadOffersJSON() {
        progressBarLoading.setVisibility(View.VISIBLE);
        // The user id and API key come from Config.firebaseData, e.g. user id 12 and key ab give
        // "...feed.php?&user_id=12&api_key=ab&s1=&s2=", with s1 and s2 left empty.
        offerUrlOne = Config.jsonCpaUrl + And + UserId + Config.firebaseData.getCpaBuildOfferUserId() + And + ApiKey + Config.firebaseData.getCpaBuildOfferApiKey() + Last;

        mRequestQueue = Volley.newRequestQueue(this);
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, offerUrlOne, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray mArrayFirstResp = new JSONArray(response);
                    for (int i = 0; i < mArrayFirstResp.length(); i++) {
                        JSONObject object = mArrayFirstResp.getJSONObject(i);

                        int id = object.getInt("id");
                        String appName = object.getString("name");
                        String appIcon = object.getString("network_icon");
                        String appUrl = object.getString("url");
                        String appAnchor = object.getString("anchor");
                        String reward = object.getString("conversion");

                        // Items are added in array order after whatever the other loaders have
                        // already appended.
                        mApps.add(new Apps(id, appName, appIcon, appUrl, true));
                        mAdapter.notifyDataSetChanged();
                        Log.e(TAG, "Json appName: " + appName);

                    }

                } catch (JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                    // Volley already calls back on the main thread, so this only posts the toast
                    // to run next.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),
                                    "Json parsing error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Reached after both success and a parse error, so the spinner hides either way;
                // onErrorResponse handles network failures.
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
        mStringRequest.setShouldCache(false);
        mRequestQueue.add(mStringRequest);
    }

    /**
     * Loads the second offer feed, filtered by device country. The reply is an object whose
     * "offers" array must give offerid, name, picture, link, description and adcopy for each
     * element.
     */
    private void loadOffersJSONTwo() {
        progressBarLoading.setVisibility(View.VISIBLE);

        // Country is required by this API; without a code no request is sent and the spinner hides.
        if (Utils.getCountryCode(this) != null && !Utils.getCountryCode(this).isEmpty()) {
            Country = Utils.getCountryCode(this);

            // E.g. publisher id 7 and country US produce
            // "...?affiliateid=7&country=US&device=android&ctype=1".
            offerUrlTwo = Config.offerOgAdsApi + "affiliateid=" + Config.firebaseData.getOfferOgAdsOfferPubId() + And + "country=" + Country + And + LastTwo;
            Log.e("AppsActivity", offerUrlTwo);

            RequestQueue mRequestQueue;
            mRequestQueue = Volley.newRequestQueue(AppsActivity.this);
            StringRequest mStringRequest = new StringRequest(Request.Method.GET, offerUrlTwo, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject mObjectSecResp = new JSONObject(response);
                        JSONArray mArraySecResp = mObjectSecResp.getJSONArray("offers");
                        for (int i = 0; i < mArraySecResp.length(); i++) {
                            JSONObject object = mArraySecResp.getJSONObject(i);

                            int id = object.getInt("offerid");
                            String appName = object.getString("name");
                            String appIcon = object.getString("picture");
                            String appUrl = object.getString("link");
                            String description = object.getString("description");
                            String reward = object.getString("adcopy");

                            mApps.add(new Apps(id, appName, appIcon, appUrl, true));
                            mAdapter.notifyDataSetChanged();
                            Log.e(TAG, "Json appName: " + appName);

                        }

                    } catch (JSONException e) {
                        Log.e(TAG, "Json parsing error: " + e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(),
                                        "Json parsing error: " + e.getMessage(),
                                        Toast.LENGTH_LONG).show();
                            }
                        });
                    }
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
            mStringRequest.setShouldCache(false);
            mRequestQueue.add(mStringRequest);
        } else {
            progressBarLoading.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the "apps" array from the same document App fetches for its config, and keeps only
     * enabled entries that match the country. It never touches the progress bar, and parse errors
     * reach only the log.
     */
    private void loadJSON() {
        RequestQueue mRequestQueue;
        mRequestQueue = Volley.newRequestQueue(this);
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, Config.jsonDataUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("apps");

                    Log.e(TAG, jsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        int id = object.getInt("id");
                        String appName = object.getString("appName");
                        String appIcon = object.getString("appIcon");
                        String appUrl = object.getString("appUrl");
                        Boolean appState = object.getBoolean("appState");
                        String appCountry = object.getString("appCountry");


                        // An appState of false drops the entry whatever its country.
                        if (appState) {
                            // "all" shows the entry everywhere. Otherwise the device code must
                            // appear as a case-sensitive substring, e.g. "US,GB" keeps the entry
                            // for "GB" but "us,gb" does not. With no device code, country-limited
                            // entries are dropped.
                            if (appCountry.equals("all")) {
                                mApps.add(new Apps(id, appName, appIcon, appUrl, true));
                                mAdapter.notifyDataSetChanged();
                            } else if (Utils.getCountryCode(AppsActivity.this) != null && !Utils.getCountryCode(AppsActivity.this).isEmpty()) {
                                if (appCountry.contains(Utils.getCountryCode(AppsActivity.this))) {
                                    mApps.add(new Apps(id, appName, appIcon, appUrl, true));
                                    mAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        mStringRequest.setShouldCache(false);
        mRequestQueue.add(mStringRequest);
    }

    /**
     * The position indexes the list the adapter passes in, which is the same list the loaders
     * fill.
     */
    @Override
    public void onItemClick(int position, ArrayList<Apps> appClickArrayList) {
        String openPackage = appClickArrayList.get(position).getAppAction();

        // getAppAction must not return null here, or isEmpty throws. An empty action is skipped
        // without any intent.
        if (!openPackage.isEmpty()) {
            openWebPage(openPackage);
        }
    }

    /**
     * Opens only strings that URLUtil accepts as URLs; anything else is logged and ignored. When
     * no installed app handles ACTION_VIEW for the URI, startActivity throws
     * ActivityNotFoundException, which becomes a toast instead of a crash.
     */
    private void openWebPage(String gamePackage) {

        try {
            if (!URLUtil.isValidUrl(gamePackage)) {
                // NOT VALID URL FORMAT
                Log.e(TAG, " This is not a valid link");
            } else {
                // VALID URL FORMAT
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(gamePackage));
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(AppsActivity.this, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
        }
    }
}
