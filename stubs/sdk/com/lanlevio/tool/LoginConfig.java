package com.lanlevio.tool;

import android.content.Context;

/** Stand-in for the VoIP/IM SDK: 保存当前绑定的账号信息 */
public class LoginConfig {

    private static void save(Context context, String key, String value) {
        context.getSharedPreferences("LoginConfig", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void saveCurrentClientId(Context context, String clientId) {
        save(context, "clientId", clientId);
    }

    public static void saveCurrentUserId(Context context, String userId) {
        save(context, "userId", userId);
    }
}
