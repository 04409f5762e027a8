/*
 * Thin wrappers over Toast.makeText(...).show(); showMessage fixes the duration to LENGTH_SHORT,
 * and showMessage1 behaves the same as show.
 */
package com.alteto.steward.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具类
 */
public class ToastUtil {

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage1(Context context, String msg, int duration) {
        show(context, msg, duration);
    }
}
