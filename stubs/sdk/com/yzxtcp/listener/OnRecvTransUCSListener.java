package com.yzxtcp.listener;

/** Stand-in for the VoIP/IM SDK: 透传消息回调 */
public interface OnRecvTransUCSListener {

    void onRecvTranslate(String userId, String data, String transCallId, String previewImgUrl);
}
