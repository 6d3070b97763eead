/*
 * Gives a FragmentPlantDetailOverview four stats use cases: daily, monthly, yearly and total. Each
 * comes from a Provider held since construction. A Dagger component calls injectMembers on an
 * existing fragment, and each field is filled with one get() call. The injector holds only the
 * providers, so one instance can serve every fragment of this type.
 */
package com.dormevia.zevercloud.ui.fragments;

import com.dormevia.zevercloud.domain.interactor.stats.GetMonthlyStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetTotalStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetYearlyStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetDailyStatsUseCase;

import dagger.MembersInjector;

public final class FragmentPlantDetailOverviewMembersInjector
        implements MembersInjector<FragmentPlantDetailOverview> {
    /**
     * Matched by type, these feed dayPresenter, dailyPresenter, monthlyPresenter and
     * annualPresenter in the order they are declared.
     */
    private final javax.inject.Provider<GetDailyStatsUseCase> plantOverviewDataSourceProvider;
    private final javax.inject.Provider<GetMonthlyStatsUseCase> overviewRouterSourceProvider;
    private final javax.inject.Provider<GetYearlyStatsUseCase> overviewPresenterProvider;
    private final javax.inject.Provider<GetTotalStatsUseCase> overviewStoreProvider;

    public FragmentPlantDetailOverviewMembersInjector(javax.inject.Provider<GetDailyStatsUseCase> plantOverviewDataSourceProvider,
                                                      javax.inject.Provider<GetMonthlyStatsUseCase> overviewRouterSourceProvider,
                                                      javax.inject.Provider<GetYearlyStatsUseCase> overviewPresenterProvider,
                                                      javax.inject.Provider<GetTotalStatsUseCase> overviewStoreProvider) {
        // Enforced only when assertions are enabled. Without them, a null provider is kept and
        // throws later inside injectMembers.
        assert plantOverviewDataSourceProvider != null;
        this.plantOverviewDataSourceProvider = plantOverviewDataSourceProvider;
        assert overviewRouterSourceProvider != null;
        this.overviewRouterSourceProvider = overviewRouterSourceProvider;
        assert overviewPresenterProvider != null;
        this.overviewPresenterProvider = overviewPresenterProvider;
        assert overviewStoreProvider != null;
        this.overviewStoreProvider = overviewStoreProvider;
    }

    /**
     * Builds the injector with the same argument order as the constructor. Each provider has a
     * distinct use-case type argument, so mixing them up does not compile.
     */
    public static MembersInjector<FragmentPlantDetailOverview> create(javax.inject.Provider<GetDailyStatsUseCase> plantOverviewDataSourceProvider,
                                                        javax.inject.Provider<GetMonthlyStatsUseCase> overviewRouterSourceProvider,
                                                        javax.inject.Provider<GetYearlyStatsUseCase> overviewPresenterProvider,
                                                        javax.inject.Provider<GetTotalStatsUseCase> overviewStoreProvider) {

        return new FragmentPlantDetailOverviewMembersInjector(plantOverviewDataSourceProvider, overviewRouterSourceProvider, overviewPresenterProvider, overviewStoreProvider);


    }

    @Override
    public void injectMembers(FragmentPlantDetailOverview instance) {
        // Stops before any provider is touched if the target is null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // GetDailyStatsUseCase goes to dayPresenter, GetMonthlyStatsUseCase to dailyPresenter,
        // GetYearlyStatsUseCase to monthlyPresenter and GetTotalStatsUseCase to annualPresenter.
        // The calls run in this order, so if a later get() throws, the earlier fields are already
        // set.
        instance.dayPresenter = plantOverviewDataSourceProvider.get();
        instance.dailyPresenter = overviewRouterSourceProvider.get();
        instance.monthlyPresenter = overviewPresenterProvider.get();
        instance.annualPresenter = overviewStoreProvider.get();

    }


}
