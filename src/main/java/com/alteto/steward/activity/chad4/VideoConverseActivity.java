/*
 * Reuses the voice-call flow with the video layout: it binds the same fields to its own view ids
 * and switches outgoing calls to dial type 3.
 */
package com.alteto.steward.activity.chad4;

import android.widget.TextView;

import com.alteto.steward.R;

/**
 * 视频通话界面：与语音通话相同的流程，视频布局；呼出为视频呼叫
 */
public class VideoConverseActivity extends AudioConverseActivity {

    // 最近挂断的通话id，由 ConnectionService 挂断时设置
    public static String IncomingCallId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_converse_new);
        name = (TextView) findViewById(R.id.converse_client);
        state = (TextView) findViewById(R.id.tv_calling_duration);
        time = (TextView) findViewById(R.id.converse_time);
        network = (TextView) findViewById(R.id.network_information);
        answer = findViewById(R.id.video_call_answer);
        hangup = findViewById(R.id.video_call_hangup);
        // This must be set here because onCreate calls initView before it builds the dial
        // broadcast that reads dialType.
        dialType = 3; // 视频呼叫
    }

    /**
     * Returns this class's own IncomingCallId, which hides the parent's field of the same name.
     */
    @Override
    protected String hungUpCallId() {
        return IncomingCallId;
    }
}
