/*
 * Static helpers used across screens. They give the user's country code, the kind of network
 * connection and the update dialog built from Config.firebaseData. They also keep the set of
 * unlocked tip positions in the SharedPreferences file named by Config.openPref. loadPosts and
 * savePosts share the POSTS_PREF key, and savePosts reads the whole set, adds to it and writes it
 * back.
 */
package com.evdabex.guidehappyappstips.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;

import com.evdabex.guidehappyappstips.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Utils {
    /**
     * This is the key of the string set inside the Config.openPref file, which other app settings
     * share.
     */
    private static final String POSTS_PREF = "unlocked_posts";

    /**
     * The SIM's country, else the network's, else the locale's, upper-case; empty when none is
     * known.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = null;
        if (telephonyManager != null) {
            code = telephonyManager.getSimCountryIso();
            // An empty ISO code counts as unknown, so the next source is tried.
            if (code == null || code.isEmpty()) {
                code = telephonyManager.getNetworkCountryIso();
            }
        }
        if (code == null || code.isEmpty()) {
            code = Locale.getDefault().getCountry();
        }
        // Upper-casing uses Locale.US, so the device locale cannot change the letters; "us"
        // becomes "US", and an empty code stays empty.
        return code.toUpperCase(Locale.US);
    }

    /**
     * 0: no connection, 1: wifi, 2: mobile, 3: any other network.
     */
    public static int getConnectionType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // A network that exists but is not connected also gives 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        return 3;
    }

    /**
     * The update dialog of Config.firebaseData. Its action opens the update link and leaves the
     * dialog open; only an update marked closable can be closed.
     */
    public static void showDialogUpdate(final Activity activity) {
        boolean closable = Config.firebaseData.isUpdateClosed();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(Config.firebaseData.getUpdateTitle())
                .setMessage(Config.firebaseData.getUpdateMsg())
                .setPositiveButton("Update", null)
                .setCancelable(closable);
        if (closable) {
            builder.setNegativeButton("Close", null);
        }
        // getButton only returns the button once the dialog is shown, so the listener has to be
        // attached after show().
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.firebaseData.getUpdateAction())));
            }
        });
    }

    /**
     * The positions of the tips unlocked by a rewarded video, kept across launches.
     */
    public static List<String> loadPosts(Context context) {
        // The set is copied into a list, and its order is not defined.
        return new ArrayList<>(posts(context).getStringSet(POSTS_PREF, new HashSet<String>()));
    }

    public static void savePosts(Context context, String position) {
        // The stored set is copied before adding, because SharedPreferences does not allow the set
        // it returns to be changed. Adding a position that is already saved leaves the set as it
        // was.
        Set<String> saved = new HashSet<>(posts(context).getStringSet(POSTS_PREF, new HashSet<String>()));
        saved.add(position);
        // apply writes in the background, but the new set can be read back at once.
        posts(context).edit().putStringSet(POSTS_PREF, saved).apply();
    }

    private static SharedPreferences posts(Context context) {
        return context.getSharedPreferences(Config.openPref, Context.MODE_PRIVATE);
    }
}
