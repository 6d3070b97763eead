/*
 * Builds PlantPresenter instances. get draws the home-info, demo plant and version use cases from
 * their providers, constructs the presenter and then runs the members injector, which is the step
 * that sets plantMapper. create is a static route to the constructor.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.domain.interactor.usecase.GetDemoPlantUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetHomeInfoUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.VersionInfoUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PlantPresenterFactory implements Factory<PlantPresenter> {
    private final MembersInjector<PlantPresenter> plantPresenterMembersInjector;

    private final Provider<GetHomeInfoUseCase> plantLoaderProvider;

    private final Provider<GetDemoPlantUseCase> detailLoaderProvider;

    private final Provider<VersionInfoUseCase> appNameSaverProvider;

    public PlantPresenterFactory(
            MembersInjector<PlantPresenter> plantPresenterMembersInjector,
            Provider<GetHomeInfoUseCase> plantLoaderProvider,
            Provider<GetDemoPlantUseCase> detailLoaderProvider,
            Provider<VersionInfoUseCase> appNameSaverProvider) {
        // Each assert checks only when the JVM runs with assertions enabled; otherwise a null
        // provider is kept and fails at get.
        assert plantPresenterMembersInjector != null;
        this.plantPresenterMembersInjector = plantPresenterMembersInjector;
        assert plantLoaderProvider != null;
        this.plantLoaderProvider = plantLoaderProvider;
        assert detailLoaderProvider != null;
        this.detailLoaderProvider = detailLoaderProvider;
        assert appNameSaverProvider != null;
        this.appNameSaverProvider = appNameSaverProvider;
    }

    @Override
    public PlantPresenter get() {
        // Member injection has to follow construction here. A presenter handed out without it
        // would have a null plantMapper, and the first demo plant result would then fail inside
        // PlantModelSubscriber.
        return MembersInjectors.injectMembers(plantPresenterMembersInjector, new PlantPresenter(plantLoaderProvider.get(), detailLoaderProvider.get(), appNameSaverProvider.get()));
    }

    public static Factory<PlantPresenter> create(
            MembersInjector<PlantPresenter> plantPresenterMembersInjector,
            Provider<GetHomeInfoUseCase> plantLoaderProvider,
            Provider<GetDemoPlantUseCase> detailLoaderProvider,
            Provider<VersionInfoUseCase> appNameSaverProvider) {
        return new PlantPresenterFactory(plantPresenterMembersInjector, plantLoaderProvider, detailLoaderProvider, appNameSaverProvider);
    }
}
