/*
 * Creates PageSavePresenter objects: get() takes a GetEquipEventsUseCase and an
 * EquipModelDataMapper from their providers, constructs the presenter, then runs the members
 * injector on it. Each call returns a new presenter.
 */
package com.dormevia.zevercloud.presenter.page;

import com.dormevia.zevercloud.data.interactor.equipment.GetEquipEventsUseCase;
import com.dormevia.zevercloud.mapper.EquipModelDataMapper;

public final class PageSavePresenterFactory implements dagger.internal.Factory<PageSavePresenter> {
  private final dagger.MembersInjector<PageSavePresenter> membersInjector;

  private final javax.inject.Provider<GetEquipEventsUseCase> pageServiceProvider;

  private final javax.inject.Provider<EquipModelDataMapper> pageMapperProvider;

  public PageSavePresenterFactory(
      dagger.MembersInjector<PageSavePresenter> membersInjector,
      javax.inject.Provider<GetEquipEventsUseCase> pageServiceProvider,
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
  public PageSavePresenter get() {
    return newPageSavePresenter();
  }

  public PageSavePresenter newPageSavePresenter() {
    // injectMembers returns the same presenter it was given, now injected.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new PageSavePresenter(pageServiceProvider.get(), pageMapperProvider.get()));
  }

  public static dagger.internal.Factory<PageSavePresenter> create(
      dagger.MembersInjector<PageSavePresenter> membersInjector,
      javax.inject.Provider<GetEquipEventsUseCase> pageServiceProvider,
      javax.inject.Provider<EquipModelDataMapper> pageMapperProvider) {
    // A static shorthand for the constructor.
    return new PageSavePresenterFactory(membersInjector, pageServiceProvider, pageMapperProvider);
  }
}
