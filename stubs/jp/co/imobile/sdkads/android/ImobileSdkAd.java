/*
 * Stand-in for the i-mobile ad SDK, which can't be had here: the called members only, each
 * writing what it was asked to the log.
 */
package jp.co.imobile.sdkads.android;

import android.util.Log;

public final class ImobileSdkAd {
    private static final String TAG = "ImobileSdkAd";

    public static void startAll() {
        Log.i(TAG, "startAll");
    }

    public static void stopAll() {
        Log.i(TAG, "stopAll");
    }

    public static void activityDestory() {
        Log.i(TAG, "activityDestory");
    }
}
