/*
 * Dagger members injector for SearchPresenter. It sets the navigator declared on BasePresenter by
 * delegating to that class's injector with the stored provider.
 */
package com.dormevia.zevercloud.presenter.search;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchPresenterMembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public SearchPresenterMembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SearchPresenter> create(Provider<Navigator> navigatorProvider) {
    return new SearchPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // A null instance is rejected with an explicit NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, so the base-class injector decides when to obtain the
    // Navigator.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
