/*
 * Sends text to android.util.Log at a level chosen by the priority code, splitting long text into
 * 4000-character pieces so each piece goes out as its own entry.
 */
package com.tc.library.logger.printer;

import android.util.Log;

/**
 * 系统的方式打印文本
 *
 */
public class LogPrinter {

    //使用系统Log方法打印的话，打印长度有限，所以要处理换行显示的情况，防止文字丢失
    public static void printChunked(int priority, String tag, String msg) {
        int length = msg.length();
        int maxLength = 4000;
        //需要单独打印的数量
        int count = length / maxLength;
        if (count > 0) {
            int offset = 0;
            for (int i = 0; i < count; i++) {
                printByLevel(priority, tag, (msg.substring(offset, offset + maxLength)));
                offset += maxLength;
            }
            //最后处理剩余的信息部分
            printByLevel(priority, tag, (msg.substring(offset, msg.length())));
        } else {
            printByLevel(priority, tag, msg);
        }
    }

    //console log，priority 1~6 依次为 verbose、debug、info、warn、error、wtf
    private static void printByLevel(int priority, String tag, String msg) {
        // Codes outside 1 to 6 print nothing.
        switch (priority) {
            case 1:
                Log.v(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 5:
                Log.e(tag, msg);
                break;
            case 6:
                Log.wtf(tag, msg);
                break;
        }
    }

}
