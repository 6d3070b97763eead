/*
 * Fills an EquipErrorListActivity's navigator and presenter fields, the presenter being a
 * PageSavePresenter. The providers are stored once by the constructor or create, and injectMembers
 * pulls one value from each per call.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.page.PageSavePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EquipErrorListActivityInjector implements MembersInjector<EquipErrorListActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<PageSavePresenter> presenter;

  public EquipErrorListActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<PageSavePresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails later, when injectMembers calls get on it.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<EquipErrorListActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<PageSavePresenter> presenterProvider) {
    return new EquipErrorListActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EquipErrorListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
