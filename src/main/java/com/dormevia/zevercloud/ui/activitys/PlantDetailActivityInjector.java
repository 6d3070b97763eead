/*
 * Fills a PlantDetailActivity's navigator and presenter fields, the presenter being a
 * SettingsPresenter. The constructor or create stores both providers. injectMembers then reads one
 * value from each per call and writes it into the activity's package-visible fields.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.file.SettingsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlantDetailActivityInjector implements MembersInjector<PlantDetailActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<SettingsPresenter> presenter;

  public PlantDetailActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SettingsPresenter> presenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is stored and
    // throws on the first injection.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<PlantDetailActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new PlantDetailActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlantDetailActivity instance) {
    // Null is refused before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
