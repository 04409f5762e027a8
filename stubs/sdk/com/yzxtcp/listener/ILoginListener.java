package com.yzxtcp.listener;

import com.yzxtcp.data.UcsReason;

/** Stand-in for the VoIP/IM SDK: 登录结果回调 */
public interface ILoginListener {

    void onLogin(UcsReason reason);
}
