/*
 * Stand-in for AdMob's ad request: the called members only. There is no ad server to ask.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
