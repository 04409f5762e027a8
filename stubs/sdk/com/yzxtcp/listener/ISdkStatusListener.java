package com.yzxtcp.listener;

import com.yzxtcp.data.UcsReason;

/** Stand-in for the VoIP/IM SDK: SDK 状态回调 */
public interface ISdkStatusListener {

    void onSdkStatus(UcsReason reason);
}
