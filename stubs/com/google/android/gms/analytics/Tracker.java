/*
 * Replacement for Google Analytics' tracker: the called members only. With no server here, a hit
 * is sent to the Android log, one line under the tag GAv4.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<String, String>(fields);
        hit.putAll(params);
        Log.i("GAv4", "Hit " + hit);
    }
}
