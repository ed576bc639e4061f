/*
 * Initializes the Audience Network ads SDK when the process starts, then sends one uncached GET to
 * Config.jsonDataUrl to get the push-notification app id. Volley delivers the reply on the main
 * thread. The handler stores config.one_signal_app_id in the shared Config.firebaseData and starts
 * OneSignal only when that id is neither empty nor "0". Network and JSON failures are both dropped
 * without notice, so the app then runs with no push setup.
 */
package com.evdabex.guidehappyappstips;

import android.app.Application;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;
import com.evdabex.guidehappyappstips.model.FirebaseData;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);

        loadOneSignal();
    }

    public void loadOneSignal() {
        RequestQueue mRequestQueue;
        // A new queue is made on each call, and Volley starts it as soon as it is created, so
        // adding the request below is enough to send it.
        mRequestQueue = Volley.newRequestQueue(this);
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, Config.jsonDataUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObjectConfig = jsonObject.getJSONObject("config");
                    String oneSignalAppId = jsonObjectConfig.getString("one_signal_app_id");

                    // Other screens read this static, which SplashActivity may have filled
                    // already: only its OneSignal id is set then. It is touched only when
                    // "config.one_signal_app_id" parses.
                    if (Config.firebaseData == null) {
                        Config.firebaseData = new FirebaseData(oneSignalAppId);
                    } else {
                        Config.firebaseData.setOneSignalAppId(oneSignalAppId);
                    }

                    // Init OneSignal
                    if (!Config.firebaseData.getOneSignalAppId().isEmpty() && !Config.firebaseData.getOneSignalAppId().equals("0")) {
                        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

                        // The Application context is set first and the id second, which is the
                        // order this OneSignal API takes.
                        OneSignal.initWithContext(App.this);
                        OneSignal.setAppId(Config.firebaseData.getOneSignalAppId());
                    }

                } catch (JSONException error) {
                    // A non-JSON body, or a missing "config" or "one_signal_app_id" key, ends up
                    // here: Config.firebaseData stays as it was and OneSignal is not initialized.
                    return;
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
        // Caching is off, so each app start reads the current id rather than an earlier stored
        // reply.
        mStringRequest.setShouldCache(false);
        mRequestQueue.add(mStringRequest);
    }
}
