/*
 * Stand-in for AdMob's banner view, as the ad SDK and its server can't be had here: the called
 * members only. Once loaded it shows as a plain placeholder, one solid colour, of the AdSize's size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "AdView loadAd " + adUnitId);
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
        setBackgroundColor(0xFF2E7D32);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void pause() {
        Log.i("Ads", "AdView pause " + adUnitId);
    }

    public void resume() {
        Log.i("Ads", "AdView resume " + adUnitId);
    }

    public void destroy() {
        Log.i("Ads", "AdView destroy " + adUnitId);
    }
}
