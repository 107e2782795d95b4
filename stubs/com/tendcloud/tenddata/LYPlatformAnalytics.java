/*
 * Replacement for the analytics platform's client, whose client and server can't be had here: the
 * called members only. With no server, what it records goes to the Android log.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.tendcloud.tenddata.ly.j;

import java.util.Map;

public class LYPlatformAnalytics {
    private static final String TAG = "LYPlatformAnalytics";

    private static String channelId;

    /** Keeps the settings, marks the platform initialised and puts j in front of the default handler. */
    public static synchronized void init(Context context, String appKey, String channelId, String store,
            String version, String deviceId) {
        LYPlatformAnalytics.channelId = channelId;
        Log.i(TAG, "init " + appKey + " " + channelId + " " + store + " " + version + " " + deviceId);
        j.M = context.getApplicationContext();
        j.J = true;
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(handler instanceof j)) {
            Thread.setDefaultUncaughtExceptionHandler(new j(handler));
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** An event before init is dropped. */
    public static void onEvent(String eventId, Map<String, Object> map) {
        if (!j.J) {
            return;
        }
        Log.i(TAG, "event " + channelId + " " + eventId + " " + map);
    }
}
