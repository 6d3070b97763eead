/*
 * Carries one Activity given at construction and exposes it as a Dagger binding through
 * provideActivity.
 */
package com.dormevia.zevercloud.internal.di.provider;

import android.app.Activity;

import com.dormevia.zevercloud.internal.di.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * 持有当前 Activity 的模块
 */
@Module
public class ActivityModule {
    private final Activity activity;

    /**
     * A null activity is stored without a check, and ActivityModule_ProvideActivityFactory.get()
     * then throws.
     */
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return activity;
    }
}
