package com.alteto.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alteto.steward.activity.chad4.AudioConverseActivity;
import com.lanlevio.service.ConnectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntercomTest {

    @Test
    public void incomingCallOpensCallScreenAndHangUpClosesIt() {
        ConnectionService service = Robolectric.buildService(ConnectionService.class).create().startCommand(0, 1).get();
        service.onIncomingCall("call-door", "0", "door-01", "1号门口机", "");

        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioConverseActivity.class.getName(), call.getComponent().getClassName());
        AudioConverseActivity screen = Robolectric.buildActivity(AudioConverseActivity.class, call).setup().get();
        assertEquals("door-01", ((TextView) screen.findViewById(R.id.converse_name)).getText().toString());

        screen.findViewById(R.id.audio_call_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
