/*
 * Fills a DictActivity's navigator and presenter fields, the second with a ReportPresenter. The
 * two providers are fixed at construction, through the constructor or the static create factory.
 * injectMembers reads each provider once per call and writes straight into the activity's
 * package-visible fields, with no other state kept between calls.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter2.ReportPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DictActivityInjector implements MembersInjector<DictActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<ReportPresenter> presenter;

  public DictActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ReportPresenter> presenterProvider) {
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<DictActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ReportPresenter> presenterProvider) {
    return new DictActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DictActivity instance) {
    // A null activity fails here, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
