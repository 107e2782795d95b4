/*
 * Hosts the Cocos2d-x game and wraps ads and analytics around it. onCreate stores the instance in
 * the static fields _activity and sContext, adds a top-centred AdMob banner and reports the
 * "LoadScene" screen. The static methods sendScreen and showAdmobInter reach the activity through
 * those fields, so they work only after onCreate has run. The pause, resume and destroy callbacks
 * pass the lifecycle on to the banner and the i-mobile SDK, and dispatchKeyEvent tracks the back
 * key.
 */
package com.solletix.zombieGirlTheLovers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tendcloud.tenddata.LYPlatformAnalyticsUtil;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

import net.nend.NendModule.NendInterstitialModule;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class zombieGirlTheLovers extends Cocos2dxActivity{
    static{
        // Runs in the static initializer, so the native library is loaded before any instance
        // exists and before Cocos2dxActivity.onCreate needs it.
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * Null until the first onCreate; showAdmobInter posts its work to the UI thread through this
     * reference.
     */
    static zombieGirlTheLovers _activity = null;
    private static Context sContext = null;
    /**
     * Replaced by a new instance on each showAdmobInter call that finds no loaded ad.
     */
    static InterstitialAd interstitial;
    /**
     * Built once in onCreate and reused for the banner and for every interstitial load.
     */
    static AdRequest adRequest;
 

    private static AdView adView;
    Tracker mTracker;
    private static boolean backKeySelected;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        LYPlatformAnalyticsUtil.initLy(this);
        // _activity, like sContext, is set on every onCreate, so a recreated activity replaces the
        // destroyed one.
        _activity = this;

        //AdMob 作成
        adRequest =new AdRequest.Builder().build();

        // The banner is added with addContentView, so it is drawn over the GL surface rather than
        // taking space from it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adParams.gravity=Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        addContentView(adView,adParams);
        adView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        
        // Must be set before sendScreen below, which casts this value back to the activity and
        // would fail on null.
        sContext = this;

        setBackKeySelected(false);
        zombieGirlTheLovers.sendScreen("LoadScene");

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565 with a 16-bit depth buffer and an 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    public static zombieGirlTheLovers getActivity(){
        return _activity;
    }

    @Override
    protected void onDestroy() {
        // The banner and the i-mobile SDK are torn down before super.onDestroy, while the activity
        // is still valid.
        adView.destroy();
        ImobileSdkAd.activityDestory();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Ads stop before super.onPause; onResume does the reverse and restarts them after
        // super.onResume.
        adView.pause();

        ImobileSdkAd.stopAll();
        super.onPause();
    }


    @Override
    protected void onResume(){
        super.onResume();
        ImobileSdkAd.startAll();
        adView.resume();
    }


    public static Context getContext(){
        return sContext;

    }


    public static boolean isBackKeySelected() {
        return backKeySelected;
    }

    public static void setBackKeySelected(boolean backKeySelected) {
        zombieGirlTheLovers.backKeySelected = backKeySelected;
    }

    /**
     * Every event overwrites the flag, and it becomes true only for a back-key down or up. A back
     * press sets it true on the down event, then sets it true again and shows the Nend
     * interstitial on the up event. Any other key or action sets it false. Control always falls
     * through to super, so normal back handling still happens.
     */
    public boolean dispatchKeyEvent(KeyEvent event){
        if(event.getAction()== KeyEvent.ACTION_DOWN){
            if(event.getKeyCode()== KeyEvent.KEYCODE_BACK){
                setBackKeySelected(true);
            }else{
                setBackKeySelected(false);
            }
        }else if(event.getAction()== KeyEvent.ACTION_UP){
            if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
                setBackKeySelected(true);
                NendInterstitialModule.showNADInterstitialViewFromBackKey();
            }else{
                setBackKeySelected(false);
            }
        }else{
            setBackKeySelected(false);
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Synchronized so that concurrent first calls create only one tracker.
     */
    synchronized Tracker getTracker(){
        if(mTracker == null){
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }



    public static void sendScreen(String screenName){
        zombieGirlTheLovers activity = (zombieGirlTheLovers)zombieGirlTheLovers.getContext();

        // The tracker is created lazily, so the first screen report also builds it.
        Tracker t = activity.getTracker();

        if(t != null){

            t.setScreenName(screenName);
            t.send(new HitBuilders.AppViewBuilder().build());

            //Log
            Log.d("GoogleAnalytics","GoogleAnalytics Send OK");
        }else{

            //Log
            Log.d("GoogleAnalytics","GoogleAnalytics Tracker is NULL");
        }
    }




 
    /**
     * Does nothing when no ad is loaded; it is called from the listener in showAdmobInter.
     */
    public static void displayInterstitial() {
      if (interstitial.isLoaded()) {
        interstitial.show();
      }
    }
 
    /**
     * When no ad is loaded, the first call builds and loads a new interstitial, and its listener
     * shows it as soon as loading finishes. A later call finds an ad already loaded and shows it
     * directly.
     */
    public static void showAdmobInter(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //インタースティシャル広告が読み込み済みであることを確認する。
                if (interstitial.isLoaded()) {
 
                    //インタースティシャル広告が読み込み済みの場合、広告を表示する。
                    interstitial.show();
 
                } else {
                    interstitial=new InterstitialAd(_activity);
                    interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                          // Goes through the static field, which still points to the instance
                          // created just above unless another call has replaced it.
                          zombieGirlTheLovers.displayInterstitial();
                        }
                    });
                    interstitial.loadAd(adRequest);
                }
            }
        });
    }
    
   
}
