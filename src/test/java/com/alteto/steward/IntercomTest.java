/*
 * Robolectric tests drive the call service and the audio call screen. Before each test the SDK
 * state is cleared and a fresh ConnectionService is created and started. Tests then feed the
 * service SDK-style callbacks (incoming call, hang-up, status) or a login broadcast, and check the
 * screens started, the toasts shown and the values read back from UCSManager and UCSCall. Incoming
 * calls go through the service, which starts AudioConverseActivity; the helper builds that
 * activity from the captured intent so its buttons can be clicked. Most steps idle the main looper
 * after an action so posted work and broadcast receivers run before the assertions.
 */
package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alteto.steward.activity.IMLoginOutActivity;
import com.alteto.steward.activity.chad4.AudioConverseActivity;
import com.alteto.steward.base.PrefrenceUtils;
import com.lanlevio.api.UCSCall;
import com.lanlevio.api.UCSService;
import com.lanlevio.service.ConnectionService;
import com.lanlevio.tool.UIDfineAction;
import com.yzxtcp.UCSManager;
import com.yzxtcp.data.UcsReason;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntercomTest {

    /**
     * The Robolectric application, used to read started activities and sent broadcasts through its
     * shadow and to resolve the strings the screen is expected to show.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt before every test, so each test works with its own created and started service.
     */
    private ConnectionService service;

    @Before
    public void startService() {
        UCSService.uninit(); // the SDK stand-in's listeners and sign-in are static
        // create() then startCommand(0, 1) runs onCreate and onStartCommand as a real start would;
        // the foreground notification test reads what this start produced.
        service = Robolectric.buildService(ConnectionService.class).create().startCommand(0, 1).get();
    }

    @After
    public void releaseSdk() {
        // Clears the SDK's static state again so a sign-in or listener from this class does not
        // carry into other test classes.
        UCSService.uninit();
    }

    /** An incoming call from the door, delivered to the service as the SDK would. */
    private AudioConverseActivity incoming(String callId) {
        // The type "0" opens the call screen, unlike "2" in incomingCallOfTypeTwoOpensNoScreen;
        // the screen must show the third argument, not the fourth, as the caller name.
        service.onIncomingCall(callId, "0", "door-01", "1号门口机", "");
        // The started intent is read from the application's shadow, and the activity is built from
        // that same intent so it gets whatever extras the service set.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioConverseActivity.class.getName(), call.getComponent().getClassName());
        return Robolectric.buildActivity(AudioConverseActivity.class, call).setup().get();
    }

    private static String text(AudioConverseActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void signsInWithStoredTokenAfterLogin() {
        // No token may be present yet; the uninit in setup is what keeps a sign-in from another
        // test from showing here.
        assertNull(UCSManager.getToken());
        PrefrenceUtils.saveUser("LOGINTOKEN", "token-admin-11", app);
        // Login stores the token in preferences and then sends this broadcast; the service must
        // read the stored token and sign in to the SDK with it.
        app.sendBroadcast(new Intent(ConnectionService.YZXLOGIIN));
        // The receiver runs on the main looper, so the looper must be idled before the token is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-admin-11", UCSManager.getToken());
    }

    @Test
    public void incomingCallAnsweredThenHungUp() {
        AudioConverseActivity screen = incoming("call-in-1");
        assertEquals("door-01", text(screen, R.id.converse_name));

        screen.findViewById(R.id.audio_call_answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.in_the_call), text(screen, R.id.converse_information));
        // Once answered, the answer button is gone and the status line reads as in a call.
        assertEquals(View.GONE, screen.findViewById(R.id.audio_call_answer).getVisibility());

        screen.findViewById(R.id.audio_call_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Hanging up finishes the screen and toasts the hanging-up text.
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.hanging_up), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceRunsInForegroundWithAShowableNotification() {
        // A foreground notification can be displayed only with a small icon and, on Android 8 and
        // later, a channel registered with NotificationManager, so both are checked.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown.getSmallIcon());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void incomingCallOfTypeTwoOpensNoScreen() {
        // checkActivities(true) makes Robolectric verify each started activity against the
        // manifest; the null below then shows that type "2" starts nothing at all.
        shadowOf(app).checkActivities(true);
        service.onIncomingCall("call-in-3", "2", "door-01", "1号门口机", "");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void dialReachesSdkAndStateIsBroadcast() {
        // A phoneNumber extra with no incoming call makes the screen dial; the callee recorded by
        // UCSCall shows the number reached the SDK.
        Intent out = new Intent(app, AudioConverseActivity.class).putExtra("phoneNumber", "door-07");
        AudioConverseActivity screen = Robolectric.buildActivity(AudioConverseActivity.class, out).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("door-07", UCSCall.getCallee());
        Intent state = null;
        // The loop keeps the last dial-state broadcast, so the assert checks the latest state, not
        // the first.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (i.getAction().equals(UIDfineAction.ACTION_DIAL_STATE)) {
                state = i;
            }
        }
        assertEquals(300247, state.getIntExtra("state", 0)); // 对方振铃

        // nobody answers: the call ends with its reason
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.the_other_party_did_not_answer), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callerHangsUpOrSessionIsForcedOffline() {
        AudioConverseActivity screen = incoming("call-in-2");
        // The hang-up is reported for the same call id the screen was opened with; the screen must
        // finish and toast that the other side hung up.
        service.onHangUp("call-in-2", new UcsReason(10001, "主叫挂断")); // 平台返回码
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.the_other_is_hang_up), ShadowToast.getTextOfLatestToast());

        // A status callback carrying this reason must bring up IMLoginOutActivity, read as the
        // next activity started from the application.
        service.onSdkStatus(new UcsReason(300102, "强制下线"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IMLoginOutActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
