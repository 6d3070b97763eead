/*
 * Fills a RegisterActivity's navigator and presenter fields, the presenter being a LoginPresenter.
 * Providers are stored once at construction, and every injectMembers call reads each provider
 * once, assigning the values directly to the activity.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter2.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterActivityInjector implements MembersInjector<RegisterActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<LoginPresenter> presenter;

  public RegisterActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LoginPresenter> presenterProvider) {
    // When assertions are off these checks are skipped, and a null provider fails later at get.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new RegisterActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Null is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
