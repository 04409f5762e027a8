/*
 * Converts between JSON text and Java objects through one Gson instance, created on first use and
 * shared by both directions.
 */
package com.alteto.steward.util;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Json工具类 <br>
 *
 * @简述 将json数据转为javabean数据 将javabean转json数据
 */
public class DataPaser {
    public static Gson gson;

    public static Gson getGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    /**
     * json字符串转化为bean数据
     *
     * @param json json格式的字符串
     * @return javabean 型对象
     */
    public static <T> T json2Bean(String json, Class<T> clazz) {
        T bean = null;
        try {
            // Any parse failure is logged and leaves bean null, so callers get null instead of an
            // exception.
            bean = getGson().fromJson(json, clazz);
        } catch (Exception e) {
            Log.i("DataPaser", e.getMessage());
        }
        return bean;
    }

    /**
     * bean型数据转为json字符串
     *
     * @return json格式的字符串
     */
    public static <T> String bean2Json(T bean) {
        return getGson().toJson(bean);
    }
}
