/*
 * Sets up process-wide services when the app starts: it first initializes preference storage, then
 * configures the shared OkHttpManager, then builds the Dagger AppComponent from an AppModule
 * wrapping this Application. Screens reach the component through getAppComponent.
 */
package com.dormevia.zevercloud;

import android.app.Application;

import com.dormevia.zevercloud.data.net.OkHttpManager;
import com.dormevia.zevercloud.internal.di.component.AppComponent;
import com.dormevia.zevercloud.internal.di.component.DaggerAppComponent;
import com.dormevia.zevercloud.internal.di.module.AppModule;
import com.tc.library.utils.PreferenceUtils;

/**
 * 应用入口：创建全局的 AppComponent
 */
public class AppApplication extends Application {
    /**
     * Null until onCreate has run. It is built only once, in onCreate.
     */
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtils.init(this);
        OkHttpManager.getInstance().configure(null);
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
