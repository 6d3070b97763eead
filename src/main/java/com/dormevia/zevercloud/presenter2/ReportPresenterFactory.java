/*
 * Builds ReportPresenter instances. get takes one value from each of five providers, in the
 * constructor's order, and passes the new presenter through the members injector before returning
 * it. create only calls the constructor, so both paths hold the same six references.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.domain.interactor.usecase.GetCurrencyListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetCountryListUseCase;
import com.dormevia.zevercloud.data.interactor.dict.GetTimezoneListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetProvinceListUseCase;
import com.dormevia.zevercloud.mapper.DictModelDataMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<ReportPresenter> {
    /**
     * Runs after construction on every presenter that get returns.
     */
    private final MembersInjector<ReportPresenter> reportPresenterMembersInjector;

    private final Provider<GetCountryListUseCase> pageLoaderProvider;

    private final Provider<GetProvinceListUseCase> reportSubmitterProvider;

    private final Provider<GetTimezoneListUseCase> draftLoaderProvider;

    private final Provider<GetCurrencyListUseCase> draftSaverProvider;

    private final Provider<DictModelDataMapper> reportMapperProvider;

    public ReportPresenterFactory(
            MembersInjector<ReportPresenter> reportPresenterMembersInjector,
            Provider<GetCountryListUseCase> pageLoaderProvider,
            Provider<GetProvinceListUseCase> reportSubmitterProvider,
            Provider<GetTimezoneListUseCase> draftLoaderProvider,
            Provider<GetCurrencyListUseCase> draftSaverProvider,
            Provider<DictModelDataMapper> reportMapperProvider) {
        // Null checks happen only when assertions are enabled in the JVM. Without them a null
        // provider is stored and fails at the first get.
        assert reportPresenterMembersInjector != null;
        this.reportPresenterMembersInjector = reportPresenterMembersInjector;
        assert pageLoaderProvider != null;
        this.pageLoaderProvider = pageLoaderProvider;
        assert reportSubmitterProvider != null;
        this.reportSubmitterProvider = reportSubmitterProvider;
        assert draftLoaderProvider != null;
        this.draftLoaderProvider = draftLoaderProvider;
        assert draftSaverProvider != null;
        this.draftSaverProvider = draftSaverProvider;
        assert reportMapperProvider != null;
        this.reportMapperProvider = reportMapperProvider;
    }

    @Override
    public ReportPresenter get() {
        // Each call to get asks every provider again, so whether use cases are shared between
        // presenters depends on how those providers are scoped. The argument order must match the
        // ReportPresenter constructor: the country, province, timezone and currency list use
        // cases, then the mapper.
        return MembersInjectors.injectMembers(reportPresenterMembersInjector,
                new ReportPresenter(
                        pageLoaderProvider.get(),
                        reportSubmitterProvider.get(),
                        draftLoaderProvider.get(),
                        draftSaverProvider.get(),
                        reportMapperProvider.get()));
    }

    /**
     * Static entry point that takes the same arguments as the constructor and applies the same
     * checks.
     */
    public static Factory<ReportPresenter> create(
            MembersInjector<ReportPresenter> reportPresenterMembersInjector,
            Provider<GetCountryListUseCase> pageLoaderProvider,
            Provider<GetProvinceListUseCase> reportSubmitterProvider,
            Provider<GetTimezoneListUseCase> draftLoaderProvider,
            Provider<GetCurrencyListUseCase> draftSaverProvider,
            Provider<DictModelDataMapper> reportMapperProvider) {
        return new ReportPresenterFactory(reportPresenterMembersInjector,
                pageLoaderProvider,
                reportSubmitterProvider,
                draftLoaderProvider,
                draftSaverProvider,
                reportMapperProvider);
    }
}
