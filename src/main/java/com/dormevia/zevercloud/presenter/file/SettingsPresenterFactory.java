/*
 * Creates a new SettingsPresenter on each get(): it reads a SettingsRecordService and a
 * PlantModelDataMapper from their providers, constructs the presenter, and then runs the members
 * injector on it before returning it.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.data.interactor.plant.SettingsRecordService;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper;

public final class SettingsPresenterFactory implements dagger.internal.Factory<SettingsPresenter> {
  private final dagger.MembersInjector<SettingsPresenter> membersInjector;

  private final javax.inject.Provider<SettingsRecordService> settingsServiceProvider;

  private final javax.inject.Provider<PlantModelDataMapper> recordMapperProvider;

  public SettingsPresenterFactory(
      dagger.MembersInjector<SettingsPresenter> membersInjector,
      javax.inject.Provider<SettingsRecordService> settingsServiceProvider,
      javax.inject.Provider<PlantModelDataMapper> recordMapperProvider) {
    // These assert statements run only with JVM assertions enabled; without them, null providers
    // are accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert recordMapperProvider != null;
    this.recordMapperProvider = recordMapperProvider;
  }

  @Override
  public SettingsPresenter get() {
    return newSettingsPresenter();
  }

  public SettingsPresenter newSettingsPresenter() {
    // injectMembers returns the same instance it injected, and the factory returns that instance.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new SettingsPresenter(settingsServiceProvider.get(), recordMapperProvider.get()));
  }

  public static dagger.internal.Factory<SettingsPresenter> create(
      dagger.MembersInjector<SettingsPresenter> membersInjector,
      javax.inject.Provider<SettingsRecordService> settingsServiceProvider,
      javax.inject.Provider<PlantModelDataMapper> recordMapperProvider) {
    // A static shorthand for the constructor.
    return new SettingsPresenterFactory(membersInjector, settingsServiceProvider, recordMapperProvider);
  }
}
