/*
 * Builds RecordDetailPresenter objects for dagger: get() calls the constructor with one value from
 * each of four providers, then runs the members injector on the new object to fill in inherited
 * fields. Construction comes before member injection, so nothing the injector sets is present yet
 * inside the RecordDetailPresenter constructor. create is a static shorthand for the constructor.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.data.interactor.plant.DeletePlantUseCase;
import com.dormevia.zevercloud.data.interactor.plant.GetPlantListUseCase;
import com.dormevia.zevercloud.data.interactor.plant.CancelPlantShareUseCase;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper;

public final class RecordDetailPresenterFactory implements dagger.internal.Factory<RecordDetailPresenter> {
  private final dagger.MembersInjector<RecordDetailPresenter> membersInjector;

  private final javax.inject.Provider<GetPlantListUseCase> detailServiceProvider;

  private final javax.inject.Provider<DeletePlantUseCase> noteServiceProvider;

  private final javax.inject.Provider<CancelPlantShareUseCase> tagServiceProvider;

  private final javax.inject.Provider<PlantModelDataMapper> recordMapperProvider;

  public RecordDetailPresenterFactory(
      dagger.MembersInjector<RecordDetailPresenter> membersInjector,
      javax.inject.Provider<GetPlantListUseCase> detailServiceProvider,
      javax.inject.Provider<DeletePlantUseCase> noteServiceProvider,
      javax.inject.Provider<CancelPlantShareUseCase> tagServiceProvider,
      javax.inject.Provider<PlantModelDataMapper> recordMapperProvider) {
    // These null checks are Java assert statements and run only when the JVM has assertions
    // enabled; otherwise a null provider is stored and fails later when it is used.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert detailServiceProvider != null;
    this.detailServiceProvider = detailServiceProvider;
    assert noteServiceProvider != null;
    this.noteServiceProvider = noteServiceProvider;
    assert tagServiceProvider != null;
    this.tagServiceProvider = tagServiceProvider;
    assert recordMapperProvider != null;
    this.recordMapperProvider = recordMapperProvider;
  }

  @Override
  public RecordDetailPresenter get() {
    // Each call builds a new presenter and asks every provider for a value again; this class keeps
    // no instance for reuse.
    return newRecordDetailPresenter();
  }

  public RecordDetailPresenter newRecordDetailPresenter() {
    // injectMembers runs the members injector on the new presenter and returns that same
    // presenter, so the caller receives it already injected.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new RecordDetailPresenter(detailServiceProvider.get(), noteServiceProvider.get(), tagServiceProvider.get(), recordMapperProvider.get()));
  }

  public static dagger.internal.Factory<RecordDetailPresenter> create(
      dagger.MembersInjector<RecordDetailPresenter> membersInjector,
      javax.inject.Provider<GetPlantListUseCase> detailServiceProvider,
      javax.inject.Provider<DeletePlantUseCase> noteServiceProvider,
      javax.inject.Provider<CancelPlantShareUseCase> tagServiceProvider,
      javax.inject.Provider<PlantModelDataMapper> recordMapperProvider) {
    return new RecordDetailPresenterFactory(membersInjector, detailServiceProvider, noteServiceProvider, tagServiceProvider, recordMapperProvider);
  }
}
