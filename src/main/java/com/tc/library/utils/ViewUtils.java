/*
 * Shows toasts: showToast uses the short duration and showMessage the long one. Each resource-id
 * overload resolves its string through the context before delegating.
 */
package com.tc.library.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ViewUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int resId) {
        showToast(context, context.getString(resId));
    }

    /**
     * 较长的信息（服务器返回的错误等），显示时间长一些
     */
    public static void showMessage(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(Context context, @StringRes int resId) {
        showMessage(context, context.getString(resId));
    }
}
