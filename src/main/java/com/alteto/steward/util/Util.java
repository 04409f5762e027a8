/*
 * Static helpers shared app-wide: a key-click sound effect, one progress dialog held in a static
 * field, and a static door address that any code may read or set.
 */
package com.alteto.steward.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;

public class Util {

    /** 推送来的门口机地址 */
    public static String dooraddress;
    private static ProgressDialog loadDialog;

    /**
     * 点击反馈：播放按键音
     */
    public static void start(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
    }

    /**
     * 显示加载框，同时只有一个
     */
    public static void showLoadDialog(Context context, String msg) {
        dismissLoadDialog();
        loadDialog = ProgressDialog.show(context, null, msg);
    }

    public static void dismissLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            // Clearing the field makes a second dismiss call do nothing.
            loadDialog = null;
        }
    }
}
