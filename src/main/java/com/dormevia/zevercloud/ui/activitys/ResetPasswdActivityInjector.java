/*
 * Acts as the MembersInjector for ResetPasswdActivity. The ChangePasswordUseCase provider, held
 * under the name presenter, feeds the activity's field named api. Both providers are fixed at
 * construction and are read once per injectMembers call.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.request.ChangePasswordUseCase;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ResetPasswdActivity's navigator and its ChangePasswordUseCase, stored in the field named
 * presenter. Each call re-reads the providers.
 */
public final class ResetPasswdActivityInjector implements MembersInjector<ResetPasswdActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<ChangePasswordUseCase> presenter;

  public ResetPasswdActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ChangePasswordUseCase> presenterProvider) {
    // These checks are Java asserts and only run with assertions enabled. Otherwise a null
    // provider is stored and throws when get is called.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<ResetPasswdActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ChangePasswordUseCase> presenterProvider) {
    return new ResetPasswdActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    // The target is the activity's api field, so that field must stay package-visible and typed to
    // accept a ChangePasswordUseCase.
    instance.api = presenter.get();
  }
}
