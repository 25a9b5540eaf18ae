/*
 * The one-argument logd passes TAG to the two-argument form, which does the logging.
 */
package com.norretix.shyc.util;

import android.util.Log;

/**
 * Debug logging, switched by BuildConfig.LOG_DEBUG.
 */
public class AppLog {

    private static final String TAG = "shyc";

    public static void logd(String msg) {
        logd(TAG, msg);
    }

    public static void logd(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            // String.valueOf logs a null msg as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }
}
