/*
 * Dagger factory that builds a new FilePresenter on each get() call. It takes one value from each
 * of the three providers for the constructor. It then runs the members injector on the new object,
 * so base-class fields are set before the presenter is returned. create is a static entry point
 * that wraps the constructor.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.data.interactor.file.GetPlantDetailUseCase;
import com.dormevia.zevercloud.data.interactor.file.SavePlantProfileUseCase;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FilePresenterFactory implements Factory<FilePresenter> {
  private final MembersInjector<FilePresenter> membersInjector;

  private final Provider<GetPlantDetailUseCase> fileServiceProvider;

  private final Provider<SavePlantProfileUseCase> folderServiceProvider;

  private final Provider<PlantModelDataMapper> fileMapperProvider;

  public FilePresenterFactory(
      MembersInjector<FilePresenter> membersInjector,
      Provider<GetPlantDetailUseCase> fileServiceProvider,
      Provider<SavePlantProfileUseCase> folderServiceProvider,
      Provider<PlantModelDataMapper> fileMapperProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // accepted here and fails only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fileServiceProvider != null;
    this.fileServiceProvider = fileServiceProvider;
    assert folderServiceProvider != null;
    this.folderServiceProvider = folderServiceProvider;
    assert fileMapperProvider != null;
    this.fileMapperProvider = fileMapperProvider;
  }

  @Override
  public FilePresenter get() {
    // The providers are queried on every call, so whether two presenters share a use case depends
    // on how the providers are scoped. Injection runs after construction, and
    // MembersInjectors.injectMembers returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FilePresenter(
            fileServiceProvider.get(), folderServiceProvider.get(), fileMapperProvider.get()));
  }

  public static Factory<FilePresenter> create(
      MembersInjector<FilePresenter> membersInjector,
      Provider<GetPlantDetailUseCase> fileServiceProvider,
      Provider<SavePlantProfileUseCase> folderServiceProvider,
      Provider<PlantModelDataMapper> fileMapperProvider) {
    return new FilePresenterFactory(
        membersInjector, fileServiceProvider, folderServiceProvider, fileMapperProvider);
  }
}
