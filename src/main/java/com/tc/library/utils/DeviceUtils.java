/*
 * Reads ANDROID_ID from the secure settings through the context's content resolver on each call,
 * with no caching.
 */
package com.tc.library.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 设备唯一标识（ANDROID_ID），取不到时为 null
     */
    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
