package com.dormevia.zevercloud.ui.fragments;

import com.dormevia.zevercloud.domain.interactor.stats.OverviewRouterSource;
import com.dormevia.zevercloud.domain.interactor.stats.OverviewStore;
import com.dormevia.zevercloud.domain.interactor.stats.OverviewPresenter;
import com.dormevia.zevercloud.domain.interactor.stats.PlantOverviewDataSource;

import dagger.MembersInjector;

/**
 * A Dagger members injector that fills four presenter fields of FragmentPlantDetailOverview, one
 * from each provider.
 */
public final class FragmentPlantDetailOverviewMembersInjector
        implements MembersInjector<FragmentPlantDetailOverview> {
    private final javax.inject.Provider<PlantOverviewDataSource> overviewPresenterProvider;
    private final javax.inject.Provider<OverviewRouterSource> overviewDataProvider;
    private final javax.inject.Provider<OverviewPresenter> overviewStoreProvider;
    private final javax.inject.Provider<OverviewStore> overviewRouterProvider;

    public FragmentPlantDetailOverviewMembersInjector(javax.inject.Provider<PlantOverviewDataSource> overviewPresenterProvider,
                                                      javax.inject.Provider<OverviewRouterSource> overviewDataProvider,
                                                      javax.inject.Provider<OverviewPresenter> overviewStoreProvider,
                                                      javax.inject.Provider<OverviewStore> overviewRouterProvider) {
        // Asserts run only when assertions are enabled. Otherwise a null provider fails later, at
        // injectMembers.
        assert overviewPresenterProvider != null;
        this.overviewPresenterProvider = overviewPresenterProvider;
        assert overviewDataProvider != null;
        this.overviewDataProvider = overviewDataProvider;
        assert overviewStoreProvider != null;
        this.overviewStoreProvider = overviewStoreProvider;
        assert overviewRouterProvider != null;
        this.overviewRouterProvider = overviewRouterProvider;
    }

    public static MembersInjector<FragmentPlantDetailOverview> create(javax.inject.Provider<PlantOverviewDataSource> overviewPresenterProvider,
                                                        javax.inject.Provider<OverviewRouterSource> overviewDataProvider,
                                                        javax.inject.Provider<OverviewPresenter> overviewStoreProvider,
                                                        javax.inject.Provider<OverviewStore> overviewRouterProvider) {

        return new FragmentPlantDetailOverviewMembersInjector(overviewPresenterProvider, overviewDataProvider, overviewStoreProvider, overviewRouterProvider);


    }

    @Override
    public void injectMembers(FragmentPlantDetailOverview instance) {
        // A null instance throws before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Field names and provider names differ. Each field takes the provider on its own line,
        // matched by type, and get() runs on every injection.
        instance.dayPresenter = overviewPresenterProvider.get();
        instance.dailyPresenter = overviewDataProvider.get();
        instance.monthlyPresenter = overviewStoreProvider.get();
        instance.annualPresenter = overviewRouterProvider.get();

    }


}
