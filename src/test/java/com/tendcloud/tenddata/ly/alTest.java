/*
 * Checks that a crash reaches the analytics log exactly once after initLy, which makes j the
 * default uncaught-exception handler. It then checks that running al with j.J false, or with j.M
 * null, adds no further throwable entry.
 */
package com.tendcloud.tenddata.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tendcloud.tenddata.LYPlatformAnalyticsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class alTest {
    @Test
    public void uncaughtThrowableIsReportedOnlyOnceInitialised() throws Exception {
        LYPlatformAnalyticsUtil.initLy(RuntimeEnvironment.getApplication());
        final RuntimeException crash = new RuntimeException("zombie");
        Thread thread = new Thread(new Runnable() {
            public void run() {
                throw crash;
            }
        });
        thread.start();
        // The handler runs on the dying thread before it ends, so join ensures the entry is logged
        // before the count.
        thread.join();
        assertEquals(1, ShadowLog.getLogsForTag("LYPlatformAnalytics").stream().filter(i -> i.throwable == crash).count());

        j.J = false;
        new al(null, new RuntimeException("late")).run();
        j.J = true;
        j.M = null;
        new al(null, new RuntimeException("late")).run();
        // The latest entry with a throwable must still be the first crash, so neither "late" run
        // logged one.
        assertSame(crash, ShadowLog.getLogsForTag("LYPlatformAnalytics").stream().filter(i -> i.throwable != null)
                .reduce((a, b) -> b).get().throwable);
    }
}
