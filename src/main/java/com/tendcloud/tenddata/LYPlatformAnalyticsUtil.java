/*
 * Sends install-channel analytics at startup. initLy builds a channel id from a fixed prefix and
 * the package name and initialises LYPlatformAnalytics with it. It then checks whether
 * com.yingyonghui.market is installed and reports the result as a YYH_INSTALLED event.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LYPlatformAnalyticsUtil {

    private static final String KEY_YYH_INSTALLED = "YYH_INSTALLED";

    public static void initLy(Context context) {

        StringBuilder sb = new StringBuilder();
        // Channel id is the prefix plus the package name, e.g.
        // "st_1014com.solletix.zombieGirlTheLovers".
        sb.append("st_1014");
        sb.append(context.getPackageName());
        Log.e("yyh_st", sb.toString());
        LYPlatformAnalytics.init(
                context,
                "YOUR_APP_KEY",
                sb.toString(),
                "appchina",
                "1.0.0",
                LYPlatformAnalytics.getDeviceId(context)
        );
        lymap(isYyhInstalled(context));

    }


    /**
     * Any exception from the package lookup, including the one thrown for a missing package,
     * counts as not installed.
     */
    public static boolean isYyhInstalled(Context context) {
        boolean installed = true;
        try {
            context.getPackageManager().
                    getPackageInfo("com.yingyonghui.market", 0);
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Sends one event per call, and the map holds only the YYH_INSTALLED key.
     */
    public static void lymap(boolean isInstalled) {
        Map<String, Object> map = new HashMap<String, Object>();

        if (isInstalled) {
            map.put(KEY_YYH_INSTALLED, "installed_yyh");
        } else {
            map.put(KEY_YYH_INSTALLED, "notinstalled_yyh");
        }
        LYPlatformAnalytics.onEvent(KEY_YYH_INSTALLED, map);
    }
}
