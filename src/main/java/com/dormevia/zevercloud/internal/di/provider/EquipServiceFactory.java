/*
 * Produces an EquipService on each get() by passing the current ReportRepository from its provider
 * to ServiceModule, and refuses a null result.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.data.repository.ReportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds EquipService through ServiceModule.provideEquipService. Nothing is cached here; every get() asks the module again.
 */
public final class EquipServiceFactory implements Factory<EquipService> {
    private final ServiceModule module;
    private final Provider<ReportRepository> repositoryProvider;

    /**
     * The null checks on module and provider run only with assertions enabled.
     */
    public EquipServiceFactory(ServiceModule module, Provider<ReportRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public EquipService get() {
        // The repository is fetched first, then the module builds the service. A null return
        // throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideEquipService(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EquipService> create(ServiceModule module, Provider<ReportRepository> repositoryProvider) {
        return new EquipServiceFactory(module, repositoryProvider);
    }
}
