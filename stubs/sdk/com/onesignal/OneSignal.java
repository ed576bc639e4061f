// Stand-in for the OneSignal SDK: not the real library; only keeps what the app hands it.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static String appId;
    public static Context context;

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context;
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }
}
