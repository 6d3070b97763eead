/*
 * Subscribes a consumer to a view's clicks through RxView, passing only the first click in each
 * AppConfig.DEFAULT_DELAY_MS millisecond window and dropping later clicks within it.
 */
package com.dormevia.zevercloud.utils;

import android.view.View;

import com.dormevia.zevercloud.config.AppConfig;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class ClickUtils {
    public static void throttleClick(View view, rx.functions.Action1 consumer) {
        RxView.clicks(view).throttleFirst(AppConfig.DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS).subscribe(consumer);
    }
}
