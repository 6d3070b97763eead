/*
 * Static logging front end over android.util.Log. Each public call passes a priority code and its
 * arguments to log, which, when enabled, builds a tag, the message text and the caller's location
 * from the current stack and hands them to a printer. Codes 1 to 6 go to LogPrinter with the
 * location prefixed, 7 goes to JsonPrinter and 8 goes to FilePrinter. init sets the shared on/off
 * switch and the optional fixed tag that every later call reads.
 */
package com.tc.library.logger;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tc.library.logger.printer.FilePrinter;
import com.tc.library.logger.printer.JsonPrinter;
import com.tc.library.logger.printer.LogPrinter;

/**
 * 日志打印类，封装原Android系统的Log类
 *
 */
public class Logger {

    //行分隔符
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    //是否启用默认的tag
    private static boolean useDefaultTag = true;
    //总的开关
    private static boolean enabled = true;
    //自定义的tag
    private static String customTag;

    /**
     * 初始化
     *
     * @param willPrint 是否在控制台显示Log
     * @param tag       自定义的tag，为空时使用调用者的类名
     */
    public static void init(boolean willPrint, @Nullable String tag) {
        // A non-empty tag overrides every tag passed to later calls, while an empty or null tag
        // restores per-call or class-name tags.
        enabled = willPrint;
        customTag = tag;
        useDefaultTag = TextUtils.isEmpty(customTag);
    }

    /**
     * 调试信息
     */
    public static void debug(Object object) {
        // The single object is wrapped in an array so formatArgs prints it plainly, without Param
        // labels.
        log(2, null, new Object[]{object});
    }

    /**
     * 调试信息
     */
    public static void debug(String tag, Object... object) {
        log(2, tag, object);
    }

    /**
     * 错误信息
     */
    public static void error(Object object) {
        log(5, null, new Object[]{object});
    }

    /**
     * 错误信息
     */
    public static void error(String tag, Object... object) {
        log(5, tag, object);
    }

    /**
     * 打印json格式的字符串
     *
     * @param json 原始字符串
     */
    public static void json(String json) {
        log(7, null, new Object[]{json});
    }

    /**
     * tag是自定义的tag，若未传则取类名
     * priority: 1~6 依次为 verbose、debug、info、warn、error、wtf，7 为json，8 为文件
     */
    private static void log(int priority, String tag, Object... args) {
        //开关打开的时候才打印
        if (enabled) {
            //tagMsg字符串数组由三部分组成，0: tag，1: 打印信息，2: 调用位置信息
            String[] tagMsg = buildTagMessage(tag, args);
            // Priority codes outside 1 to 8 print nothing.
            switch (priority) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    //处理长字符串换行显示的问题
                    LogPrinter.printChunked(priority, tagMsg[0], tagMsg[2] + tagMsg[1]);
                    break;
                case 7:
                    JsonPrinter.printJson(tagMsg[0], tagMsg[1], tagMsg[2]);
                    break;
                case 8:
                    FilePrinter.printToFile(tagMsg[0], tagMsg[1], tagMsg[2]);
                    break;
            }
        }
    }

    /**
     * 根据参数生成一个字符串数组，包括三部分，0:tag，1:打印的信息，2：调用位置（类名、行号、方法名）
     */
    private static String[] buildTagMessage(String tag, Object... args) {
        //得到调用栈
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // The fixed index 5 depends on a constant call depth: each public method calls log
        // directly, and log calls this method. Adding or removing a wrapper layer shifts which
        // frame is read as the caller.
        StackTraceElement targetElement = elements[5];
        String className = targetElement.getClassName();
        String[] classNameInfo = className.split("\\.");
        if (classNameInfo.length > 0) {
            // For example, "com.a.MainActivity$1" becomes "MainActivity$1.java" and then
            // "MainActivity.java" below, so anonymous and inner classes report their outer file.
            className = classNameInfo[classNameInfo.length - 1] + ".java";
        }
        if (className.contains("$")) {
            className = className.split("\\$")[0] + ".java";
        }
        String methodName = targetElement.getMethodName();
        int lineNumber = targetElement.getLineNumber();
        // Unknown line numbers come back negative and are shown as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }
        //方法名的首字母大写
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        // For example, with no custom tag, debug(obj) uses "MainActivity.java" and debug("", x)
        // uses "Logger". After init(true, "App"), debug("Net", x) is still logged under "App".
        if (tag == null) {
            tag = className;
        }
        //未使用自定义tag且tag为空时使用"Logger"，使用自定义tag时则一律用自定义的tag
        if (useDefaultTag && TextUtils.isEmpty(tag)) {
            tag = "Logger";
        } else if (!useDefaultTag) {
            tag = customTag;
        }
        // A null varargs array, as in debug(tag, (Object[]) null), logs a fixed notice instead of
        // formatting.
        String msg = (args == null) ? "Log with null object" : formatArgs(args);
        String infoStr = "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] ";
        return new String[]{tag, msg, infoStr};
    }

    /**
     * 格式化打印信息，打印信息直接调用toString
     */
    private static String formatArgs(Object... args) {
        String msg;
        // With two or more arguments each one gets its own line. For example, (1, null) gives a
        // leading newline, then "Param[0] = 1" and "Param[1] = null".
        if (args.length > 1) {
            StringBuilder result = new StringBuilder();
            //首先换行
            result.append("\n");
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null) {
                    result.append("Param").append("[").append(i).append("]").append(" = ").append("null").append("\n");
                } else {
                    result.append("Param").append("[").append(i).append("]").append(" = ").append(arg.toString()).append("\n");
                }
            }
            msg = result.toString();
        } else {
            //只有一个参数的时候，返回参数的字符串即可
            Object object = args[0];
            msg = object == null ? "null" : object.toString();
        }
        return msg;
    }

}
