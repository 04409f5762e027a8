package com.yzxIM;

import android.content.Context;

import com.yzxtcp.listener.ISdkStatusListener;

/** Stand-in for the VoIP/IM SDK: IM 管理，保存 SDK 状态监听 */
public class IMManager {

    private static IMManager instance;
    private ISdkStatusListener sdkStatusListener;

    public static IMManager getInstance(Context context) {
        if (instance == null) {
            instance = new IMManager();
        }
        return instance;
    }

    public void setISdkStatusListener(ISdkStatusListener listener) {
        sdkStatusListener = listener;
    }
}
