/*
 * Dagger members injector for FilePresenter. It sets the navigator declared on BasePresenter by
 * delegating to that class's injector with the stored provider.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FilePresenterMembersInjector implements MembersInjector<FilePresenter> {
  private final Provider<Navigator> navigatorProvider;

  public FilePresenterMembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FilePresenter> create(Provider<Navigator> navigatorProvider) {
    return new FilePresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(FilePresenter instance) {
    // A null instance is rejected with an explicit NullPointerException before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a Navigator taken from it, is handed on to the base-class injector.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
