/*
 * Creates PageDetailPresenter objects: get() takes a GetEquipmentListUseCase and an
 * EquipModelDataMapper from their providers, calls the constructor, then applies the members
 * injector. Each call returns a new presenter.
 */
package com.dormevia.zevercloud.presenter.page;

import com.dormevia.zevercloud.data.interactor.equipment.GetEquipmentListUseCase;
import com.dormevia.zevercloud.mapper.EquipModelDataMapper;

public final class PageDetailPresenterFactory implements dagger.internal.Factory<PageDetailPresenter> {
  private final dagger.MembersInjector<PageDetailPresenter> membersInjector;

  private final javax.inject.Provider<GetEquipmentListUseCase> pageServiceProvider;

  private final javax.inject.Provider<EquipModelDataMapper> pageMapperProvider;

  public PageDetailPresenterFactory(
      dagger.MembersInjector<PageDetailPresenter> membersInjector,
      javax.inject.Provider<GetEquipmentListUseCase> pageServiceProvider,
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
  public PageDetailPresenter get() {
    return newPageDetailPresenter();
  }

  public PageDetailPresenter newPageDetailPresenter() {
    // injectMembers runs the injector on the new presenter and returns that same object.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new PageDetailPresenter(pageServiceProvider.get(), pageMapperProvider.get()));
  }

  public static dagger.internal.Factory<PageDetailPresenter> create(
      dagger.MembersInjector<PageDetailPresenter> membersInjector,
      javax.inject.Provider<GetEquipmentListUseCase> pageServiceProvider,
      javax.inject.Provider<EquipModelDataMapper> pageMapperProvider) {
    // A static shorthand for the constructor.
    return new PageDetailPresenterFactory(membersInjector, pageServiceProvider, pageMapperProvider);
  }
}
