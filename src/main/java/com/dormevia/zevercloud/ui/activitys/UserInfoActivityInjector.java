/*
 * Fills a UserInfoActivity's navigator and presenter fields, the presenter being a
 * SearchPresenter. Both providers are fixed at construction. Each injectMembers call reads one
 * value from each provider and assigns it to the activity's package-visible fields.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.search.SearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserInfoActivityInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<SearchPresenter> presenter;

  public UserInfoActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SearchPresenter> presenterProvider) {
    // These checks are skipped unless assertions are enabled, so a null provider would first fail
    // at get.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SearchPresenter> presenterProvider) {
    return new UserInfoActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // Null is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
