/*
 * Adapts ServiceModule.provideMiscService to Dagger's Factory contract. Each get() takes a
 * RecordRepository from the provider and has the module expose it as MiscService.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.data.repository.RecordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds MiscService through ServiceModule.provideMiscService. Nothing is cached here; every get() asks the module again.
 */
public final class MiscServiceFactory implements Factory<MiscService> {
    private final ServiceModule module;
    private final Provider<RecordRepository> repositoryProvider;

    /**
     * The arguments are checked for null only when assertions are enabled.
     */
    public MiscServiceFactory(ServiceModule module, Provider<RecordRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MiscService get() {
        // With the ServiceModule shown, provideMiscService returns its argument, so a null here
        // would come from the repository provider. checkNotNull then throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.provideMiscService(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MiscService> create(ServiceModule module, Provider<RecordRepository> repositoryProvider) {
        return new MiscServiceFactory(module, repositoryProvider);
    }
}
