/*
 * Gives a FragmentPlantDetailCharts its four dependencies: three stats use cases and a
 * PageListPresenter, each read from its own javax.inject Provider. The providers are stored when
 * the injector is built. A Dagger component then calls injectMembers on a fragment that already
 * exists. The injector keeps no state for any single fragment, so one instance can fill any number
 * of fragments.
 */
package com.dormevia.zevercloud.ui.fragments;

import com.dormevia.zevercloud.domain.interactor.stats.GetCurrentStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetVoltageStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetPowerStatsUseCase;
import com.dormevia.zevercloud.presenter.page.PageListPresenter;

import dagger.MembersInjector;

public final class FragmentPlantDetailChartsMembersInjector
        implements MembersInjector<FragmentPlantDetailCharts> {
    /**
     * Feeds vpvPresenter. The next two providers feed ipvPresenter and pacPresenter, and the
     * PageListPresenter provider feeds plantDetailPresenter.
     */
    private final javax.inject.Provider<GetVoltageStatsUseCase> plantChartsPresenterProvider;
    private final javax.inject.Provider<GetCurrentStatsUseCase> plantChartsDataProvider;
    private final javax.inject.Provider<GetPowerStatsUseCase> plantChartsRouterProvider;
    private final javax.inject.Provider<PageListPresenter> pageListPresenterProvider;

    public FragmentPlantDetailChartsMembersInjector(javax.inject.Provider<GetVoltageStatsUseCase> plantChartsPresenterProvider,
                                                    javax.inject.Provider<GetCurrentStatsUseCase> plantChartsDataProvider,
                                                    javax.inject.Provider<GetPowerStatsUseCase> plantChartsRouterProvider,
                                                    javax.inject.Provider<PageListPresenter> pageListPresenterProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails with a NullPointerException the first time injectMembers calls get().
        assert plantChartsPresenterProvider != null;
        this.plantChartsPresenterProvider = plantChartsPresenterProvider;
        assert plantChartsDataProvider != null;
        this.plantChartsDataProvider = plantChartsDataProvider;
        assert plantChartsRouterProvider != null;
        this.plantChartsRouterProvider = plantChartsRouterProvider;
        assert pageListPresenterProvider != null;
        this.pageListPresenterProvider = pageListPresenterProvider;
    }

    /**
     * Builds the injector the same way the constructor does, with the same argument order. The
     * three use-case providers cannot be swapped by mistake, because each Provider has a different
     * type argument.
     */
    public static MembersInjector<FragmentPlantDetailCharts> create(javax.inject.Provider<GetVoltageStatsUseCase> plantChartsPresenterProvider,
                                                      javax.inject.Provider<GetCurrentStatsUseCase> plantChartsDataProvider,
                                                      javax.inject.Provider<GetPowerStatsUseCase> plantChartsRouterProvider,
                                                      javax.inject.Provider<PageListPresenter> pageListPresenterProvider) {

        return new FragmentPlantDetailChartsMembersInjector(plantChartsPresenterProvider, plantChartsDataProvider, plantChartsRouterProvider, pageListPresenterProvider);


    }

    @Override
    public void injectMembers(FragmentPlantDetailCharts instance) {
        // Rejects a null fragment before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() runs once per call, in this order. If one throws, the fields already assigned
        // keep their new values. Whether repeated injections share instances depends on how the
        // providers are scoped.
        instance.vpvPresenter = plantChartsPresenterProvider.get();
        instance.ipvPresenter = plantChartsDataProvider.get();
        instance.pacPresenter = plantChartsRouterProvider.get();
        instance.plantDetailPresenter = pageListPresenterProvider.get();

    }


}
