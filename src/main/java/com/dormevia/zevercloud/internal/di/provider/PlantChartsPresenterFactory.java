package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.PlantChartsPresenter;
import com.dormevia.zevercloud.internal.di.module.PresenterModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds PlantChartsPresenter through PresenterModule.providePlantChartsPresenter. Nothing is cached here; every get() asks the module again.
 */
public final class PlantChartsPresenterFactory implements Factory<PlantChartsPresenter> {
    private final PresenterModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<StatsService> serviceProvider;

    public PlantChartsPresenterFactory(PresenterModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<StatsService> serviceProvider) {
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public PlantChartsPresenter get() {
        return Preconditions.checkNotNull(module.providePlantChartsPresenter(threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlantChartsPresenter> create(PresenterModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<StatsService> serviceProvider) {
        return new PlantChartsPresenterFactory(module, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
    }
}
