/*
 * Sets the Navigator that SettingsPresenter inherits from BasePresenter on a presenter that has
 * already been constructed.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

public final class SettingsPresenterMembersInjector
    implements dagger.MembersInjector<SettingsPresenter> {
  private final javax.inject.Provider<Navigator>
      navigatorProvider;

  public SettingsPresenterMembersInjector(
      javax.inject.Provider<Navigator>
          navigatorProvider) {
    // This check runs only when JVM assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static dagger.MembersInjector<SettingsPresenter> create(
      javax.inject.Provider<Navigator>
          navigatorProvider) {
    return new SettingsPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    if (instance == null) {
      // A null instance is rejected here with an explicit NullPointerException.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a resolved Navigator, is passed to
    // BasePresenter_MembersInjector.injectNavigator.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
