/*
 * Format checks for strings; every check returns false for null.
 */
package com.tc.library.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    //序列号、注册码、账号：只含字母和数字
    private static final Pattern ALPHANUMERIC = Pattern.compile("^[A-Za-z0-9]+$");

    /**
     * null 或长度为 0（不去空格）
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 是否为邮箱地址，首尾空格忽略
     */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * 是否只由字母和数字组成（设备序列号、注册码、账号）
     */
    public static boolean isValid(String text) {
        return text != null && ALPHANUMERIC.matcher(text).matches();
    }
}
