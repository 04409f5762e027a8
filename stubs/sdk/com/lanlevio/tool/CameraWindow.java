package com.lanlevio.tool;

/** Stand-in for the VoIP/IM SDK: 抓图预览窗口 */
public class CameraWindow {

    /** 没有摄像头，TakeCameraTool 不显示窗口，无需关闭 */
    public static void dismiss() {
    }
}
