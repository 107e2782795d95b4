/*
 * Stand-in for AdMob's ad listener: the called members only.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
