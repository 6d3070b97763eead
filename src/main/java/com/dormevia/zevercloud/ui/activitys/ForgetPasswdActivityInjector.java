/*
 * Acts as the MembersInjector for ForgetPasswdActivity, with two providers as its only state. The
 * providers are set once by the constructor or create and are never replaced.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.request.ForgotPasswordUseCase;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ForgetPasswdActivity's navigator and its ForgotPasswordUseCase, stored in the field named
 * presenter. Each call re-reads the providers.
 */
public final class ForgetPasswdActivityInjector implements MembersInjector<ForgetPasswdActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<ForgotPasswordUseCase> presenter;

  public ForgetPasswdActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ForgotPasswordUseCase> presenterProvider) {
    // The null checks are Java asserts, so they only run with assertions enabled. Without them, a
    // null provider is accepted here and throws when injectMembers calls get.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<ForgetPasswdActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ForgotPasswordUseCase> presenterProvider) {
    return new ForgetPasswdActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswdActivity instance) {
    // A null activity throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
