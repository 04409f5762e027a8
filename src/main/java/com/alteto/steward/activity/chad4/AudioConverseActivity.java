/*
 * Runs one voice-call screen for both incoming and outgoing calls. onCreate reads the number and
 * call id from the intent and registers a receiver for call broadcasts. For an incoming call it
 * waits for the user to answer; for an outgoing call it hides the answer button and broadcasts a
 * dial request. Clicks go to UCSCall.answer or hangUp with the stored call id. The receiver
 * updates the status, duration and network texts, and it finishes the screen when the call ends.
 * Subclasses change the layout and dial type through initView, and the hung-up id through
 * hungUpCallId.
 */
package com.alteto.steward.activity.chad4;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alteto.steward.R;
import com.alteto.steward.util.ToastUtil;
import com.lanlevio.api.UCSCall;
import com.lanlevio.tool.UIDfineAction;

/**
 * 语音通话界面：来电接听、挂断；呼出交给 ConnectionService 拨打。通话状态来自服务的广播
 */
public class AudioConverseActivity extends Activity implements View.OnClickListener {

    // 最近挂断的通话id，由 ConnectionService 挂断时设置
    public static String IncomingCallId;

    /**
     * These fields are filled by initView and are protected so that a subclass layout can bind its
     * own views to them.
     */
    protected TextView name, state, time, network;
    protected View answer, hangup;
    protected int dialType = 1; // ACTION_DIAL 的 type：1 音频呼叫
    /**
     * The call id from the intent; an outgoing call normally has none.
     */
    private String callId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // initView must run first because it assigns answer and hangup, and a subclass sets
        // dialType there before the dial broadcast below reads it.
        initView();
        answer.setOnClickListener(this);
        hangup.setOnClickListener(this);
        Intent intent = getIntent();
        String phoneNumber = intent.getStringExtra("phoneNumber");
        callId = intent.getStringExtra("callId");
        name.setText(phoneNumber);

        IntentFilter ift = new IntentFilter();
        ift.addAction(UIDfineAction.ACTION_DIAL_STATE);
        ift.addAction(UIDfineAction.ACTION_ANSWER);
        ift.addAction(UIDfineAction.ACTION_CALL_TIME);
        ift.addAction(UIDfineAction.ACTION_DIAL_HANGUP);
        ift.addAction(UIDfineAction.ACTION_NETWORK_STATE);
        // The receiver is registered before the dial request goes out, so it is already listening
        // for the new call's broadcasts; onDestroy unregisters it.
        registerReceiver(br, ift);

        if (intent.getBooleanExtra("inCall", false)) {
            // An incoming-call intent must carry callId because it is dereferenced here. The
            // comparison goes through hungUpCallId so that each screen class checks its own static
            // field.
            if (callId.equals(hungUpCallId())) { // 界面打开前来电已挂断
                finish();
            }
        } else {
            answer.setVisibility(View.GONE);
            state.setText(R.string.are_connected_to_each_other);
            // dialType comes from initView, 1 here and 3 in the video subclass, and the number is
            // sent as both the uid and the phone.
            sendBroadcast(new Intent(UIDfineAction.ACTION_DIAL).putExtra("type", dialType)
                    .putExtra("call_uid", phoneNumber).putExtra("call_phone", phoneNumber));
        }
    }

    protected void initView() {
        setContentView(R.layout.activity_audio_converse);
        name = (TextView) findViewById(R.id.converse_name);
        state = (TextView) findViewById(R.id.converse_information);
        time = (TextView) findViewById(R.id.converse_call_time);
        network = (TextView) findViewById(R.id.converse_network);
        answer = findViewById(R.id.audio_call_answer);
        hangup = findViewById(R.id.audio_call_hangup);
    }

    /**
     * Overridden so that each screen class reads its own IncomingCallId.
     */
    protected String hungUpCallId() {
        return IncomingCallId;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons use this listener, so any click other than answer means hang up.
        if (v == answer) {
            UCSCall.answer(callId);
        } else {
            UCSCall.hangUp(callId == null ? "" : callId); // 呼出时挂断当前通话
        }
    }

    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The actions are checked first; only ACTION_DIAL_STATE, the one registered action not
            // named here, reaches the state-code checks below.
            if (action.equals(UIDfineAction.ACTION_ANSWER)) {
                answer.setVisibility(View.GONE);
                state.setText(R.string.in_the_call);
            } else if (action.equals(UIDfineAction.ACTION_CALL_TIME)) {
                time.setText(getString(R.string.call_duration) + intent.getStringExtra("timer"));
            } else if (action.equals(UIDfineAction.ACTION_NETWORK_STATE)) {
                network.setText(intent.getStringExtra("videomsg"));
            } else if (action.equals(UIDfineAction.ACTION_DIAL_HANGUP)) {
                close(R.string.the_other_is_hang_up);
            } else if (intent.getIntExtra("state", 0) == 300247) { // 对方振铃
                state.setText(R.string.are_connected_to_each_other);
            } else { // 其余状态都是通话结束
                // Every remaining state closes the screen: 300221 selects the not-answered message
                // and any other value the generic hanging-up one.
                close(intent.getIntExtra("state", 0) == 300221
                        ? R.string.the_other_party_did_not_answer : R.string.hanging_up);
            }
        }
    };

    /**
     * Shows the string resource as a toast and then ends the activity, whose onDestroy unregisters
     * the receiver.
     */
    private void close(int text) {
        ToastUtil.showMessage(this, getString(text));
        finish();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(br);
        super.onDestroy();
    }
}
