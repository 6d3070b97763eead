/*
 * Fills a ReportConfigActivity's navigator and presenter fields, the presenter being a
 * SharePresenter. Providers are kept from construction, through the constructor or create.
 * injectMembers reads each provider once per call and writes into the activity's package-visible
 * fields.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.file.SharePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportConfigActivityInjector implements MembersInjector<ReportConfigActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<SharePresenter> presenter;

  public ReportConfigActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharePresenter> presenterProvider) {
    // These asserts are inactive unless assertions are enabled; a null provider then fails only
    // when injectMembers calls get.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<ReportConfigActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharePresenter> presenterProvider) {
    return new ReportConfigActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReportConfigActivity instance) {
    // Null fails here, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
