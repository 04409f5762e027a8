package com.lanlevio.api;

/** Stand-in for the VoIP/IM SDK: 对方摄像头模式 */
public enum UCSCameraType {
    REMOTECAMERA
}
