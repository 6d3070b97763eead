package com.dormevia.zevercloud.utils;

import android.view.View;

import com.dormevia.zevercloud.config.AppConfig;

import java.util.concurrent.TimeUnit;

public class ClickUtils {
    public static void throttleClick(View view, rx.b.b consumer) {
        // The delay is given in milliseconds, so AppConfig.DEFAULT_DELAY_MS must hold a
        // millisecond value.
        com.b.a.b.a.a(view).b(AppConfig.DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS).c(consumer);
    }
}
