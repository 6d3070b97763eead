/*
 * Appends one timestamped line per call to a log file kept per tag and per day, opening and
 * closing the file each time.
 */
package com.tc.library.logger.printer;

import android.util.Log;

import com.tc.library.logger.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志写入文件：临时目录(应用的缓存目录)下 logger/<tag>_<日期>.log，追加写入
 */
public class FilePrinter {

    public static void printToFile(String tag, String msg, String headString) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "logger");
        // If the directory is missing and cannot be created, the message is reported to logcat and
        // dropped.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(tag, "cannot create log dir " + dir);
            return;
        }
        // One Date feeds both the date in the file name and the time in the line. A line written
        // across midnight therefore still lands in the file whose date matches its time.
        Date now = new Date();
        File file = new File(dir, tag + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.write(time + " " + headString + msg + Logger.LINE_SEPARATOR);
        } catch (IOException e) {
            Log.e(tag, "write log file failed", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
