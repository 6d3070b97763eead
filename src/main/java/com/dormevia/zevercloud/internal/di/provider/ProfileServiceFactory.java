/*
 * Adapts ServiceModule.provideProfileService to Dagger's Factory contract. Each get() fetches a
 * FileRepository from the provider and lets the module present it as the ProfileService.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.data.repository.FileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ProfileService through ServiceModule.provideProfileService. Nothing is cached here; every get() asks the module again.
 */
public final class ProfileServiceFactory implements Factory<ProfileService> {
    private final ServiceModule module;
    private final Provider<FileRepository> repositoryProvider;

    /**
     * Null checks are asserts and apply only when assertions are enabled.
     */
    public ProfileServiceFactory(ServiceModule module, Provider<FileRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ProfileService get() {
        // The shown ServiceModule passes the FileRepository straight through. A null from the
        // provider therefore ends in a NullPointerException thrown by checkNotNull with this
        // message.
        return Preconditions.checkNotNull(module.provideProfileService(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileService> create(ServiceModule module, Provider<FileRepository> repositoryProvider) {
        return new ProfileServiceFactory(module, repositoryProvider);
    }
}
