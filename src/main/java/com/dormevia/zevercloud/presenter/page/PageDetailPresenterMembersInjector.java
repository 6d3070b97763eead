/*
 * Sets the inherited Navigator on an already constructed PageDetailPresenter through
 * BasePresenter_MembersInjector.
 */
package com.dormevia.zevercloud.presenter.page;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

public final class PageDetailPresenterMembersInjector
    implements dagger.MembersInjector<PageDetailPresenter> {
  private final javax.inject.Provider<Navigator>
      navigatorProvider;

  public PageDetailPresenterMembersInjector(
      javax.inject.Provider<Navigator>
          navigatorProvider) {
    // This check runs only when JVM assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static dagger.MembersInjector<PageDetailPresenter> create(
      javax.inject.Provider<Navigator>
          navigatorProvider) {
    return new PageDetailPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PageDetailPresenter instance) {
    if (instance == null) {
      // A null instance fails at once with a NullPointerException instead of reaching
      // injectNavigator.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a resolved Navigator, is passed on.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
