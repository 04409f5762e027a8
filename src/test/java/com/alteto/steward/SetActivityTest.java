/*
 * Drives SetActivity's list by position: row 0 is the cache row, row 1 the background, row 2 the
 * version check, row 3 the password. Each test starts logged in with external storage mounted.
 * open() then builds the activity and keeps its ListView, click() fires an item click with a
 * rendered row view, and sure() presses confirm on the latest dialog. For the background, the
 * tests play both the picker and the crop app, writing the picture files themselves and handing
 * results back through receiveResult. MediaScan is registered before the camera path runs.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.alteto.steward.activity.Edit_Password;
import com.alteto.steward.activity.Login_Activity;
import com.alteto.steward.activity.SetActivity;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.dialog.WarningDialog;
import com.alteto.steward.update.UpdateService;
import com.alteto.steward.util.photo.CropHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Settings screen: clear cache, home background (camera and gallery through CropHelper), version check, change
 * password row, log out.
 */
public class SetActivityTest extends BackendTest {

    /**
     * Set by open(), so every test must call it before using a or lv.
     */
    private SetActivity a;
    private ListView lv;

    @Before
    public void start() {
        loggedIn();
        // External storage must be mounted because the background is read from, and the test
        // pictures are written to, the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private void open() {
        a = Robolectric.buildActivity(SetActivity.class).setup().get();
        lv = (ListView) a.findViewById(R.id.lv_set);
    }

    /**
     * Row 0's item is its label string, which carries the cache size in brackets.
     */
    private String row0() {
        return (String) lv.getAdapter().getItem(0);
    }

    private void click(int position) {
        // A rendered row view is passed along with the position and id, so the listener gets the
        // same arguments as a real tap.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    private static void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.warn_dialog_sure).performClick();
    }

    @Test
    public void clearingCacheDropsTheRowSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 200 x 200 JPEG in the cache directory makes the measured size come out in KB.
        SettingsTest.picture(new File(app.getCacheDir(), "cached.jpg"), 200, 200);
        open();
        waitFor(() -> row0().startsWith("清除缓存("));
        assertTrue(row0(), row0().endsWith("KB)"));
        click(0);
        sure();
        // After clearing, the label shows zero bytes and the cache directory holds no files.
        waitFor(() -> row0().equals("清除缓存(0.0Byte)"));
        assertEquals(0, app.getCacheDir().list().length);
        // within the hour after a clearing nothing is measured again
        click(0);
        sure();
        // A second clearing straight away still reports success.
        assertEquals("成功清除缓存", ShadowToast.getTextOfLatestToast());
    }

    /** Row 1, the dialog's camera or gallery entry; returns the request started for the picture. */
    private IntentForResult pickBackground(int entry) {
        click(1);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        // The request code returned here tells the gallery path (REQUEST_CROP) from the camera
        // path (REQUEST_CAMERA).
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** Plays the crop app: writes a w x h picture to the crop output and returns. */
    private void crop(int w, int h, boolean withData) throws Exception {
        // The crop request is the next one started after a pick or camera result is handed back.
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written at the crop's output path, so the activity finds it there whether
        // or not a data Uri comes back.
        SettingsTest.picture(new File(out.getPath()), w, h);
        // When withData is false, no result intent is sent, and the activity must rely on
        // EXTRA_OUTPUT alone.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, withData ? new Intent().setData(out) : null);
    }

    private static int backgroundWidth() {
        // The saved background has a fixed name in external storage; its width tells which crop
        // was saved, for example 54 from the gallery run or 27 from the camera run.
        File f = new File(Environment.getExternalStorageDirectory(), "temp_wy_main_image.jpg");
        return BitmapFactory.decodeFile(f.getPath()).getWidth();
    }

    @Test
    public void backgroundFromGalleryOrCameraIsSavedAndAnnounced() throws Exception {
        open();
        // The 60 x 90 gallery picture is cropped to 54 x 96, so a width of 54 proves the cropped
        // file was saved rather than the source.
        File photo = SettingsTest.picture(new File(Environment.getExternalStorageDirectory(), "g.jpg"), 60, 90);
        IntentForResult gallery = pickBackground(R.id.select_photos);
        assertEquals(CropHelper.REQUEST_CROP, gallery.requestCode);
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        crop(54, 96, true);
        assertEquals(54, backgroundWidth());
        // Saving sends CHANGE_IMAGE, the first broadcast of the test.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("CHANGE_IMAGE", sent.getAction());

        // the camera writes to EXTRA_OUTPUT and returns no data
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        IntentForResult camera = pickBackground(R.id.select_carmer);
        assertEquals(CropHelper.REQUEST_CAMERA, camera.requestCode);
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera's 90 x 160 shot is written at the requested output path, and then null data
        // is returned, as a camera does.
        SettingsTest.picture(new File(out.getPath()), 90, 160);
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(27, 48, false);
        assertEquals(27, backgroundWidth());
        // Two broadcasts, one for each saved background.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    /** Stands in for the platform's media provider, which Android 11+ asks to scan a file:// camera output
     * (targetSdk below 30); Robolectric has none. It hands the file back as the output. */
    public static class MediaScan extends ContentProvider {
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        /**
         * The remaining operations do nothing and return true, null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void versionCheckOffersNewerOrSaysLatest() throws Exception {
        open();
        click(2);
        // The version reply arrives asynchronously; a WarningDialog appearing means a newer
        // version was offered.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("有最新版本是否更新？", ((TextView) d.findViewById(R.id.warn_content)).getText().toString());
        sure();
        assertEquals("通知栏下载中", ShadowToast.getTextOfLatestToast());
        // Accepting starts UpdateService with the newer package's location in the "downloadurl"
        // extra.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://203.0.113.10:9007/images/steward_2.0.apk", download.getStringExtra("downloadurl"));

        backend.table("appUpdates").remove(1); // only the installed 1.0 is left
        // With the newer entry removed, the check must report that the installed version is the
        // latest; the expected toast text ends in a space.
        click(2);
        waitFor(() -> "已是最新版本 ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordRowOpensEditPasswordAndLogoutOpensLogin() {
        open();
        click(3);
        assertEquals(Edit_Password.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // tv_ok is the logout button; once confirmed, USERID is reset to "0", the login screen
        // starts and settings finishes.
        a.findViewById(R.id.tv_ok).performClick();
        sure();
        assertEquals("0", PrefrenceUtils.getStringUser("USERID", a));
        assertEquals(Login_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
