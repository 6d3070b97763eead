/*
 * Acts as the MembersInjector for UserMainActivity, with two providers fixed at construction as
 * its only state. injectMembers stores the VersionInfoUseCase in the activity's field named
 * presenter, next to the navigator.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.domain.interactor.usecase.VersionInfoUseCase;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets UserMainActivity's navigator and VersionInfoUseCase. Each injectMembers call fetches new
 * values from the providers.
 */
public final class UserMainActivityInjector implements MembersInjector<UserMainActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<VersionInfoUseCase> presenter;

  public UserMainActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<VersionInfoUseCase> presenterProvider) {
    // These are Java asserts, so they only run with assertions enabled. Otherwise a null provider
    // is stored and fails when injectMembers calls get.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<UserMainActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<VersionInfoUseCase> presenterProvider) {
    return new UserMainActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserMainActivity instance) {
    // Null fails here, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
