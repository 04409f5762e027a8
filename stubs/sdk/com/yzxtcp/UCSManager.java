/*
 * Connect stores the token, reports success to the listener, then calls UCSService.connected;
 * disconnect clears it.
 */
package com.yzxtcp;

import com.lanlevio.api.UCSService;
import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ILoginListener;
import com.yzxtcp.listener.OnRecvTransUCSListener;

/**
 * Stand-in for the VoIP/IM SDK: 用令牌登录。没有服务器，令牌即被接受：
 * 向登录监听报成功码，再通知连接监听。
 */
public class UCSManager {

    static final int LOGIN_OK = 300107;

    private static String token; // 已登录的令牌，断开后为 null
    private static String transAckData;
    private static OnRecvTransUCSListener transListener;

    public static void setTransAckData(String data) {
        transAckData = data;
    }

    public static void connect(String loginToken, ILoginListener listener) {
        token = loginToken;
        listener.onLogin(new UcsReason(LOGIN_OK, "登录成功"));
        UCSService.connected();
    }

    public static void disconnect() {
        token = null;
    }

    public static void setOnRecvTransUCSListener(OnRecvTransUCSListener listener) {
        transListener = listener;
    }

    public static String getToken() {
        return token;
    }
}
