/*
 * Acts as the MembersInjector for NewForgetPasswdActivity. The ResetPasswordByPhoneUseCase
 * provider, held under the name presenter, feeds the activity's request field. Both providers are
 * fixed at construction and read once per injectMembers call.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.request.ResetPasswordByPhoneUseCase;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets NewForgetPasswdActivity's navigator and its ResetPasswordByPhoneUseCase, stored in the field named
 * presenter. Each call re-reads the providers.
 */
public final class NewForgetPasswdActivityInjector implements MembersInjector<NewForgetPasswdActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<ResetPasswordByPhoneUseCase> presenter;

  public NewForgetPasswdActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ResetPasswordByPhoneUseCase> presenterProvider) {
    // These are Java asserts, so they run only when assertions are on. Otherwise a null provider
    // is accepted and fails when get is called.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<NewForgetPasswdActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ResetPasswordByPhoneUseCase> presenterProvider) {
    return new NewForgetPasswdActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewForgetPasswdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    // The target field here is request, so the activity must keep a package-visible field of that
    // name with a compatible type.
    instance.request = presenter.get();
  }
}
