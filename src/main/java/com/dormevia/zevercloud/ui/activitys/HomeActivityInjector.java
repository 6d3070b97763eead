/*
 * Fills a HomeActivity's navigator and presenter fields, the presenter being a PlantPresenter.
 * Providers are fixed at construction through the constructor or create. Each injectMembers call
 * reads one value from each provider and assigns it directly to the activity's package-visible
 * fields.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter2.PlantPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeActivityInjector implements MembersInjector<HomeActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<PlantPresenter> presenter;

  public HomeActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<PlantPresenter> presenterProvider) {
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<PlantPresenter> presenterProvider) {
    return new HomeActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Rejects null before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
