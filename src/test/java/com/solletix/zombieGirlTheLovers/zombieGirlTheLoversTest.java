/*
 * Robolectric tests that start the game's launcher activity and check what it sets up and calls,
 * through the Android log lines that the ad, analytics and GL view classes write. Each test begins
 * from launch(), which takes the activity through its whole start-up, so the log already holds
 * what creation and resume wrote. The helper log() turns one tag's messages into newline-ended
 * lines, so assertions can use endsWith to check the latest calls in order. The tests also call
 * static members of the activity class directly, which depend on the state that creation left.
 */
package com.solletix.zombieGirlTheLovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.tendcloud.tenddata.LYPlatformAnalyticsUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class zombieGirlTheLoversTest {
    private ActivityController<zombieGirlTheLovers> controller;
    private zombieGirlTheLovers activity;

    /** What was written to the log under the tag, a line a call. */
    static String log(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Each message gets its own trailing newline, so a tag that logged startAll and then
            // stopAll reads as "startAll\nstopAll\n", and a tag with no messages gives the empty
            // string.
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    /** Starts the activity that the manifest's launcher intent names, as Android does. */
    @Before
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The package manager finds the manifest's launcher activity, so the test follows the
        // manifest instead of naming the class; with no launcher entry this intent is null and the
        // next line throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<zombieGirlTheLovers> main = (Class<zombieGirlTheLovers>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the banner load, the first analytics hit and
        // startAll are already logged when a test body runs.
        controller = Robolectric.buildActivity(main, intent).setup();
        activity = controller.get();
    }

    @Test
    public void startShowsGlViewAndBannerAndSendsLoadScene() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View gl = content.getChildAt(0);
        assertTrue(gl instanceof Cocos2dxGLSurfaceView);
        // Reads the view's private EGL config chooser by reflection. Each token below is a name
        // and an expected size: "Depth16" strips to "Depth", reads the field mDepthSize, and must
        // rebuild "Depth16".
        Object chooser = ReflectionHelpers.getField(gl, "mEGLConfigChooser");
        for (String size : "Red5 Green6 Blue5 Alpha0 Depth16 Stencil8".split(" ")) {
            String name = size.replaceAll("\\d", "");
            assertEquals(size, name + ReflectionHelpers.getField(chooser, "m" + name + "Size"));
        }
        // The banner is the second child of the content frame, placed over the GL view at the top
        // centre.
        View banner = content.getChildAt(1);
        assertTrue(banner instanceof AdView);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // AdView.loadAd logs its ad unit id, so this line shows the banner both got its id and was
        // asked to load.
        assertTrue(log("Ads").contains("AdView loadAd ca-app-pub-0000000000000000/0000000000"));

        assertFalse(zombieGirlTheLovers.isBackKeySelected());
        // The tracker logs the hit map's toString, where the screen name appears as the pair
        // &cd=LoadScene.
        assertTrue(log("GAv4").contains("&cd=LoadScene"));
    }

    @Test
    public void lifecycleReachesBannerAndImobile() {
        // Setup's resume already logged startAll, so the pause must add stopAll right after it.
        controller.pause();
        assertTrue(log("Ads").contains("AdView pause"));
        assertTrue(log("ImobileSdkAd").endsWith("startAll\nstopAll\n"));
        controller.resume();
        assertTrue(log("ImobileSdkAd").endsWith("stopAll\nstartAll\n"));
        assertTrue(log("Ads").endsWith("AdView resume ca-app-pub-0000000000000000/0000000000\n"));
        // Destroy must reach both ad SDKs: the banner logs destroy, and the last i-mobile call is
        // activityDestory.
        controller.pause().stop().destroy();
        assertTrue(log("Ads").contains("AdView destroy"));
        assertTrue(log("ImobileSdkAd").endsWith("activityDestory\n"));
    }

    @Test
    public void backKeyState() {
        // Back key down sets the static flag but shows no Nend interstitial yet; the interstitial
        // and finishing come only with key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(zombieGirlTheLovers.isBackKeySelected());
        assertEquals("", log("NendInterstitialModule"));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(zombieGirlTheLovers.isBackKeySelected());
        assertEquals("showNADInterstitialViewFromBackKey\n", log("NendInterstitialModule"));
        assertTrue(activity.isFinishing());

        // A key-down of any other key must clear the flag, and a later back up or back
        // ACTION_MULTIPLE must not set it again.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(zombieGirlTheLovers.isBackKeySelected());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_BACK));
        assertFalse(zombieGirlTheLovers.isBackKeySelected());
    }

    @Test
    public void sendScreenSendsHitWithTrackingId() {
        // The hit must carry the tracking id read from the tracker settings XML, the hit type from
        // AppViewBuilder and the screen name just set.
        zombieGirlTheLovers.sendScreen("ステージ選択");
        String[] hits = log("GAv4").split("\n");
        // Only the newest GAv4 line is checked, because setup logged the LoadScene hit earlier;
        // the hit itself is the failure message.
        String hit = hits[hits.length - 1];
        assertTrue(hit, hit.contains("&tid=UA-00000000-1") && hit.contains("&t=screenview")
                && hit.contains("&cd=ステージ選択"));
    }

    @Test
    public void showAdmobInterLoadsThenShows() {
        // Recreating swaps in a new activity, and the static getActivity must then return the new
        // instance, not the destroyed one.
        controller.recreate();
        assertSame(controller.get(), zombieGirlTheLovers.getActivity());
        zombieGirlTheLovers.showAdmobInter();
        String unit = "ca-app-pub-0000000000000000/1111111111";
        // The interstitial reports itself loaded inside loadAd, so the first call's load and show
        // are the last two lines.
        assertTrue(log("Ads").endsWith("InterstitialAd loadAd " + unit + "\nInterstitialAd show " + unit + "\n"));
        zombieGirlTheLovers.showAdmobInter();
        // The second call logs only a show, with no new load, so the loaded ad is shown again.
        assertTrue(log("Ads").endsWith("InterstitialAd show " + unit + "\nInterstitialAd show " + unit + "\n"));
    }

    @Test
    public void storeInstalledEvent() {
        String channel = "st_1014com.solletix.zombieGirlTheLovers";
        // Setup already initialised analytics. init logs its arguments separated by spaces and
        // ends with the device id, which the check leaves open.
        assertTrue(log("LYPlatformAnalytics").contains("init YOUR_APP_KEY " + channel + " appchina 1.0.0 "));
        // Before the store package is installed, the last event carries notinstalled_yyh.
        assertTrue(log("LYPlatformAnalytics").endsWith("event " + channel + " YYH_INSTALLED {YYH_INSTALLED=notinstalled_yyh}\n"));

        PackageInfo store = new PackageInfo();
        store.packageName = "com.yingyonghui.market";
        shadowOf(activity.getPackageManager()).installPackage(store);
        // After the package is installed, running initLy again must log a new event carrying
        // installed_yyh.
        LYPlatformAnalyticsUtil.initLy(activity);
        assertTrue(log("LYPlatformAnalytics").endsWith("event " + channel + " YYH_INSTALLED {YYH_INSTALLED=installed_yyh}\n"));
    }
}
