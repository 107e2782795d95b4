/*
 * Replacement for the analytics platform's error handling, whose client and server can't be had
 * here: the called members only. With no server, an error report goes to the Android log.
 */
package com.tendcloud.tenddata.ly;

import android.content.Context;
import android.util.Log;

public class j implements Thread.UncaughtExceptionHandler {
    /** Set once the platform is initialised. */
    public static volatile boolean J;
    /** The application context that the platform was initialised with. */
    public static volatile Context M;

    private final Thread.UncaughtExceptionHandler next;

    public j(Thread.UncaughtExceptionHandler next) {
        this.next = next;
    }

    static void access$1400(Throwable throwable, boolean crash) {
        Log.e("LYPlatformAnalytics", "error crash=" + crash, throwable);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        new al(this, throwable).run();
        if (next != null) {
            next.uncaughtException(thread, throwable);
        }
    }
}
