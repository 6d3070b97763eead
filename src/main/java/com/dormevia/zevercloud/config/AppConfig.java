/*
 * Holds only compile-time constants; nothing here is computed or changed at run time.
 */
package com.dormevia.zevercloud.config;

/**
 * 应用配置常量
 */
public class AppConfig {
    // 偏好设置文件名
    public static final String APP_NAME = "zevercloud";
    // 语言设置的键
    public static final String KEY_LOCALE = "key_locale";
    /**
     * Locale codes use the language_COUNTRY form, as in zh_CN and en_US.
     */
    public static final String LOCALE_ZH_CN = "zh_CN";
    public static final String LOCALE_EN_US = "en_US";
    // 防抖点击间隔（毫秒）
    public static final long DEFAULT_DELAY_MS = 500L;
}
