/*
 * Forwards each message to android.util.Log at matching level.
 */
package com.yzxtcp.tools;

import android.util.Log;

/** Stand-in for the VoIP/IM SDK: 日志，经 android.util.Log 输出 */
public class CustomLog {

    private static final String TAG = "CustomLog";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
