/*
 * Creates PageListPresenter objects: get() takes a GetInverterListUseCase and an
 * EquipModelDataMapper from their providers, constructs the presenter, then runs the members
 * injector on it. Each call returns a new presenter.
 */
package com.dormevia.zevercloud.presenter.page;

import com.dormevia.zevercloud.data.interactor.equipment.GetInverterListUseCase;
import com.dormevia.zevercloud.mapper.EquipModelDataMapper;

public final class PageListPresenterFactory implements dagger.internal.Factory<PageListPresenter> {
  private final dagger.MembersInjector<PageListPresenter> membersInjector;

  private final javax.inject.Provider<GetInverterListUseCase> pageServiceProvider;

  private final javax.inject.Provider<EquipModelDataMapper> pageMapperProvider;

  public PageListPresenterFactory(
      dagger.MembersInjector<PageListPresenter> membersInjector,
      javax.inject.Provider<GetInverterListUseCase> pageServiceProvider,
      javax.inject.Provider<EquipModelDataMapper> pageMapperProvider) {
    // These assert checks run only with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert pageServiceProvider != null;
    this.pageServiceProvider = pageServiceProvider;
    assert pageMapperProvider != null;
    this.pageMapperProvider = pageMapperProvider;
  }

  @Override
  public PageListPresenter get() {
    return newPageListPresenter();
  }

  public PageListPresenter newPageListPresenter() {
    // injectMembers returns the same presenter it was given, now injected.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new PageListPresenter(pageServiceProvider.get(), pageMapperProvider.get()));
  }

  public static dagger.internal.Factory<PageListPresenter> create(
      dagger.MembersInjector<PageListPresenter> membersInjector,
      javax.inject.Provider<GetInverterListUseCase> pageServiceProvider,
      javax.inject.Provider<EquipModelDataMapper> pageMapperProvider) {
    // A static shorthand for the constructor.
    return new PageListPresenterFactory(membersInjector, pageServiceProvider, pageMapperProvider);
  }
}
