/*
 * Immutable reason code with message.
 */
package com.yzxtcp.data;

/** Stand-in for the VoIP/IM SDK: 回调原因码及说明 */
public class UcsReason {

    private final int reason;
    private final String msg;

    public UcsReason(int reason, String msg) {
        this.reason = reason;
        this.msg = msg;
    }

    public int getReason() {
        return reason;
    }

    public String getMsg() {
        return msg;
    }
}
