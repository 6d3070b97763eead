/*
 * Fills the two injected fields of a WifiCreateRouterListActivity from providers, implementing
 * Dagger's MembersInjector. create only wraps the constructor. Each injectMembers call asks both
 * providers for a value, navigator first and then presenter, and stores what each one yields for
 * that call.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.impl.FetchCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WifiCreateRouterListActivity_MembersInjector implements MembersInjector<WifiCreateRouterListActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<FetchCodePresenter> presenterProvider;

  public WifiCreateRouterListActivity_MembersInjector(
          Provider<Navigator> navigatorProvider, Provider<FetchCodePresenter> presenterProvider) {
    // The assert checks run only when Java assertions are enabled. Without them, a null provider
    // is stored here and fails only at the first injectMembers call.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WifiCreateRouterListActivity> create(
      Provider<Navigator> navigatorProvider, Provider<FetchCodePresenter> presenterProvider) {
    return new WifiCreateRouterListActivity_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WifiCreateRouterListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
