/*
 * Declares the PerActivity Dagger component that fills injected members in seven activities.
 * Because it depends on AppComponent, it sees from the app graph only the bindings that
 * AppComponent exposes through its getters. Those are added to the bindings of MiscModule and the
 * provider-package ActivityModule.
 */
package com.dormevia.zevercloud.internal.di.component;

import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule;
import com.dormevia.zevercloud.ui.activitys.DictActivity;
import com.dormevia.zevercloud.ui.activitys.HomeActivity;
import com.dormevia.zevercloud.ui.activitys.LoginActivity;
import com.dormevia.zevercloud.ui.activitys.NewRegisterActivity;
import com.dormevia.zevercloud.ui.activitys.RegisterActivity;
import com.dormevia.zevercloud.ui.activitys.SplashActivity;
import com.dormevia.zevercloud.ui.activitys.UserMainActivity;

import dagger.Component;

/**
 * Activity-scoped component shared by the listed activities. It depends on AppComponent and uses
 * MiscModule and the provider ActivityModule.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {MiscModule.class, ActivityModule.class})
public interface ActivityComponent {
    // Dagger picks an overload by the argument's static type and injects only that type and its
    // supertypes. An activity subclass passed as one of these types therefore gets none of its own
    // injected fields.
    void inject(DictActivity mainActivity);
    void inject(HomeActivity mainActivity);
    void inject(LoginActivity loginActivity);
    void inject(NewRegisterActivity registerActivity);
    void inject(RegisterActivity registerActivity);
    void inject(SplashActivity splashActivity);
    void inject(UserMainActivity userMainActivity);
}
