/*
 * Prints a group's top or bottom border as one debug-level log line: a corner character chosen by
 * isTop, followed by LINE written twice.
 */
package com.tc.library.logger;

import android.util.Log;

/**
 * 打印一组日志的上下边框
 */
public class LogGroup {

    private static final String LINE = "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";

    /**
     * @param isTop true 为上边框，false 为下边框
     */
    public static void printBorder(String tag, boolean isTop) {
        Log.d(tag, (isTop ? "\u2554" : "\u255a") + LINE + LINE);
    }
}
