package com.lanlevio.api;

import android.content.Context;

import com.lanlevio.listenerInterface.ConnectionListener;
import com.yzxtcp.UCSManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the VoIP/IM SDK: 连接状态与连接监听。
 * 连接即 UCSManager 用令牌登录成功；没有真实服务器。
 */
public class UCSService {

    private static final List<ConnectionListener> listeners = new CopyOnWriteArrayList<ConnectionListener>();

    public static void addConnectionListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    /** 没有通话引擎要启动，测试/正式环境相同 */
    public static void init(Context context, boolean test) {
    }

    public static boolean isConnected() {
        return UCSManager.getToken() != null;
    }

    /** 由 UCSManager 登录成功后调用，通知连接监听 */
    public static void connected() {
        for (ConnectionListener l : listeners) {
            l.onConnectionSuccessful();
        }
    }

    /** 释放连接，清理监听 */
    public static void uninit() {
        UCSManager.disconnect();
        listeners.clear();
        UCSCall.listeners.clear();
    }
}
