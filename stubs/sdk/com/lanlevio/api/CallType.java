package com.lanlevio.api;

/** Stand-in for the VoIP/IM SDK: 呼叫类型 */
public enum CallType {
    DIRECT, VOIP, VIDEO
}
