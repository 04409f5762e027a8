package com.lanlevio.tool;

/** Stand-in for the VoIP/IM SDK: 摄像头抓图 */
public class TakeCameraTool {

    public interface Callback {
        void callback(String imgPath);
    }

    private final Callback callback;

    private TakeCameraTool(Callback callback) {
        this.callback = callback;
    }

    public static TakeCameraTool getInstance(Callback callback) {
        return new TakeCameraTool(callback);
    }

    /** 没有摄像头：立即回调，没有图片路径 */
    public void takeCamera() {
        callback.callback("");
    }
}
