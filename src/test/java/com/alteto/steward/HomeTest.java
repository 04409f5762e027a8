/*
 * Checks the home screen, Main_Activity: buttons and drawer entries that start other screens,
 * logout, opening and closing the drawer, the update offer and its download, the background-change
 * broadcast, and dropping its receiver on destroy. open() logs in, builds the screen and waits
 * until the backend has seen the device registration call, so startup requests have gone out
 * before a test acts. next() pops the next started activity and returns its class name, or null
 * when nothing was started, so tests can assert both a launch and its absence.
 */
package com.alteto.steward;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;

import com.alteto.steward.activity.AccessControl_Record_Activity;
import com.alteto.steward.activity.Baoxiu_List;
import com.alteto.steward.activity.FleaList;
import com.alteto.steward.activity.GongGao_List;
import com.alteto.steward.activity.HelpMeinfoActivity;
import com.alteto.steward.activity.HouseLeaseList;
import com.alteto.steward.activity.HousingCertificationList;
import com.alteto.steward.activity.HousingmaintainList;
import com.alteto.steward.activity.HuodongAddActivity;
import com.alteto.steward.activity.JiaoFei_List;
import com.alteto.steward.activity.Login_Activity;
import com.alteto.steward.activity.Main_Activity;
import com.alteto.steward.activity.MemberInfoActivity;
import com.alteto.steward.activity.NeighborhoodCirclehelpActivity;
import com.alteto.steward.activity.SetActivity;
import com.alteto.steward.base.PrefrenceUtils;
import com.alteto.steward.dialog.WarningDialog;
import com.alteto.steward.update.MainService;
import com.alteto.steward.update.UpdateService;

import stub.backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

public class HomeTest extends BackendTest {

    private static Main_Activity open() throws Exception {
        loggedIn();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // The registration path is used as the signal that startup has reached the backend.
        waitFor(() -> backend.calls.contains("device/registerJPush.do"));
        return main;
    }

    private static String next(Main_Activity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each call sees only launches made since
        // the previous call.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void homeButtonsStartTheirScreens() throws Exception {
        Main_Activity main = open();
        // The first service started during startup is MainService.
        assertEquals(MainService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // ids and targets are parallel arrays: ids[i] must start targets[i]; a feature's icon and
        // its label go to the same screen.
        int[] ids = {R.id.main_ivGongGao, R.id.main_tvGongGao, R.id.main_renzheng, R.id.main_huodong, R.id.main_ivBaoXiu,
                R.id.main_tvBaoXiu, R.id.main_ivSet, R.id.main_tvSet, R.id.layout_set, R.id.main_jiaofei, R.id.main_fangwu,
                R.id.main_tonghua};
        Class<?>[] targets = {GongGao_List.class, GongGao_List.class, HousingCertificationList.class, HuodongAddActivity.class,
                Baoxiu_List.class, Baoxiu_List.class, HouseLeaseList.class, HouseLeaseList.class, FleaList.class,
                JiaoFei_List.class, HousingmaintainList.class, AccessControl_Record_Activity.class};
        for (int i = 0; i < ids.length; i++) {
            // next() is read right after each click, because started intents queue up and a
            // skipped read would shift every later pairing.
            main.findViewById(ids[i]).performClick();
            assertEquals(targets[i].getName(), next(main));
        }
        // The open-door button shows a popup instead of starting an activity.
        main.findViewById(R.id.main_ivOpen).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void drawerEntriesStartTheirScreensAndTheLastLogsOut() throws Exception {
        Main_Activity main = open();
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        // Drawer positions 0–3 open these screens; 4 asks before logging out and 5 starts nothing.
        Class<?>[] targets = {MemberInfoActivity.class, NeighborhoodCirclehelpActivity.class, HelpMeinfoActivity.class, SetActivity.class};
        for (int i = 0; i < targets.length; i++) {
            drawer.performItemClick(null, i, i);
            assertEquals(targets[i].getName(), next(main));
        }
        drawer.performItemClick(null, 5, 5);
        assertNull(next(main));
        drawer.performItemClick(null, 4, 4);
        // Cancel in the confirm dialog must leave the home screen running.
        ShadowDialog.getLatestDialog().findViewById(R.id.warn_dialog_cancle).performClick();
        assertFalse(main.isFinishing());
        drawer.performItemClick(null, 4, 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.warn_dialog_sure).performClick();
        // Confirming finishes the home screen, starts the login screen and stores USERID as "0".
        assertTrue(main.isFinishing());
        assertEquals(Login_Activity.class.getName(), next(main));
        assertEquals("0", PrefrenceUtils.getStringUser("USERID", main));
        // With USERID at "0", a fresh login screen must stay open and show its form.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.login_editText1));
    }

    @Test
    public void actionBarHomeOpensAndClosesTheDrawer() throws Exception {
        Main_Activity main = open();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // The action bar's home item toggles the drawer, so the same call is made once to open and
        // once to close.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The drawer slides over time, so settle() runs the animation to its end before the state
        // is checked.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    /** Lets the drawer's slide run to its end. */
    private static void settle(DrawerLayout drawer) {
        // Ten steps of 100 ms move the looper's clock one second; computeScroll after each step
        // keeps the slide going, since nothing else calls it here.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    @Test
    public void acceptedUpdateIsDownloadedAndInstalled() throws Exception {
        // External storage is reported as mounted, so code that checks the storage state before
        // writing the download goes ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Main_Activity main = open();
        // At startup the latest dialog is the update offer; pressing sure accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.warn_dialog_sure).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent service;
        // Started services queue in order, and MainService and others come first, so they are
        // popped until the UpdateService intent appears.
        do {
            service = shadowOf(app).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(UpdateService.class.getName()));
        // Robolectric does not run started services, so the service is built with the recorded
        // intent and onStartCommand is called with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // The install screen is started for a result once the download completes.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent install = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] served = Backend.class.getResourceAsStream("/images/steward_2.0.apk").readAllBytes();
        // The file named in the install intent must match the served APK byte for byte.
        assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void noNewerVersionOffersNothing() throws Exception {
        // Every update row is changed before the screen opens, so the version check at startup
        // finds nothing to offer.
        for (Map<String, Object> row : backend.table("appUpdates")) {
            row.put("VERSIONNUMBER", "1");
        }
        open();
        // instanceof is false for null too, so this passes whether no dialog or some other dialog
        // was shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof WarningDialog);
    }

    @Test
    public void changedBackgroundShowsOnTheHomeScreen() throws Exception {
        Main_Activity main = open();
        // The image file is written before the broadcast is sent, at the path where the screen is
        // expected to read it.
        FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/temp_wy_main_image.jpg");
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ImageView background = (ImageView) main.findViewById(R.id.main_iv);
        // Kept so the wait below can compare object identity: any new drawable counts as changed.
        Object before = background.getDrawable();
        main.sendBroadcast(new Intent("CHANGE_IMAGE"));
        waitFor(() -> background.getDrawable() != before);
    }

    @Test
    public void leavingTheHomeScreenDropsItsReceiver() throws Exception {
        loggedIn();
        // Runs the screen through pause, stop and destroy.
        Robolectric.buildActivity(Main_Activity.class).setup().pause().stop().destroy();
        for (ShadowApplication.Wrapper r : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // No registered receiver may still listen for DOWNLOADFILE.
            assertFalse(r.intentFilter.hasAction(Main_Activity.DOWNLOADFILE));
        }
    }
}
