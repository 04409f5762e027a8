package com.lanlevio.listenerInterface;

import com.lanlevio.api.UCSCameraType;
import com.yzxtcp.data.UcsReason;

/** Stand-in for the VoIP/IM SDK: 通话状态回调 */
public interface CallStateListener {

    void onDialFailed(String callId, UcsReason reason);

    void onIncomingCall(String callId, String callType, String callerNumber, String nickName, String userData);

    void onHangUp(String callId, UcsReason reason);

    void onAlerting(String callId);

    void onAnswer(String callId);

    void onNetWorkState(int reason, String message);

    void onDTMF(int dtmfCode);

    void onCameraCapture(String callId);

    void singlePass(int reason);

    void onRemoteCameraMode(UCSCameraType type);

    void onEncryptStream(byte[] inData, byte[] outData, int bytesIn, int[] bytesOut);

    void onDecryptStream(byte[] inData, byte[] outData, int bytesIn, int[] bytesOut);

    void initPlayout(int sampleRate, int bytesPerSample, int numOfChannels);

    void initRecording(int sampleRate, int bytesPerSample, int numOfChannels);

    int writePlayoutData(byte[] data, int len);

    int readRecordingData(byte[] data, int len);

    void onTransPreviewImg(String callId, byte[] data, int code);
}
