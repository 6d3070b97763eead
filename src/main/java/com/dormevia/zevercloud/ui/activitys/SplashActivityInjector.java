/*
 * Acts as the MembersInjector for SplashActivity, with two providers set once by the constructor
 * or create. injectMembers writes the UserLoginUseCase into the activity's field named presenter,
 * alongside the navigator.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.domain.interactor.usecase.UserLoginUseCase;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets SplashActivity's navigator and UserLoginUseCase. Each injectMembers call fetches new values
 * from the providers.
 */
public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<UserLoginUseCase> presenter;

  public SplashActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<UserLoginUseCase> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is accepted
    // here and throws when injectMembers calls get.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<UserLoginUseCase> presenterProvider) {
    return new SplashActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity throws before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
