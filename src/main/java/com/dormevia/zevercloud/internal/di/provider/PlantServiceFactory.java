/*
 * Adapts ServiceModule.providePlantService to Dagger's Factory contract. Each get() pulls a
 * ProfileRepository from the provider and has the module return it as the PlantService.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.data.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds PlantService through ServiceModule.providePlantService. Nothing is cached here; every get() asks the module again.
 */
public final class PlantServiceFactory implements Factory<PlantService> {
    private final ServiceModule module;
    private final Provider<ProfileRepository> repositoryProvider;

    /**
     * The assert checks run only when assertions are enabled; otherwise null arguments are
     * accepted silently.
     */
    public PlantServiceFactory(ServiceModule module, Provider<ProfileRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PlantService get() {
        // The ServiceModule shown returns the repository unchanged, so a null from
        // repositoryProvider is what checkNotNull would reject with a NullPointerException.
        return Preconditions.checkNotNull(module.providePlantService(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlantService> create(ServiceModule module, Provider<ProfileRepository> repositoryProvider) {
        return new PlantServiceFactory(module, repositoryProvider);
    }
}
