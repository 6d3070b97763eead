/*
 * Declares the application-wide singleton Dagger graph built from AppModule, DataSourceModule and
 * ServiceModule. Its getters are the only app bindings that dependent components, such as the
 * activity-scoped ones, can draw on. A binding missing from this list stays invisible to them. It
 * also injects BaseToolbarActivity directly.
 */
package com.dormevia.zevercloud.internal.di.component;

import android.content.Context;

import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.api.AuthService;
import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.internal.di.module.AppModule;
import com.dormevia.zevercloud.internal.di.module.DataSourceModule;
import com.dormevia.zevercloud.internal.di.provider.ServiceModule;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.Component;

import javax.inject.Singleton;

/**
 * App-wide singleton component.
 */
@Singleton
@Component(modules = {AppModule.class, DataSourceModule.class,ServiceModule.class})
public interface AppComponent {
    Context getContext();
    // Injects the members of BaseToolbarActivity and its supertypes only, so subclass fields are
    // left untouched.
    void inject(BaseToolbarActivity baseActivity);
    ThreadExecutor getThreadExecutor();
    PostExecutionThread getPostExecutionThread();
    Navigator getNavigator();
    StatsService getStatsService();
    ProfileService getProfileService();
    PlantService getPlantService();
    MiscService getMiscService();
    EquipService getEquipService();
    AuthService getAuthService();

}
