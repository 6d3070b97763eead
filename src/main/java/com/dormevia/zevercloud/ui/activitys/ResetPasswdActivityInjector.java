package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.request.TripleParamRequest;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ResetPasswdActivity's navigator and its TripleParamRequest, stored in the field named
 * presenter. Each call re-reads the providers.
 */
public final class ResetPasswdActivityInjector implements MembersInjector<ResetPasswdActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<TripleParamRequest> presenter;

  public ResetPasswdActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<TripleParamRequest> presenterProvider) {
    // The checks run only with assertions on; otherwise a null provider fails at injectMembers.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<ResetPasswdActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<TripleParamRequest> presenterProvider) {
    return new ResetPasswdActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswdActivity instance) {
    // A null target throws before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.api = presenter.get();
  }
}
