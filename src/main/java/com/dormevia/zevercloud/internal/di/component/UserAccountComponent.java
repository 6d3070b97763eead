/*
 * Declares the @PerActivity injector for account screens, three password activities and
 * UserInfoActivity, built from ActivityModule, ForgetModule and AppComponent.
 * UserAccountComponentImpl implements it. Only the ActivityModule and AppComponent must be
 * supplied, since a missing ForgetModule is created on build.
 */
package com.dormevia.zevercloud.internal.di.component;

import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule;
import com.dormevia.zevercloud.internal.di.module.ForgetModule;
import com.dormevia.zevercloud.ui.activitys.ForgetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.NewForgetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.ResetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.UserInfoActivity;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects to all activities requiring this component.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, ForgetModule.class})
public interface UserAccountComponent {

    void inject(ForgetPasswdActivity forgetPasswdActivity);

    void inject(NewForgetPasswdActivity newForgetPasswdActivity);

    void inject(ResetPasswdActivity resetPasswdActivity);

    void inject(UserInfoActivity userInfoActivity);
}
