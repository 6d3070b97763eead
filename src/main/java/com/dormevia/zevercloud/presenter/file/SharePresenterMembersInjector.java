/*
 * Dagger members injector for SharePresenter. It sets the BasePresenter navigator by passing the
 * stored provider to that class's injector.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharePresenterMembersInjector implements MembersInjector<SharePresenter> {
  private final Provider<Navigator> navigatorProvider;

  public SharePresenterMembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SharePresenter> create(Provider<Navigator> navigatorProvider) {
    return new SharePresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SharePresenter instance) {
    // A null instance fails fast with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider, not a resolved Navigator, is what the base-class injector receives.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
