package com.eldelia.shoujiyuejuan.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldelia.shoujiyuejuan.common.Config;
import com.google.gson.Gson;

/**
 * SharedPreferences helper on the file Config.SP_NAME. Writes use commit(), so a value is on disk
 * before the app exits (logout exits right after clearing).
 */
public class SPUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(Config.SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /**
     * 对象存为 JSON 字符串，读回时用 Gson 按原类型解析；value 为 null 时清除该键。
     */
    public static void saveObject(Context context, String key, Object value) {
        if (value == null) {
            sp(context).edit().remove(key).commit();
        } else {
            saveString(context, key, new Gson().toJson(value));
        }
    }
}
