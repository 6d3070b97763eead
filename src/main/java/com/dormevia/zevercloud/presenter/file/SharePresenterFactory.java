/*
 * Dagger factory that builds a new SharePresenter on each get() call. It takes one value from each
 * of the two use-case providers, then applies the members injector before returning the presenter.
 * create wraps the constructor.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.data.interactor.file.SaveReportSettingsUseCase;
import com.dormevia.zevercloud.data.interactor.file.GetReportSettingsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SharePresenterFactory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> membersInjector;

  private final Provider<GetReportSettingsUseCase> shareServiceProvider;

  private final Provider<SaveReportSettingsUseCase> linkServiceProvider;

  public SharePresenterFactory(
      MembersInjector<SharePresenter> membersInjector,
      Provider<GetReportSettingsUseCase> shareServiceProvider,
      Provider<SaveReportSettingsUseCase> linkServiceProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null slips through
    // until get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert shareServiceProvider != null;
    this.shareServiceProvider = shareServiceProvider;
    assert linkServiceProvider != null;
    this.linkServiceProvider = linkServiceProvider;
  }

  @Override
  public SharePresenter get() {
    // Construction comes first, then member injection, and injectMembers returns the same
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SharePresenter(shareServiceProvider.get(), linkServiceProvider.get()));
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> membersInjector,
      Provider<GetReportSettingsUseCase> shareServiceProvider,
      Provider<SaveReportSettingsUseCase> linkServiceProvider) {
    return new SharePresenterFactory(membersInjector, shareServiceProvider, linkServiceProvider);
  }
}
