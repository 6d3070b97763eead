/*
 * Gives static access to named private SharedPreferences files through an application context kept
 * by init. Every read and write looks the file up again by prefName.
 */
package com.tc.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，prefName 为文件名；使用前由 Application 调用 init
 */
public class PreferenceUtils {

    private static Context appContext;

    public static void init(Context context) {
        // Keeping the application context rather than the caller's context avoids holding an
        // activity. Before init, appContext is null and any access throws NullPointerException.
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs(String prefName) {
        return appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue, String prefName) {
        return prefs(prefName).getString(key, defValue);
    }

    public static void putString(String key, String value, String prefName) {
        putString(key, value, prefName, true);
    }

    /**
     * @param async true 时异步写入(apply)，false 时立即写入(commit)
     */
    public static void putString(String key, String value, String prefName, boolean async) {
        SharedPreferences.Editor editor = prefs(prefName).edit().putString(key, value);
        if (async) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static void remove(String key, String prefName) {
        // Removal always commits synchronously, unlike the default putString, which applies.
        prefs(prefName).edit().remove(key).commit();
    }
}
