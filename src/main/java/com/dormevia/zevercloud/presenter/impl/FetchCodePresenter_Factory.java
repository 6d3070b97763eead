/*
 * Injector factory for FetchCodePresenter: each get call takes a use case from the provider,
 * constructs the presenter with it, then runs the members injector to set the navigator field and
 * returns that same instance.
 */
package com.dormevia.zevercloud.presenter.impl;

import com.dormevia.zevercloud.domain.usecase.account.GetWifiInfoUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * @see FetchCodePresenter
 */
public final class FetchCodePresenter_Factory implements Factory<FetchCodePresenter> {
    private final MembersInjector<FetchCodePresenter> membersInjector;

    private final Provider<GetWifiInfoUseCase> fetchUseCaseProvider;

    public FetchCodePresenter_Factory(
            MembersInjector<FetchCodePresenter> membersInjector,
            Provider<GetWifiInfoUseCase> fetchUseCaseProvider) {
        // With assertions turned off, these checks are skipped.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fetchUseCaseProvider != null;
        this.fetchUseCaseProvider = fetchUseCaseProvider;
    }

    @Override
    public FetchCodePresenter get() {
        // Constructor injection happens first and field injection second, so the navigator is not
        // yet set while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FetchCodePresenter(
                        fetchUseCaseProvider.get()));
    }

    public static Factory<FetchCodePresenter> create(
            MembersInjector<FetchCodePresenter> membersInjector,
            Provider<GetWifiInfoUseCase> fetchUseCaseProvider) {
        return new FetchCodePresenter_Factory(
                membersInjector, fetchUseCaseProvider);
    }
}
