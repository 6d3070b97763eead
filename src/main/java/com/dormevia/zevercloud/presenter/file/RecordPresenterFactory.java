/*
 * Creates RecordPresenter objects: get() takes a CreatePlantUseCase, a GetTimezoneListUseCase and
 * a DictModelDataMapper from their providers, passes them to the constructor, then applies the
 * members injector to the result. Every call produces a new presenter with new values from the
 * providers.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.data.interactor.dict.GetTimezoneListUseCase;
import com.dormevia.zevercloud.data.interactor.plant.CreatePlantUseCase;
import com.dormevia.zevercloud.mapper.DictModelDataMapper;

public final class RecordPresenterFactory implements dagger.internal.Factory<RecordPresenter> {
  private final dagger.MembersInjector<RecordPresenter> membersInjector;

  private final javax.inject.Provider<CreatePlantUseCase> recordServiceProvider;

  private final javax.inject.Provider<GetTimezoneListUseCase> settingsServiceProvider;

  private final javax.inject.Provider<DictModelDataMapper> recordMapperProvider;

  public RecordPresenterFactory(
      dagger.MembersInjector<RecordPresenter> membersInjector,
      javax.inject.Provider<CreatePlantUseCase> recordServiceProvider,
      javax.inject.Provider<GetTimezoneListUseCase> settingsServiceProvider,
      javax.inject.Provider<DictModelDataMapper> recordMapperProvider) {
    // These assert checks take effect only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert recordServiceProvider != null;
    this.recordServiceProvider = recordServiceProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert recordMapperProvider != null;
    this.recordMapperProvider = recordMapperProvider;
  }

  @Override
  public RecordPresenter get() {
    return newRecordPresenter();
  }

  public RecordPresenter newRecordPresenter() {
    // The members injector runs after the constructor returns, and injectMembers hands back the
    // same presenter instance.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new RecordPresenter(recordServiceProvider.get(), settingsServiceProvider.get(), recordMapperProvider.get()));
  }

  public static dagger.internal.Factory<RecordPresenter> create(
      dagger.MembersInjector<RecordPresenter> membersInjector,
      javax.inject.Provider<CreatePlantUseCase> recordServiceProvider,
      javax.inject.Provider<GetTimezoneListUseCase> settingsServiceProvider,
      javax.inject.Provider<DictModelDataMapper> recordMapperProvider) {
    // A static factory method that does the same as calling the constructor with these four
    // arguments.
    return new RecordPresenterFactory(membersInjector, recordServiceProvider, settingsServiceProvider, recordMapperProvider);
  }
}
