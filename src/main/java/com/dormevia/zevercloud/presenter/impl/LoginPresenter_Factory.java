/*
 * Injector factory for LoginPresenter. It holds one provider per use case plus the members
 * injector. Each get call pulls all three use cases, constructs a new presenter, then injects its
 * fields and returns it.
 */
package com.dormevia.zevercloud.presenter.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * @see LoginPresenter
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;

    /**
     * The providers use fully qualified type names because the use case classes are not imported
     * in this file.
     */
    private final Provider<com.dormevia.zevercloud.domain.usecase.account.GetWifiInfoUseCase> fetchUseCaseProvider;

    private final Provider<com.dormevia.zevercloud.domain.usecase.account.SetSoftApConfigUseCase> loginUseCaseProvider;

    private final Provider<com.dormevia.zevercloud.domain.usecase.account.SetWifiPasswordUseCase> registerUseCaseProvider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<com.dormevia.zevercloud.domain.usecase.account.GetWifiInfoUseCase> fetchUseCaseProvider,
            Provider<com.dormevia.zevercloud.domain.usecase.account.SetSoftApConfigUseCase> loginUseCaseProvider,
            Provider<com.dormevia.zevercloud.domain.usecase.account.SetWifiPasswordUseCase> registerUseCaseProvider) {
        // These asserts are skipped when assertions are off, so they do not guard against null
        // providers in that case.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fetchUseCaseProvider != null;
        this.fetchUseCaseProvider = fetchUseCaseProvider;
        assert loginUseCaseProvider != null;
        this.loginUseCaseProvider = loginUseCaseProvider;
        assert registerUseCaseProvider != null;
        this.registerUseCaseProvider = registerUseCaseProvider;
    }

    @Override
    public LoginPresenter get() {
        // The provider calls follow the constructor's parameter order of fetch, login, then
        // register; swapping two of them would not compile, since their types differ.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LoginPresenter(
                        fetchUseCaseProvider.get(),
                        loginUseCaseProvider.get(),
                        registerUseCaseProvider.get()));
    }

    /**
     * Static entry point that only wraps the given arguments in a new factory.
     */
    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<com.dormevia.zevercloud.domain.usecase.account.GetWifiInfoUseCase> fetchUseCaseProvider,
            Provider<com.dormevia.zevercloud.domain.usecase.account.SetSoftApConfigUseCase> loginUseCaseProvider,
            Provider<com.dormevia.zevercloud.domain.usecase.account.SetWifiPasswordUseCase> registerUseCaseProvider) {
        return new LoginPresenter_Factory(
                membersInjector,
                fetchUseCaseProvider,
                loginUseCaseProvider,
                registerUseCaseProvider);
    }
}
