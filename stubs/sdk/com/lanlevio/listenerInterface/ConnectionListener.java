package com.lanlevio.listenerInterface;

import com.yzxtcp.data.UcsReason;

/** Stand-in for the VoIP/IM SDK: 连接状态回调 */
public interface ConnectionListener {

    void onConnectionFailed(UcsReason reason);

    void onConnectionSuccessful();
}
