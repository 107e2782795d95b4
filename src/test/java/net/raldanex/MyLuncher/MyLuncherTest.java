/*
 * Robolectric tests for MyLuncher's static helpers for sharing, opening a browser and saving
 * screenshots, run against a created game activity. start() builds the activity and writes a small
 * fixed JPEG to a temp file. The tests then read what each helper left behind: started intents,
 * toasts, files under external storage and content resolver inserts. The shadow's queue of started
 * activities is consumed as it is read, so each check sees only what the call before it started.
 */
package net.raldanex.MyLuncher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;

import com.solletix.zombieGirlTheLovers.zombieGirlTheLovers;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyLuncherTest {
    private static final String TEXT = "ゾンビ娘とデート成功！";
    private zombieGirlTheLovers activity;
    private ShadowActivity shadow;
    private File picture;
    /**
     * Written to the temp file in start(); each copy that a helper makes must match it byte for
     * byte.
     */
    private final byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, (byte) 0xFF, (byte) 0xD9};

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(zombieGirlTheLovers.class).setup().get();
        shadow = shadowOf(activity);
        picture = File.createTempFile("capture", ".jpg");
        Files.write(picture.toPath(), jpeg);
    }

    /**
     * Takes the next started intent, which must be a chooser, and returns the intent it wraps.
     */
    private Intent chosen() {
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sendTweetSharesTextOrPicture() throws Exception {
        // An empty picture path shares text only, with the store URL appended after a space.
        MyLuncher.sendTweet(TEXT, "");
        Intent text = chosen();
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        assertEquals(TEXT + " " + MyLuncher.STOREURL_S, text.getStringExtra(Intent.EXTRA_TEXT));

        MyLuncher.sendTweet(TEXT, picture.getPath());
        Intent image = chosen();
        // With a picture, the file is first copied to screenshot.jpeg in the public pictures
        // folder, and that copy's file URI is what gets shared.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "screenshot.jpeg");
        assertArrayEquals(jpeg, Files.readAllBytes(saved.toPath()));
        assertEquals("image/jpeg", image.getType());
        assertEquals(TEXT + " " + MyLuncher.STOREURL_S, image.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(saved), image.getParcelableExtra(Intent.EXTRA_STREAM));

        // A picture path that does not exist starts nothing.
        MyLuncher.sendTweet(TEXT, picture.getPath() + ".missing");
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void sendLineNeedsLine() {
        // Without the package jp.naver.line.android installed, only a centred toast appears and
        // nothing starts.
        MyLuncher.sendLine(TEXT);
        assertEquals("LINEアプリのインストールが必要です", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertNull(shadow.getNextStartedActivity());

        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(activity.getPackageManager()).installPackage(line);
        MyLuncher.sendLine(TEXT);
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the message is URI-encoded; the space and the store URL follow it unencoded.
        assertEquals("line://msg/text/" + Uri.encode(TEXT) + " " + MyLuncher.STOREURL_S, view.getDataString());
    }

    @Test
    public void sendBrowserOpensUrl() {
        MyLuncher.sendBrowser("https://developer.example/devapp/zombie");
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://developer.example/devapp/zombie", view.getDataString());
    }

    @Test
    public void screenshotSaveCopiesAndRegisters() throws Exception {
        // Copies go into ZombieGirl2 under external storage, and a missing source must not even
        // create that folder.
        File dir = new File(Environment.getExternalStorageDirectory(), "ZombieGirl2");
        MyLuncher.screenshotSave(picture.getPath() + ".missing");
        assertFalse(dir.exists());

        MyLuncher.screenshotSave(picture.getPath());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // The copy gets a new name of fourteen digits plus .jpg; the name is the failure message.
        assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{14}\\.jpg"));
        assertArrayEquals(jpeg, Files.readAllBytes(saved[0].toPath()));
        // The copy is also registered in the media store's external images table, with its MIME
        // type and full path.
        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(saved[0].getPath(), values.getAsString(MediaStore.Images.Media.DATA));
    }
}
