/*
 * Serves only as the home of a listener interface that upload code calls with a file size, a
 * running upload size and a final response code with message.
 */
package com.alteto.steward.util;

/**
 * 文件上传
 */
public class UploadUtil {

    /**
     * 上传进度回调
     */
    public interface OnUploadProcessListener {
        void onUploadDone(int responseCode, String message);

        void onUploadProcess(int uploadSize);

        void initUpload(int fileSize);
    }
}
