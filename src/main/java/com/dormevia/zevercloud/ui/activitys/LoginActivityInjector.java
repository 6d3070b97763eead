/*
 * Fills a LoginActivity's navigator and submitPresenter fields. The provider held under the name
 * presenter supplies a SubmitPresenter, which lands in submitPresenter. Each injectMembers call
 * reads both providers once.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter2.SubmitPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<SubmitPresenter> presenter;

  public LoginActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SubmitPresenter> presenterProvider) {
    // These asserts are skipped unless assertions are enabled, in which case a null provider is
    // kept and fails on first injection.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SubmitPresenter> presenterProvider) {
    return new LoginActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    // The activity field is named submitPresenter, not presenter, so renaming either side breaks
    // this assignment at compile time.
    instance.submitPresenter = presenter.get();
  }
}
