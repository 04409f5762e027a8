/*
 * Reads and writes strings in the private "user" SharedPreferences file, which both methods open
 * by the same name.
 */
package com.alteto.steward.base;

import android.content.Context;

/**
 * 用户信息存储，未保存的键返回 "0"
 */
public class PrefrenceUtils {

    private static final String USER_FILE = "user";

    public static String getStringUser(String key, Context context) {
        return context.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE).getString(key, "0");
    }

    /** value 为 null 时删除该键 */
    public static void saveUser(String key, String value, Context context) {
        // commit blocks the calling thread until the change is written, and its result is ignored.
        context.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
