/*
 * Supplies AuthService to Dagger by passing an AccountRepository from its provider to
 * ServiceModule.provideAuthService each time get() is called.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.AuthService;
import com.dormevia.zevercloud.data.repository.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AuthService through ServiceModule.provideAuthService. Nothing is cached here; every get() asks the module again.
 */
public final class AuthServiceFactory implements Factory<AuthService> {
    private final ServiceModule module;
    private final Provider<AccountRepository> repositoryProvider;

    /**
     * The asserts run only when enabled, so otherwise a null module or provider surfaces as
     * NullPointerException in get().
     */
    public AuthServiceFactory(ServiceModule module, Provider<AccountRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AuthService get() {
        // The repository is resolved before the module runs. A null AuthService from the module
        // throws rather than being returned.
        return Preconditions.checkNotNull(module.provideAuthService(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AuthService> create(ServiceModule module, Provider<AccountRepository> repositoryProvider) {
        return new AuthServiceFactory(module, repositoryProvider);
    }
}
