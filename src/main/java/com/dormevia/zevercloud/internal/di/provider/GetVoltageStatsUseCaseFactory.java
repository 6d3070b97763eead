/*
 * Wraps PresenterModule.provideGetVoltageStatsUseCase in Dagger's Factory interface so a
 * GetVoltageStatsUseCase can be produced on demand. The module and the providers for
 * ThreadExecutor, PostExecutionThread and StatsService are captured once. Every get() resolves the
 * three providers again and passes their results to the module.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.GetVoltageStatsUseCase;
import com.dormevia.zevercloud.internal.di.module.PresenterModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GetVoltageStatsUseCase through PresenterModule.provideGetVoltageStatsUseCase. Nothing is cached here; every get() asks the module again.
 */
public final class GetVoltageStatsUseCaseFactory implements Factory<GetVoltageStatsUseCase> {
    private final PresenterModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<StatsService> serviceProvider;

    /**
     * Null arguments are caught only when assertions are enabled. Otherwise they are stored and
     * surface as a NullPointerException from get().
     */
    public GetVoltageStatsUseCaseFactory(PresenterModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<StatsService> serviceProvider) {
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
    public GetVoltageStatsUseCase get() {
        // Each call resolves all three providers, left to right, and invokes the module once.
        // checkNotNull rejects a null result with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideGetVoltageStatsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory method that mirrors the constructor and is typed as Factory.
     */
    public static Factory<GetVoltageStatsUseCase> create(PresenterModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<StatsService> serviceProvider) {
        return new GetVoltageStatsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
    }
}
