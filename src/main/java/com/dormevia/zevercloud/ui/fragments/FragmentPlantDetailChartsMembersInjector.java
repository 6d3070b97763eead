package com.dormevia.zevercloud.ui.fragments;

import com.dormevia.zevercloud.domain.interactor.stats.PlantChartsDataStore;
import com.dormevia.zevercloud.domain.interactor.stats.PlantChartsPresenter;
import com.dormevia.zevercloud.domain.interactor.stats.PlantChartsRouter;
import com.dormevia.zevercloud.presenter.page.PageListPresenter;

import dagger.MembersInjector;

/**
 * A Dagger members injector that fills four presenter fields of FragmentPlantDetailCharts, one
 * from each provider.
 */
public final class FragmentPlantDetailChartsMembersInjector
        implements MembersInjector<FragmentPlantDetailCharts> {
    private final javax.inject.Provider<PlantChartsPresenter> plantChartsPresenterProvider;
    private final javax.inject.Provider<PlantChartsDataStore> plantChartsDataProvider;
    private final javax.inject.Provider<PlantChartsRouter> plantChartsRouterProvider;
    private final javax.inject.Provider<PageListPresenter> pageListPresenterProvider;

    public FragmentPlantDetailChartsMembersInjector(javax.inject.Provider<PlantChartsPresenter> plantChartsPresenterProvider,
                                                    javax.inject.Provider<PlantChartsDataStore> plantChartsDataProvider,
                                                    javax.inject.Provider<PlantChartsRouter> plantChartsRouterProvider,
                                                    javax.inject.Provider<PageListPresenter> pageListPresenterProvider) {
        // Asserts run only when assertions are enabled. Otherwise a null provider fails later, at
        // injectMembers.
        assert plantChartsPresenterProvider != null;
        this.plantChartsPresenterProvider = plantChartsPresenterProvider;
        assert plantChartsDataProvider != null;
        this.plantChartsDataProvider = plantChartsDataProvider;
        assert plantChartsRouterProvider != null;
        this.plantChartsRouterProvider = plantChartsRouterProvider;
        assert pageListPresenterProvider != null;
        this.pageListPresenterProvider = pageListPresenterProvider;
    }

    public static MembersInjector<FragmentPlantDetailCharts> create(javax.inject.Provider<PlantChartsPresenter> plantChartsPresenterProvider,
                                                      javax.inject.Provider<PlantChartsDataStore> plantChartsDataProvider,
                                                      javax.inject.Provider<PlantChartsRouter> plantChartsRouterProvider,
                                                      javax.inject.Provider<PageListPresenter> pageListPresenterProvider) {

        return new FragmentPlantDetailChartsMembersInjector(plantChartsPresenterProvider, plantChartsDataProvider, plantChartsRouterProvider, pageListPresenterProvider);


    }

    @Override
    public void injectMembers(FragmentPlantDetailCharts instance) {
        // A null instance throws before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Field names and provider names do not line up. The pairing goes by type, and get() runs
        // on every injection.
        instance.vpvPresenter = plantChartsPresenterProvider.get();
        instance.ipvPresenter = plantChartsDataProvider.get();
        instance.pacPresenter = plantChartsRouterProvider.get();
        instance.plantDetailPresenter = pageListPresenterProvider.get();

    }


}
