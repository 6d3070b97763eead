/*
 * Adapts ServiceModule.provideStatsService to Dagger's Factory interface. Each get() pulls a
 * StationRepository from its provider and hands it to the module, and the static create is a plain
 * alternative to the constructor.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.data.repository.StationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds StatsService through ServiceModule.provideStatsService. Nothing is cached here; every get() asks the module again.
 */
public final class StatsServiceFactory implements Factory<StatsService> {
    private final ServiceModule module;
    private final Provider<StationRepository> repositoryProvider;

    public StatsServiceFactory(ServiceModule module, Provider<StationRepository> repositoryProvider) {
        // These assert checks run only when Java assertions are enabled; otherwise a null module
        // or provider is stored here and fails only later, at get().
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StatsService get() {
        return Preconditions.checkNotNull(module.provideStatsService(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StatsService> create(ServiceModule module, Provider<StationRepository> repositoryProvider) {
        return new StatsServiceFactory(module, repositoryProvider);
    }
}
