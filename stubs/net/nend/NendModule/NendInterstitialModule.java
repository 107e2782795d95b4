/*
 * Stand-in for the Nend ad SDK's interstitial module, which can't be had here: the called member
 * only, writing what it was asked to the log.
 */
package net.nend.NendModule;

import android.util.Log;

public final class NendInterstitialModule {
    public static void showNADInterstitialViewFromBackKey() {
        Log.i("NendInterstitialModule", "showNADInterstitialViewFromBackKey");
    }
}
