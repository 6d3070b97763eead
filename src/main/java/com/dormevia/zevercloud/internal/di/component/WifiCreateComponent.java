/*
 * Declares a PerActivity component that injects FragmentUserMainWifiCreate and
 * WifiCreateRouterListActivity. It uses two different ActivityModule classes, one from the module
 * package and one from the provider package, plus what AppComponent exposes.
 */
package com.dormevia.zevercloud.internal.di.component;

import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.internal.di.module.ActivityModule;
import com.dormevia.zevercloud.ui.activitys.WifiCreateRouterListActivity;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainWifiCreate;

import dagger.Component;

/**
 * An activity-scoped {@link Component} for the Wi-Fi setup screens.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, com.dormevia.zevercloud.internal.di.provider.ActivityModule.class})
public interface WifiCreateComponent {
    // Each overload injects only the members of its declared type and supertypes.
    void inject(FragmentUserMainWifiCreate activity);
    void inject(WifiCreateRouterListActivity activity);

}
