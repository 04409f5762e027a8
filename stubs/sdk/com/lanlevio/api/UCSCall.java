package com.lanlevio.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanlevio.listenerInterface.CallStateListener;
import com.yzxtcp.data.UcsReason;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the VoIP/IM SDK: 呼叫。
 * 不打真实电话：呼出后向监听报振铃，没有对端接听，响铃 RING_MS 后报无人应答；接听来电报接听；挂断报本端挂断。
 */
public class UCSCall {

    static final int HANGUP = 300225; // 本端挂断
    static final int NO_ANSWER = 300221; // 被叫无人应答
    static final int RING_MS = 30000;

    static final List<CallStateListener> listeners = new CopyOnWriteArrayList<CallStateListener>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static String callId; // 当前呼出的通话
    private static String callee; // 最近一次呼叫的被叫
    private static int seq;

    private static final Runnable noAnswer = new Runnable() {
        @Override
        public void run() {
            String id = callId;
            callId = null;
            for (CallStateListener l : listeners) {
                l.onDialFailed(id, new UcsReason(NO_ANSWER, "被叫无人应答"));
            }
        }
    };

    public static void addCallStateListener(CallStateListener listener) {
        listeners.add(listener);
    }

    /** 没有摄像头 */
    public static void setCameraPreViewStatu(Context context, boolean open) {
    }

    /** 没有音频设备，不做扩展音频 */
    public static void setExtAudioTransEnable(Context context, boolean enable) {
    }

    /** 挂断当前通话 */
    public static void setHangup() {
        hangUp("");
    }

    /** 预览图不送出（没有对端），照常呼叫 */
    public static void dialWithPreviewImg(String imgPath, CallType type, String[] uids, int timeout) {
        groupDial(type, uids);
    }

    public static void groupDial(CallType type, String[] uids) {
        dial(type, TextUtils.join(",", uids), "");
    }

    public static void dial(CallType type, String called, String userData) {
        handler.removeCallbacks(noAnswer);
        callee = called;
        callId = "call" + (++seq);
        for (CallStateListener l : listeners) {
            l.onAlerting(callId);
        }
        handler.postDelayed(noAnswer, RING_MS);
    }

    /** 接听来电：向监听报接听 */
    public static void answer(String id) {
        for (CallStateListener l : listeners) {
            l.onAnswer(id);
        }
    }

    /** callId 为空时挂断当前通话 */
    public static void hangUp(String id) {
        if (id.length() == 0) {
            id = callId;
        }
        if (id == null) {
            return;
        }
        handler.removeCallbacks(noAnswer);
        callId = null;
        for (CallStateListener l : listeners) {
            l.onHangUp(id, new UcsReason(HANGUP, "本端挂断"));
        }
    }

    /** 不播放铃声，无需停止 */
    public static void stopCallRinging(Context context) {
    }

    public static String getCallee() {
        return callee;
    }
}
